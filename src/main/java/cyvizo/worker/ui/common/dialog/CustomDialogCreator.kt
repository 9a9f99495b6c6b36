/*
 * Builds Material dialogs from view-binding layouts, fills in their text, images and click
 * handlers, shows them at once and returns them. Each factory creates the dialog before wiring its
 * buttons, so every click lambda can capture the dialog and give it to the caller's handler, which
 * can then dismiss or keep it. The String overload of makeDialog wraps plain text in
 * UiText.DynamicString and hands off to the UiText version, and makeNoInternetConnection builds on
 * that same path. Content is always set before customView and show, so the dialog appears already
 * filled in.
 */
package cyvizo.worker.ui.common.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onCancel
import com.afollestad.materialdialogs.callbacks.onDismiss
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import cyvizo.worker.databinding.DialogAddBanksBinding
import cyvizo.worker.databinding.DialogAppReviewBinding
import cyvizo.worker.databinding.DialogDefaultContentBinding
import cyvizo.worker.databinding.DialogForcedUpdateBinding
import cyvizo.worker.databinding.DialogSuccessBinding
import cyvizo.worker.ui.common.models.UiText
import cyvizo.worker.ui.view.RatingBarView
import cyvizo.worker.utils.extensions.getContextCompatColor
import cyvizo.worker.utils.extensions.dp
import cyvizo.worker.utils.extensions.hide
import cyvizo.worker.utils.extensions.layoutInflater
import cyvizo.worker.utils.extensions.setSingleClickListener
import cyvizo.worker.utils.extensions.setUiText
import cyvizo.worker.utils.extensions.show
import cyvizo.worker.utils.view.CustomTypefaceSpanApplier

object CustomDialogCreator {

    /**
     * Describes one dialog button: its label, a color resource for the label and a click handler
     * that receives the owning dialog.
     */
    class ButtonData(
        internal val text: UiText,
        @ColorRes internal val textColor: Int = cyvizo.worker.R.color.text_black,
        internal val onClick: (dialog: Dialog) -> Unit,
    ) {
        /**
         * Lets callers pass a plain string, which is wrapped in UiText.DynamicString.
         */
        constructor(
            text: String,
            @ColorRes textColor: Int = cyvizo.worker.R.color.text_black,
            onClick: (dialog: Dialog) -> Unit,
        ) : this(
            text = UiText.DynamicString(text),
            textColor = textColor,
            onClick = onClick,
        )
    }

    /**
     * Same shape as ButtonData, except that the click handler takes no dialog argument.
     */
    class ComposeButtonData(
        internal val text: UiText,
        @ColorRes internal val textColor: Int = cyvizo.worker.R.color.text_black,
        internal val onClick: () -> Unit,
    ) {
        constructor(text: String, @ColorRes textColor: Int = cyvizo.worker.R.color.text_black, onClick: () -> Unit) : this(
            text = UiText.DynamicString(text),
            textColor = textColor,
            onClick = onClick,
        )
    }

    /**
     * Shows a dialog built on the default content layout. A null message hides the message view,
     * and a null button hides that button. If both emoji and image are given, the emoji wins.
     */
    fun makeDialog(
        context: Context,
        title: UiText,
        message: UiText? = null,
        positiveButton: ButtonData?,
        negativeButton: ButtonData? = null,
        customTypefaces: List<CustomTypefaceSpanApplier.TypefaceSpan>? = null,
        emoji: UiText? = null,
        image: Drawable? = null,
        scrollable: Boolean = false,
        onDismiss: (() -> Unit)? = null,
        onCancel: (() -> Unit)? = null,
    ): MaterialDialog {
        // Created first because the button listeners below capture it and pass it to the
        // ButtonData handlers.
        val dialog = MaterialDialog(context)
        val binding = DialogDefaultContentBinding.inflate(context.layoutInflater())
        binding.txtDialogTitle.setUiText(title)

        message?.let {
            binding.txtDialogMessage.setUiText(it)
        }
        // Visibility follows the argument and not the text, so an empty but non-null message still
        // leaves the view visible.
        binding.txtDialogMessage.isVisible = message != null

        // Without a negative button only the positive one stays visible. Passing null for both
        // leaves the dialog with no buttons.
        if (negativeButton != null) {
            binding.btnDialogNegative.setUiText(negativeButton.text)
            binding.btnDialogNegative.setTextColor(context.getContextCompatColor(negativeButton.textColor))
            binding.btnDialogNegative.setSingleClickListener {
                negativeButton.onClick.invoke(dialog)
            }
        } else {
            binding.btnDialogNegative.hide()
        }

        if (positiveButton != null) {
            binding.btnDialogPositive.setUiText(positiveButton.text)
            binding.btnDialogPositive.setTextColor(context.getContextCompatColor(positiveButton.textColor))
            binding.btnDialogPositive.setSingleClickListener {
                positiveButton.onClick.invoke(dialog)
            }
        } else {
            binding.btnDialogPositive.hide()
        }

        // The emoji branch is checked first: with emoji "🎉" and an image, only the emoji view is
        // shown. With neither, both title decorations are hidden.
        if (emoji != null) {
            binding.txtDialogTitleEmoji.setUiText(emoji)
            binding.txtDialogTitleEmoji.show()
            binding.txtDialogTitleImage.hide()
        } else if (image != null) {
            binding.txtDialogTitleImage.setImageDrawable(image)
            binding.txtDialogTitleImage.show()
            binding.txtDialogTitleEmoji.hide()
        } else {
            binding.txtDialogTitleEmoji.hide()
            binding.txtDialogTitleImage.hide()
        }

        // This must run after the message text is set, because the applier reads the message
        // view's current text. With a null message it works on whatever text the layout holds.
        if (customTypefaces != null) {
            CustomTypefaceSpanApplier(
                context = context,
                customTypefaces = customTypefaces,
            ).apply(binding.txtDialogMessage, binding.txtDialogMessage.text.toString())
        }

        // Listeners are registered only when a callback is supplied, so a null callback leaves the
        // dialog's dismiss handling unchanged.
        onDismiss?.also { dismiss ->
            dialog.onDismiss {
                dismiss.invoke()
            }
        }

        onCancel?.also { cancel ->
            dialog.onCancel {
                cancel.invoke()
            }
        }

        // The 2 dp radius goes through the dp extension and is converted to Float, as cornerRadius
        // expects.
        dialog.cornerRadius(2.dp.toFloat())
        // noVerticalPadding removes the dialog's own vertical padding around the bound layout.
        // scrollable decides whether the content is wrapped in a scroll container.
        dialog.customView(
            view = binding.root,
            scrollable = scrollable,
            noVerticalPadding = true,
        )
        // The dialog is shown before it is returned, so callers get a visible dialog they can
        // dismiss later.
        dialog.show()

        return dialog
    }

    /**
     * Plain-string variant. A null message or emoji stays null after wrapping, so the same hiding
     * rules apply.
     */
    fun makeDialog(
        context: Context,
        title: String,
        message: String? = null,
        positiveButton: ButtonData?,
        negativeButton: ButtonData? = null,
        customTypefaces: List<CustomTypefaceSpanApplier.TypefaceSpan>? = null,
        emoji: String? = null,
        image: Drawable? = null,
        scrollable: Boolean = false,
        onDismiss: (() -> Unit)? = null,
        onCancel: (() -> Unit)? = null,
    ): MaterialDialog {
        return makeDialog(
            context = context,
            title = UiText.DynamicString(title),
            message = message?.let { UiText.DynamicString(it) },
            positiveButton = positiveButton,
            negativeButton = negativeButton,
            customTypefaces = customTypefaces,
            emoji = emoji?.let { UiText.DynamicString(it) },
            image = image,
            scrollable = scrollable,
            onDismiss = onDismiss,
            onCancel = onCancel,
        )
    }

    /**
     * Shows a dialog with no buttons, only a message and an optional image. A null image keeps
     * whatever drawable the layout defines.
     */
    fun makeSuccessDialog(
        context: Context,
        text: String,
        image: Drawable? = null,
    ): Dialog {
        val dialog = MaterialDialog(context)
        val binding = DialogSuccessBinding.inflate(context.layoutInflater())
        binding.txtSuccessDialogMessage.text = text
        image?.let {
            binding.imgSuccess.setImageDrawable(image)
        }

        dialog.cornerRadius(2.dp.toFloat())
        dialog.customView(
            view = binding.root,
        )

        dialog.show()
        return dialog
    }

    /**
     * Shows the bank-connection layout. Both the banner button and the text link pass the dialog
     * to their own handler, so each handler decides whether to close it.
     */
    fun makeBankConnectionDialog(
        title: String,
        message: String,
        context: Context,
        @DrawableRes imgRes: Int,
        onConnectClick: (dialog: Dialog) -> Unit,
        onHowSettingTaxClick: (dialog: Dialog) -> Unit,
    ): Dialog {
        val dialog = MaterialDialog(context)
        val binding = DialogAddBanksBinding.inflate(context.layoutInflater())
        binding.txtDialogTitle.text = title
        binding.txtDialogMessage.text = message
        // ContextCompat.getDrawable resolves the resource against the given context.
        binding.icDialog.setImageDrawable(ContextCompat.getDrawable(context, imgRes))

        binding.bankBannerButton.setSingleClickListener { onConnectClick.invoke(dialog) }
        binding.txtDialogLink.setSingleClickListener { onHowSettingTaxClick.invoke(dialog) }
        // The value 8 is passed without the dp conversion used in the other dialogs.
        dialog.cornerRadius(8.toFloat())
        dialog.customView(
            view = binding.root,
        )
        dialog.show()

        return dialog
    }

    /**
     * Shows the update prompt. If canDismiss is false, the dialog can be closed only through the
     * caller's button handlers. The owner ties the dialog's lifetime to that lifecycle.
     */
    fun makeUpdateDialog(
        context: Context,
        owner: LifecycleOwner,
        descriptionText: String,
        onUpdateClick: (dialog: Dialog) -> Unit,
        secondButtonName: String,
        onSecondButtonClick: (dialog: Dialog) -> Unit,
        canDismiss: Boolean,
    ): Dialog {
        val dialog = MaterialDialog(context)
        // When canDismiss is true, the dialog keeps MaterialDialog's default cancelable setting.
        if (!canDismiss) {
            dialog.cancelable(false)
        }

        val binding = DialogForcedUpdateBinding.inflate(context.layoutInflater())

        binding.updateButton.setSingleClickListener { onUpdateClick.invoke(dialog) }
        binding.callSupportButton.setSingleClickListener { onSecondButtonClick.invoke(dialog) }
        binding.txtDialogMessage.text = descriptionText
        // The second button's label comes from the caller, so it can say something other than its
        // binding name suggests.
        binding.callSupportButton.text = secondButtonName

        dialog.customView(
            view = binding.root,
        )

        // Dismiss the dialog together with the owner's lifecycle
        dialog.lifecycleOwner(owner)

        dialog.show()

        return dialog
    }

    /**
     * A shortcut to makeDialog with fixed Russian text and a single retry button. The repeat
     * handler receives the dialog, so it can close it or keep it open while retrying.
     */
    fun makeNoInternetConnection(
        context: Context,
        onRepeatClick: (dialog: Dialog) -> Unit,
    ): Dialog {
        return makeDialog(
            context = context,
            title = "Похоже, нет подключения к интернету",
            message = "Пожалуйста, проверте соединение и повторите попытку",
            positiveButton = ButtonData(
                text = "Повторить",
                onClick = onRepeatClick,
            ),
        )
    }

    /**
     * Shows the rating prompt. The send handler receives the dialog, the rating currently held by
     * the rating bar, and the typed reason or null.
     */
    fun makeReviewDialog(
        context: Context,
        onSendClick: (dialog: Dialog, rating: Int, message: String?) -> Unit,
        onCancelClick: (dialog: Dialog) -> Unit,
        canDismiss: Boolean,
    ): Dialog {
        val dialog = MaterialDialog(context)

        // As in makeUpdateDialog, a false canDismiss makes the dialog close only through the
        // handlers.
        if (!canDismiss) {
            dialog.cancelable(false)
        }

        val binding = DialogAppReviewBinding.inflate(context.layoutInflater())

        // Each rating tap stores the score on the bar, so the send button later reads the latest
        // value. Scores below 4 show the reason field: 3 shows it, while 4 or 5 hide it.
        binding.reviewRatingBar.setOnRatingListener(object : RatingBarView.OnRatingListener {
            override fun onRating(ratingScore: Int) {
                binding.reviewRatingBar.currentRating = ratingScore

                binding.tilReasonOfDelayedJob.apply {
                    if (ratingScore < 4) show() else hide()
                }
            }
        })

        // An empty reason field is turned into null, so the handler can tell "no reason" apart
        // from typed text. A reason typed before the rating was raised to 4 or more is still sent,
        // because hiding the field does not clear it.
        binding.txtDialogPositive.setSingleClickListener {
            onSendClick.invoke(
                dialog,
                binding.reviewRatingBar.currentRating,
                binding.edtReasonOfDelayedJob.text?.toString()?.takeIf { it.isNotEmpty() },
            )
        }

        binding.txtDialogNegative.setSingleClickListener {
            onCancelClick.invoke(dialog)
        }

        dialog.customView(
            view = binding.root,
        )

        dialog.show()

        return dialog
    }
}
