/*
 * Renders one status banner for a job card. setState maps a ViewTypes value and a ScheduleModel to
 * a ViewTypeResult (colors, title, description, optional links and up to two styled buttons) and
 * pushes it into the bound layout. The last result is cached, and the first rebuild flips
 * isInitialized so later button color changes fade instead of jumping. animateProgress swaps the
 * content for a loading view, and the next setState or stopProgress restores it. Click handlers
 * are registered once through setButtonBlockClickListener and read the model and view type stored
 * by the latest setState, so setState must run before any tap is forwarded.
 */
package cyvizo.worker.ui.view.schedule.states

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.LeadingMarginSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

import kotlin.jvm.JvmOverloads

import cyvizo.worker.R
import cyvizo.worker.databinding.ServiceViewBlockUniversalBinding
import cyvizo.worker.domain.models.common.ReceiptStatus
import cyvizo.worker.domain.models.schedule.ScheduleModel
import cyvizo.worker.ui.common.models.UiText
import cyvizo.worker.ui.schedule.jobcard.JobCardLogicHelper
import cyvizo.worker.utils.extensions.formatToPrettyPhone
import cyvizo.worker.utils.extensions.getContextCompatColor
import cyvizo.worker.utils.extensions.dp
import cyvizo.worker.utils.extensions.hide
import cyvizo.worker.utils.extensions.replacePercent
import cyvizo.worker.utils.extensions.setSingleClickListener
import cyvizo.worker.utils.extensions.setUiText
import cyvizo.worker.utils.extensions.show
import cyvizo.worker.utils.salary.ScheduleSalaryHelper
import cyvizo.worker.utils.view.AppProxyButton

class ViewBlockStateUniversal @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Receives user actions on the banner. onClickPositive and onClickNegative come from the right
     * and left buttons whatever their label, and onClickStartJob and onClickNeedHelp come from the
     * two text links. onClickCallCoordinator fires only on a tap on the description while the view
     * type is CANCELLED. Every call except onClickCallCoordinator gets the model and view type
     * stored by the most recent setState.
     */
    interface IViewBlockStateButtonListener {
        fun onClickPositive(model: ScheduleModel, viewType: JobCardLogicHelper.ViewTypes)
        fun onClickNegative(model: ScheduleModel, viewType: JobCardLogicHelper.ViewTypes)
        fun onClickCallCoordinator(phone: String)
        fun onClickStartJob(model: ScheduleModel, viewType: JobCardLogicHelper.ViewTypes)
        fun onClickNeedHelp(scheduleModel: ScheduleModel, viewType: JobCardLogicHelper.ViewTypes)
    }

    /**
     * Button fill. Color is applied as a tint and animated after the first rebuild. Drawable
     * replaces the button's whole background with the given resource and is never animated.
     */
    sealed class ButtonBackground {
        data class Color(val value: Int): ButtonBackground()
        data class Drawable(@DrawableRes val value: Int): ButtonBackground()
    }

    /**
     * Look of one button: fill, text color, label resource and an optional drawable drawn at the
     * start of the text. It is a plain class, so equals is identity. A ViewTypeResult holding any
     * ButtonData built in a new setState call therefore never equals the cached one, and such
     * states rebuild on every call.
     */
    class ButtonData(
        val background: ButtonBackground,
        val textColor: Int,
        @StringRes
        val buttonText: Int,
        @DrawableRes
        val leftImage: Int? = null
    )

    /**
     * value is handed straight to LinearLayout.setOrientation, so it has to match
     * LinearLayout.HORIZONTAL (0) and LinearLayout.VERTICAL (1).
     */
    enum class ButtonsOrientation(val value: Int) {
        VERTICAL(1),
        HORIZONTAL(0)
    }

    /**
     * setState rebuilds the block only when a new result differs from the previous one, or after
     * animateProgress. Anything read outside this result, such as model.delay for the title, is
     * applied only when a rebuild happens.
     */
    data class ViewTypeResult(
        val backgroundColor: Int,
        val textColor: Int,
        @StringRes val title: Int?,
        val description: UiText,
        val howToStartJobLink: Boolean = false,
        val needHelpLink: Boolean = false,
        val buttonsOrientation: ButtonsOrientation = ButtonsOrientation.HORIZONTAL,
        val positiveButtonData: ButtonData?,
        val negativeButtonData: ButtonData?
    )

    /**
     * Model and view type from the latest setState. The click handlers and stopProgress read them,
     * and both stay null until setState runs once.
     */
    private var scheduleModel: ScheduleModel? = null
    private var viewType: JobCardLogicHelper.ViewTypes? = null
    /**
     * The result applied by the last rebuild, compared with each new result to skip redundant
     * work. Setting it to null forces the next setState to rebuild.
     */
    private var oldViewTypeResult: ViewTypeResult? = null

    // Показывается ли сейчас анимация загрузки вместо содержимого
    private var isInProgressState = false

    private var updateTimerHandler: Handler? = null

    // Дабы не показывалась анимация при запуске установки view
    private var isInitialized = false

    /**
     * Colors are resolved once at construction from the inflating context, so theme or
     * configuration changes after that reach only a newly built view.
     */
    private val whiteColor = context.getContextCompatColor(R.color.white)
    private val whiteTextColor = context.getContextCompatColor(R.color.text_white)
    private val blackTextColor = context.getContextCompatColor(R.color.text_black)
    private val blueTextColor = context.getContextCompatColor(R.color.text_blue)

    private val grayColor = context.getContextCompatColor(R.color.my_gray)
    private val orangeColor = context.getContextCompatColor(R.color.my_orange)
    private val greenColor = context.getContextCompatColor(R.color.my_gag)
    private val yellowColor = context.getContextCompatColor(R.color.my_yellow)
    private val blueColor = context.getContextCompatColor(R.color.my_blue)

    /**
     * View.inflate with this as root attaches the layout's children to this LinearLayout and
     * returns it, and the binding is bound to that root.
     */
    private val binding = ServiceViewBlockUniversalBinding.bind(
        View.inflate(context, R.layout.service_view_block_universal, this)
    )

    private var buttonClickListener: IViewBlockStateButtonListener? = null

    /**
     * Moves a view's background tint to targetColor. For a ColorDrawable it animates from the
     * drawable's color over 300 ms with an accelerating curve, interpolating in ARGB space so
     * alpha and each channel blend smoothly. Any other drawable is tinted at once.
     */
    private fun animateBackground(view: View, targetColor: Int) {
        // Проверяем текущий тип drawable
        val drawable = view.background
        if (drawable is ColorDrawable) {
            // Анимируем изменение цвета фона для ColorDrawable
            val colorAnim = ValueAnimator().apply {
                setIntValues(drawable.color, targetColor)
                setEvaluator(ArgbEvaluator())
                interpolator = AccelerateInterpolator()
                duration = 300
                addUpdateListener { animator ->
                    val color = animator.animatedValue as Int
                    // view.background is read on every frame, so if the background is replaced
                    // mid-animation the remaining frames tint the new drawable.
                    view.background.setTint(color)
                }
            }
            colorAnim.start()
        } else {
            // Если фон не ColorDrawable, просто применяем цвет
            view.background.setTint(targetColor)
        }
    }

    /**
     * Fades a TextView's text color from its current color to targetColor over 300 ms with ARGB
     * interpolation and the default interpolator; used for button labels once the view is
     * initialized.
     */
    private fun animateTextColor(textView: TextView, targetColor: Int) {
        val colorAnim = ValueAnimator()
        colorAnim.setIntValues(textView.currentTextColor, targetColor)
        colorAnim.setEvaluator(ArgbEvaluator())
        colorAnim.duration = 300
        colorAnim.addUpdateListener { animator ->
            textView.setTextColor(animator.animatedValue as Int)
        }
        colorAnim.start()
    }

    /**
     * Applies one ButtonData to a button in this order: start drawable and padding, fill, text
     * color, then label. Fill and text color are set straight to their values on the first rebuild
     * and animated on later ones.
     */
    private fun applyButtonStyle(button: AppProxyButton, data: ButtonData) {

        // The drawable and the 6dp vertical padding are applied only when an image is given; a
        // button without one drops the drawable an earlier state gave it.
        data.leftImage?.let {
            button.setPadding(
                0.dp,
                6.dp,
                0.dp,
                6.dp
            )
            button.setCompoundDrawablesWithIntrinsicBounds(
                button.context.getDrawable(it),
                null,
                null,
                null
            )
            button.setDrawableCenter(true)
        } ?: run {
            button.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            button.setDrawableCenter(false)
        }

        data.background.let { buttonBackground ->
            when (buttonBackground) {
                is ButtonBackground.Color -> {
                    // isInitialized stays false until the first rebuild finishes, so the very
                    // first state paints at once instead of fading in from the layout's default
                    // color.
                    if (isInitialized)
                        animateBackground(button, buttonBackground.value)
                    else
                        button.background.setTint(buttonBackground.value)
                }
                is ButtonBackground.Drawable -> {
                    // A Drawable background replaces the button's background outright; a later
                    // Color state then tints this new drawable.
                    button.background = ContextCompat.getDrawable(
                        button.context,
                        buttonBackground.value
                    )
                }
            }
        }

        // Same rule as the fill: a plain set on first show, a 300 ms fade afterwards.
        if (isInitialized)
            animateTextColor(button, data.textColor)
        else
            button.setTextColor(data.textColor)

        button.setText(data.buttonText)
    }

    /**
     * Builds a bulleted list of document names for the approved GOING description, where each
     * entry is a newline followed by an em dash and the name. For documents A and B it yields a
     * newline, "— A", a newline, "— B". With no documents it returns an empty string.
     */
    private fun getScheduleDocs(model: ScheduleModel): String {
        val result = StringBuilder()
        model.documents.forEach { doc ->
            result.append("\n— ${doc.toUIName()}")
        }
        return result.toString()
    }

    /**
     * Joins document names with ", " for the non-approved GOING description. The separator is
     * skipped after the last index, so A, B, C gives "A, B, C", one document gives just its name,
     * and an empty list gives an empty string.
     */
    private fun getScheduleDocsWithComa(model: ScheduleModel): String {
        val result = StringBuilder()
        model.documents.forEachIndexed { i, schedule ->
            result.append(schedule.toUIName())
            if (i != model.documents.size - 1) result.append(", ")
        }
        return result.toString()
    }

    /**
     * The phone embedded in descriptions. CANCELLED always uses a fixed number and every other
     * view type uses the model's phone. Both pass through formatToPrettyPhone, so the text and the
     * span search in getSpannableStringWithPhone use the same formatted form.
     */
    private fun getSchedulePhone(model: ScheduleModel, viewType: JobCardLogicHelper.ViewTypes) =
        if (viewType == JobCardLogicHelper.ViewTypes.CANCELLED) "88000000000".formatToPrettyPhone()
        else model.phone.formatToPrettyPhone()

    /**
     * Loads a string resource, puts phone into it through replacePercent, and turns phone into a
     * blue tappable span that opens the dialer. The span covers only the exact formatted phone, so
     * if the filled text does not contain it the string comes back plain with no spans. The span
     * only reacts to taps because setBannerDescription installs LinkMovementMethod.
     */
    private fun getSpannableStringWithPhone(
        @StringRes strRes: Int,
        phone: String,
    ): SpannableString {
        val description = context.getString(strRes).replacePercent(phone)
        val spannableString = SpannableString(description)

        // indexOf finds the first match only, so a phone that appears twice gets only its first
        // copy styled and linked.
        if (description.contains(phone)) {
            val start = spannableString.indexOf(phone)
            val end = start + phone.length

            spannableString.setSpan(
                ForegroundColorSpan(blueTextColor),
                start,
                end,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )

            spannableString.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // ACTION_DIAL only pre-fills the dialer with the tel: URI, and the user
                        // still has to place the call. The phone is passed in its formatted form.
                        val intent = Intent(Intent.ACTION_DIAL).apply {
                            data = Uri.parse("tel:$phone")
                        }
                        context.startActivity(intent)
                    }

                    // super.updateDrawState applies the link color and underline; setting ds.color
                    // afterwards keeps the underline and changes the paint color to base_blue.
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color =
                            ContextCompat.getColor(context, R.color.base_blue)
                    }
                },
                start,
                end,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
        }

        return spannableString
    }

    /**
     * Shows the button row only when at least one ButtonData is present. The row is hidden while
     * its buttons are restyled and shown again at the end. For two buttons in HORIZONTAL, both get
     * 16dp top margins, the left a 4dp right margin and the right a 4dp left margin, leaving 8dp
     * between them. In VERTICAL the left keeps 16dp on top and the right gets 8dp, with no side
     * margins.
     */
    private fun setBannerButtons(viewTypeResult: ViewTypeResult) =
        if (viewTypeResult.negativeButtonData == null && viewTypeResult.positiveButtonData == null
        ) binding.blockWithButtons.hide()
        else {
            binding.blockWithButtons.orientation = viewTypeResult.buttonsOrientation.value
            binding.blockWithButtons.hide()

            // negativeButtonData always drives the left button and positiveButtonData the right
            // one, which matches onClickNegative and onClickPositive in the click handlers.
            val hasLeftButton = viewTypeResult.negativeButtonData != null
            val hasRightButton = viewTypeResult.positiveButtonData != null
            val isVerticalOrientation =
                viewTypeResult.buttonsOrientation == ButtonsOrientation.VERTICAL

            // Две кнопки в одну строку
            val twoButtonsInHorizontalLayout =
                hasLeftButton && hasRightButton && !isVerticalOrientation

            val baseLayoutMarginTop = 16.dp

            val centerMarginIfNeedForLeftButton =
                if (twoButtonsInHorizontalLayout) 4.dp else 0.dp

            // Настройка левой кнопки, если нужна
            val leftButton = binding.btnUniversalBlockLeft
            if (hasLeftButton) {
                // The !! cannot fail here because hasLeftButton checked the same field; the right
                // button relies on hasRightButton the same way.
                applyButtonStyle(leftButton, viewTypeResult.negativeButtonData!!)
                // The cast relies on blockWithButtons being a LinearLayout, whose child params
                // extend MarginLayoutParams. Assigning layoutParams back requests a new layout
                // with the new margins.
                val leftBtnLayParams = (leftButton.layoutParams as ViewGroup.MarginLayoutParams)
                leftBtnLayParams.setMargins(
                    0.dp,
                    baseLayoutMarginTop,
                    centerMarginIfNeedForLeftButton,
                    0.dp
                )
                leftButton.layoutParams = leftBtnLayParams

                leftButton.show()
            } else leftButton.hide()

            // Все отступы уже посчитаны для левой кнопки, просто маленько адаптируем и
            // используем для правой тут
            val rightButton = binding.btnUniversalBlockRight
            if (hasRightButton) {
                applyButtonStyle(rightButton, viewTypeResult.positiveButtonData!!)
                val rightBtnLayParams = (rightButton.layoutParams as ViewGroup.MarginLayoutParams)
                // In a vertical stack the right button sits under the left one, so its top gap is
                // 8dp instead of 16dp.
                rightBtnLayParams.setMargins(
                    centerMarginIfNeedForLeftButton,
                    if (isVerticalOrientation) 8.dp else baseLayoutMarginTop,
                    0.dp,
                    0.dp
                )
                rightButton.layoutParams = rightBtnLayParams
                rightButton.show()
            } else rightButton.hide()

            binding.blockWithButtons.show()
        }

    /**
     * LinkMovementMethod makes ClickableSpans inside the description respond to taps, such as the
     * phone link from getSpannableStringWithPhone. The whole view also carries the click handler
     * set in setButtonBlockClickListener.
     */
    private fun setBannerDescription(description: UiText) {
        binding.txtUniversalBlockDescription.setUiText(description)
        binding.txtUniversalBlockDescription.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Fills the title. For DELAYED, WAITING and TOO_LATE the title resource is a format that takes
     * the delay number and a plural of minutes; for example, delay 5 passes 5 and plural_minutes'
     * quantity string for 5. A null delay in those states shows text_0_minutes instead. The check
     * reads the viewType field, not the result, so setState has to store the new view type before
     * calling this.
     */
    private fun setBannerTitle(viewTypeResult: ViewTypeResult, delay: Int?) {
        if (viewTypeResult.title == null)
            binding.txtUniversalBlockTitle.hide()
        else {
            if (viewType == JobCardLogicHelper.ViewTypes.DELAYED ||
                viewType == JobCardLogicHelper.ViewTypes.WAITING ||
                viewType == JobCardLogicHelper.ViewTypes.TOO_LATE
            ) {
                if (delay != null) {
                    binding.txtUniversalBlockTitle.text = context.getString(
                        viewTypeResult.title,
                        delay,
                        context.resources.getQuantityString(
                            R.plurals.plural_minutes,
                            delay
                        )
                    )
                } else {
                    binding.txtUniversalBlockTitle.setText(R.string.text_0_minutes)
                }

            } else {
                binding.txtUniversalBlockTitle.text = context.getString(viewTypeResult.title)
            }

            binding.txtUniversalBlockTitle.show()
        }
    }

    /**
     * Replaces all banner content with the loading animation and marks the view as in progress. It
     * does not clear oldViewTypeResult. setState does that when it sees the flag, so the next
     * setState always rebuilds, even when the result is unchanged.
     */
    fun animateProgress() {
        isInProgressState = true
        binding.txtUniversalBlockTitle.hide()
        binding.txtUniversalBlockDescription.hide()
        binding.blockWithButtons.hide()
        binding.txtLinkHowToStartJob.hide()
        binding.txtNeedHelpLink.hide()
        binding.clBannerBlock.hide()
        binding.universalBlockAnimationView.root.show()
    }

    /**
     * Drops any callbacks still queued on updateTimerHandler before the view leaves the window.
     * The ?. call skips this while the handler is null.
     */
    override fun onDetachedFromWindow() {
        updateTimerHandler?.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
    }

    /**
     * Registers one listener for every tap target. Each handler copies scheduleModel and viewType
     * into locals at tap time, which lets the null checks smart-cast the mutable fields. Taps
     * therefore follow the latest setState without re-registering, and taps before the first
     * setState are ignored.
     */
    fun setButtonBlockClickListener(listener: IViewBlockStateButtonListener) {
        this.buttonClickListener = listener

        binding.btnUniversalBlockLeft.setSingleClickListener {
            val scheduleModel = scheduleModel
            val viewType = viewType
            if (scheduleModel != null && viewType != null)
                listener.onClickNegative(scheduleModel, viewType)
        }

        binding.btnUniversalBlockRight.setSingleClickListener {
            val scheduleModel = scheduleModel
            val viewType = viewType
            if (scheduleModel != null && viewType != null)
                listener.onClickPositive(scheduleModel, viewType)
        }

        binding.txtLinkHowToStartJob.setSingleClickListener {
            val scheduleModel = scheduleModel
            val viewType = viewType
            if (scheduleModel != null && viewType != null)
                listener.onClickStartJob(scheduleModel, viewType)
        }

        binding.txtNeedHelpLink.setSingleClickListener {
            val scheduleModel = scheduleModel
            val viewType = viewType
            if (scheduleModel != null && viewType != null)
                listener.onClickNeedHelp(scheduleModel, viewType)
        }

        // The description as a whole reports a tap only in CANCELLED, where it passes the fixed
        // number in raw form rather than the formatted one shown in the text. In other states a
        // tap on it forwards nothing here.
        binding.txtUniversalBlockDescription.setSingleClickListener {
            val scheduleModel = scheduleModel
            val viewType = viewType

            if (scheduleModel != null && viewType == JobCardLogicHelper.ViewTypes.CANCELLED) {
                listener.onClickCallCoordinator("88000000000")
            }
        }
    }

    /**
     * Builds the ViewTypeResult for viewType and redraws the whole banner when it differs from the
     * cached one or after animateProgress. Inside the when, isOperatorApproval picks title,
     * description and the Wait button in GOING, BOOKED and DOC_CHECK_BOOKED. reviewModel decides
     * the rate button in the COMPLETED states, and receiptStatus and reviewModel decide both
     * CONFIRMED_GET_MONEY buttons. The when is an expression with no else, so a new ViewTypes
     * constant will not compile until it gets a branch.
     */
    fun setState(viewType: JobCardLogicHelper.ViewTypes, model: ScheduleModel) {

        // Если мы были в режиме анимации загрузки - сбрасываем его
        if (isInProgressState) {
            // Only these three blocks come back here. clBannerBlock and the links return during
            // the rebuild below, which is forced even when the result has not changed.
            binding.txtUniversalBlockTitle.show()
            binding.txtUniversalBlockDescription.show()
            binding.blockWithButtons.show()
            binding.universalBlockAnimationView.root.hide()
            // Clearing the cache guarantees the rebuild below, and that rebuild is what brings
            // back clBannerBlock and the links hidden by animateProgress.
            oldViewTypeResult = null
        }

        val isOperatorApproval = model.isOperatorApproval

        // Stored before the when so that setBannerTitle and the click handlers see the new model
        // and view type.
        scheduleModel = model
        this.viewType = viewType
        // Отсюда относительно viewType мы находим необходимые настройки
        val viewTypeResult = when (viewType) {
            JobCardLogicHelper.ViewTypes.DELAYED -> {
                ViewTypeResult(
                    orangeColor,
                    whiteTextColor,
                    R.string.text_will_be_late,
                    UiText.StringResource(R.string.description_will_be_late),
                    buttonsOrientation = ButtonsOrientation.HORIZONTAL,
                    positiveButtonData = null,
                    negativeButtonData = null
                )
            }

            JobCardLogicHelper.ViewTypes.WAITING -> {
                ViewTypeResult(
                    orangeColor,
                    whiteTextColor,
                    R.string.text_late_minutes,
                    UiText.StringResource(R.string.description_late),
                    positiveButtonData = ButtonData(
                        ButtonBackground.Color(yellowColor),
                        blackTextColor,
                        R.string.state_btn_wait_start_job_left
                    ),
                    negativeButtonData = null,
                    buttonsOrientation = ButtonsOrientation.HORIZONTAL
                )
            }

            JobCardLogicHelper.ViewTypes.TOO_LATE -> {
                ViewTypeResult(
                    orangeColor,
                    whiteTextColor,
                    R.string.text_session_closed,
                    UiText.StringResource(R.string.description_session_closed),
                    buttonsOrientation = ButtonsOrientation.HORIZONTAL,
                    positiveButtonData = ButtonData(
                        ButtonBackground.Color(whiteColor),
                        blueTextColor,
                        R.string.btn_call_operator
                    ),
                    negativeButtonData = null
                )
            }

            JobCardLogicHelper.ViewTypes.CHECKING_IN -> {
                ViewTypeResult(
                    orangeColor,
                    whiteTextColor,
                    R.string.text_id_not_confirmed,
                    UiText.StringResource(R.string.description_id_not_confirmed),
                    buttonsOrientation = ButtonsOrientation.HORIZONTAL,
                    positiveButtonData = ButtonData(
                        ButtonBackground.Color(whiteColor),
                        blueTextColor,
                        R.string.btn_check_in
                    ),
                    negativeButtonData = null
                )
            }

            JobCardLogicHelper.ViewTypes.CHECKING_OUT -> {
                ViewTypeResult(
                    orangeColor,
                    whiteTextColor,
                    R.string.text_not_closed_by_id,
                    UiText.StringResource(R.string.description_not_closed_by_id),
                    buttonsOrientation = ButtonsOrientation.HORIZONTAL,
                    positiveButtonData = ButtonData(
                        ButtonBackground.Color(whiteColor),
                        blueTextColor,
                        R.string.btn_to_close
                    ),
                    negativeButtonData = null
                )
            }

            // Two buttons in a horizontal row, so setBannerButtons gives each a 4dp inner margin:
            // white on the left, yellow on the right.
            JobCardLogicHelper.ViewTypes.BOOKED_GOING_30_MIN -> {
                ViewTypeResult(
                    grayColor, // Серый цвет для информационного состояния
                    blackTextColor,
                    R.string.title_shift_in_30_mins,
                    UiText.StringResource(R.string.description_30_mins_state),
                    howToStartJobLink = true,
                    buttonsOrientation = ButtonsOrientation.HORIZONTAL,
                    negativeButtonData = ButtonData(
                        ButtonBackground.Color(whiteColor),
                        blueTextColor,
                        R.string.btn_shift_in_30_mins_left
                    ),
                    positiveButtonData = ButtonData(
                        ButtonBackground.Color(yellowColor),
                        blackTextColor,
                        R.string.btn_shift_in_30_mins_right,
                    )
                )
            }

            // With operator approval, the description lists documents one per line and a yellow
            // Wait button appears. Without it, the names are comma-joined and no button is shown.
            JobCardLogicHelper.ViewTypes.GOING -> {
                ViewTypeResult(
                    grayColor,
                    blackTextColor,
                    when (isOperatorApproval) {
                        true -> R.string.title_arrive_at_place
                        else -> R.string.title_arrive_at_place_old
                    },
                    when (isOperatorApproval) {
                        true -> UiText.StringResource(
                            R.string.description_arrive_at_place_previous_step_approved,
                            getScheduleDocs(model)
                        )
                        else -> UiText.StringResource(
                            R.string.description_arrive_at_place,
                            getScheduleDocsWithComa(model)
                        )
                    },
                    howToStartJobLink = true,
                    buttonsOrientation = ButtonsOrientation.HORIZONTAL,
                    positiveButtonData = when (isOperatorApproval) {
                        true -> {
                            ButtonData(
                                ButtonBackground.Color(yellowColor),
                                blackTextColor,
                                R.string.btn_wait
                            )
                        }
                        else -> null
                    },
                    negativeButtonData = null
                )
            }

            // BOOKED and DOC_CHECK_BOOKED share one layout; only operator approval adds the yellow
            // Wait button.
            JobCardLogicHelper.ViewTypes.BOOKED, JobCardLogicHelper.ViewTypes.DOC_CHECK_BOOKED -> ViewTypeResult(
                grayColor,
                blackTextColor,
                when (isOperatorApproval) {
                    true -> R.string.title_need_check
                    else -> R.string.title_need_check_old
                },
                when (isOperatorApproval) {
                    true -> UiText.StringResource(R.string.description_need_check)
                    else -> UiText.StringResource(R.string.description_need_check_old)
                },
                howToStartJobLink = true,
                buttonsOrientation = ButtonsOrientation.HORIZONTAL,
                positiveButtonData = when (isOperatorApproval) {
                    true -> {
                        ButtonData(
                            ButtonBackground.Color(yellowColor),
                            blackTextColor,
                            R.string.btn_wait
                        )
                    }
                    false -> null
                },
                negativeButtonData = null
            )

            // With operator approval, the description embeds the model's phone as a dial link
            // through getSpannableStringWithPhone; otherwise it is a plain resource. The yellow
            // button is shown in both cases.
            JobCardLogicHelper.ViewTypes.DOC_CHECK_BOOK_LESS_THAN_48 -> ViewTypeResult(
                grayColor,
                blackTextColor,
                R.string.state_btn_wait_in_deadline_book,
                when (isOperatorApproval) {
                    true -> getSpannableStringWithPhone(
                        R.string.description_call_operator_deadline_book,
                        getSchedulePhone(model, viewType)
                    ).let {
                        UiText.StyledString(it)
                    }
                    false -> UiText.StringResource(R.string.description_call_operator_check_book)
                },
                howToStartJobLink = true,
                buttonsOrientation = ButtonsOrientation.HORIZONTAL,
                positiveButtonData = ButtonData(
                    ButtonBackground.Color(yellowColor),
                    blackTextColor,
                    R.string.btn_check_book_deadline
                ),
                negativeButtonData = null
            )

            JobCardLogicHelper.ViewTypes.DOC_CHECKED -> ViewTypeResult(
                grayColor,
                blackTextColor,
                R.string.title_before_6_hours,
                when (isOperatorApproval) {
                    true -> UiText.StringResource(R.string.description_before_6_hours)
                    false -> UiText.StringResource(R.string.description_before_6_hours_old)
                },
                howToStartJobLink = true,
                buttonsOrientation = ButtonsOrientation.HORIZONTAL,
                positiveButtonData = null,
                negativeButtonData = null
            )

            JobCardLogicHelper.ViewTypes.COMPLETE_DOC_CHECK -> ViewTypeResult(
                blueColor,
                whiteTextColor,
                R.string.title_need_complete_act,
                UiText.StringResource(R.string.description_need_complete_act),
                buttonsOrientation = ButtonsOrientation.HORIZONTAL,
                positiveButtonData = null,
                negativeButtonData = ButtonData(
                    ButtonBackground.Color(whiteColor),
                    blueTextColor,
                    R.string.btn_sign_act
                )
            )

            JobCardLogicHelper.ViewTypes.COMPLETE_DOC_NEED -> ViewTypeResult(
                orangeColor,
                whiteTextColor,
                R.string.text_error_in_act,
                UiText.StringResource(R.string.description_error_in_act),
                buttonsOrientation = ButtonsOrientation.HORIZONTAL,
                positiveButtonData = ButtonData(
                    ButtonBackground.Color(yellowColor),
                    blackTextColor,
                    R.string.state_btn_wait
                ),
                negativeButtonData = ButtonData(
                    ButtonBackground.Color(whiteColor),
                    blueTextColor,
                    R.string.btn_new_act
                )
            )

            // Shows the rejection text from the model as given. completeDoc and its confirmError
            // must be non-null here, or the !! throws NullPointerException while the state is
            // being built.
            JobCardLogicHelper.ViewTypes.COMPLETE_DOC_ERROR -> ViewTypeResult(
                orangeColor,
                whiteTextColor,
                R.string.text_rejected_second_time,
                UiText.DynamicString(model.completeDoc?.confirmError!!),
                buttonsOrientation = ButtonsOrientation.HORIZONTAL,
                positiveButtonData = ButtonData(
                    ButtonBackground.Color(yellowColor),
                    blackTextColor,
                    R.string.state_btn_wait
                ),
                negativeButtonData = ButtonData(
                    ButtonBackground.Color(whiteColor),
                    blueTextColor,
                    R.string.btn_new_act
                )
            )

            // A null reviewModel selects title_completed_and_rated together with the yellow rate
            // button. Once a review exists, the title becomes title_completed and the button row
            // is hidden.
            JobCardLogicHelper.ViewTypes.COMPLETED -> ViewTypeResult(
                greenColor,
                whiteTextColor,
                when (model.reviewModel == null) {
                    true -> R.string.title_completed_and_rated
                    false -> R.string.title_completed
                },
                UiText.StringResource(R.string.description_scheduled_completed),
                buttonsOrientation = ButtonsOrientation.HORIZONTAL,
                positiveButtonData = when (model.reviewModel == null) {
                    true -> {
                        ButtonData(
                            ButtonBackground.Color(yellowColor),
                            blackTextColor,
                            R.string.btn_rate
                        )
                    }
                    false -> null
                },
                negativeButtonData = null
            )

            // Same as COMPLETED plus a left QR-instruction button carrying ic_qr, which makes
            // applyButtonStyle add 6dp of vertical padding to it.
            JobCardLogicHelper.ViewTypes.COMPLETED_WITH_QR -> ViewTypeResult(
                greenColor,
                whiteTextColor,
                when (model.reviewModel == null) {
                    true -> R.string.title_completed_and_rated
                    false -> R.string.title_completed
                },
                UiText.StringResource(R.string.description_scheduled_completed),
                buttonsOrientation = ButtonsOrientation.HORIZONTAL,
                positiveButtonData = when (model.reviewModel == null) {
                    true -> {
                        ButtonData(
                            ButtonBackground.Color(yellowColor),
                            blackTextColor,
                            R.string.btn_rate
                        )
                    }
                    false -> null
                },
                negativeButtonData = ButtonData(
                    ButtonBackground.Color(whiteColor),
                    blueTextColor,
                    R.string.btn_qr_instruction,
                    R.drawable.ic_qr
                )
            )

            // The salary string is computed from the model on every setState call. The right
            // button appears when receiptStatus is null or NEED_ACT, and the left act button only
            // while reviewModel is null. With neither, the button row is hidden.
            JobCardLogicHelper.ViewTypes.CONFIRMED_GET_MONEY -> {
                val helper = ScheduleSalaryHelper(model)
                val salary = helper.getSalaryStringFullHours(context)

                ViewTypeResult(
                    greenColor,
                    whiteTextColor,
                    R.string.title_get_money,
                    UiText.StringResource(R.string.description_get_money, salary),
                    buttonsOrientation = ButtonsOrientation.HORIZONTAL,
                    positiveButtonData = when (model.receiptStatus == null || model.receiptStatus == ReceiptStatus.NEED_ACT) {
                        true -> {
                            ButtonData(
                                ButtonBackground.Color(yellowColor),
                                blackTextColor,
                                R.string.btn_get_money
                            )
                        }
                        false -> null
                    },
                    negativeButtonData = when (model.reviewModel == null) {
                        true -> {
                            ButtonData(
                                ButtonBackground.Color(whiteColor),
                                blueTextColor,
                                R.string.btn_act
                            )
                        }
                        false -> null
                    }
                )
            }
            // This right button goes through onClickPositive like any other;
            // onClickCallCoordinator is not reached from it.
            JobCardLogicHelper.ViewTypes.IN_PROGRESS -> ViewTypeResult(
                grayColor,
                blackTextColor,
                R.string.title_in_progress,
                UiText.StringResource(R.string.description_in_progress),
                buttonsOrientation = ButtonsOrientation.HORIZONTAL,
                positiveButtonData = ButtonData(
                    ButtonBackground.Color(yellowColor),
                    blackTextColor,
                    R.string.btn_call_coordinator
                ),
                negativeButtonData = null
            )
            JobCardLogicHelper.ViewTypes.IN_PROGRESS_WITH_QR -> ViewTypeResult(
                grayColor,
                blackTextColor,
                R.string.title_in_progress,
                UiText.StringResource(R.string.description_in_progress),
                buttonsOrientation = ButtonsOrientation.HORIZONTAL,
                positiveButtonData = ButtonData(
                    ButtonBackground.Color(yellowColor),
                    blackTextColor,
                    R.string.btn_in_progress_with_qr
                ),
                negativeButtonData = ButtonData(
                    ButtonBackground.Color(whiteColor),
                    blueTextColor,
                    R.string.btn_qr_instruction,
                    R.drawable.ic_qr
                )
            )
            // Vertical orientation with a single left button: it gets no side margins and the 16dp
            // top margin, because only the right button uses the 8dp stacked gap.
            JobCardLogicHelper.ViewTypes.FAILED -> ViewTypeResult(
                orangeColor,
                whiteTextColor,
                R.string.title_failed,
                UiText.StringResource(R.string.description_failed),
                buttonsOrientation = ButtonsOrientation.VERTICAL,
                positiveButtonData = null,
                negativeButtonData = ButtonData(
                    ButtonBackground.Color(whiteColor),
                    blueTextColor, R.string.btn_need_help
                )
            )
            JobCardLogicHelper.ViewTypes.CANCELLED_CONTEST -> ViewTypeResult(
                orangeColor,
                whiteTextColor,
                R.string.title_cancelled_contest,
                UiText.StringResource(R.string.description_cancelled_contest),
                buttonsOrientation = ButtonsOrientation.VERTICAL,
                positiveButtonData = ButtonData(
                    ButtonBackground.Color(whiteColor),
                    blueTextColor,
                    R.string.btn_details
                ),
                negativeButtonData = null
            )
            // The description always embeds the fixed number, since getSchedulePhone ignores the
            // model's phone for CANCELLED.
            JobCardLogicHelper.ViewTypes.CANCELLED -> ViewTypeResult(
                orangeColor,
                whiteTextColor,
                R.string.title_cancelled,
                getSpannableStringWithPhone(
                    R.string.description_cancelled,
                    getSchedulePhone(model, viewType)
                ).let { UiText.StyledString(it) },
                buttonsOrientation = ButtonsOrientation.HORIZONTAL,
                positiveButtonData = ButtonData(
                    ButtonBackground.Color(whiteColor),
                    blueTextColor,
                    R.string.btn_need_help
                ),
                negativeButtonData = null
            )

            JobCardLogicHelper.ViewTypes.IN_PROGRESS_DOC_NEED -> {
                // LeadingMarginSpan.Standard(0, 45) keeps the first line flush and indents every
                // following line by 45 pixels, over the whole text.
                val leadingMarginSpan = LeadingMarginSpan.Standard(0, 45)
                val text = context.getString(R.string.state_btn_in_progress)
                val spannableText = SpannableString(context.getString(R.string.state_btn_in_progress))
                spannableText.setSpan(
                    leadingMarginSpan,
                    0,
                    spannableText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // Выделяем жирным часть текста
                val boldText = context.getString(R.string.btn_start_job_instruction)
                // The bold range comes from searching for btn_start_job_instruction inside
                // state_btn_in_progress, so the two strings must match in every locale. A miss
                // gives boldStart -1, and setSpan then throws. For example, if the instruction
                // starts at index 10 and is 12 characters long, characters 10 through 21 become
                // bold.
                val boldStart = text.indexOf(boldText)
                val boldEnd = boldText.length + boldStart
                spannableText.setSpan(
                    StyleSpan(Typeface.BOLD),
                    boldStart,
                    boldEnd,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // A null title makes setBannerTitle hide the title view.
                ViewTypeResult(
                    grayColor,
                    blackTextColor,
                    null,
                    description = UiText.StyledString(spannableText),
                    buttonsOrientation = ButtonsOrientation.VERTICAL,
                    positiveButtonData = ButtonData(
                        ButtonBackground.Color(yellowColor),
                        blackTextColor,
                        R.string.btn_in_progress_doc_need
                    ),
                    negativeButtonData = ButtonData(
                        ButtonBackground.Color(whiteColor),
                        blueTextColor,
                        R.string.btn_in_progress_doc_need_secondary
                    )
                )
            }

        }

        // Определяем: изменилось ли вообще состояние чтобы перезагрузить контент
        if (viewTypeResult != oldViewTypeResult) {
            // Запоминаем новое состояние
            oldViewTypeResult = viewTypeResult

            // The banner stays hidden while its title, links, buttons and description are
            // replaced, and is shown again at the end. Background and text colors are set directly
            // here without animation; only the buttons fade.
            binding.clBannerBlock.hide()

            // Ставим данные для Title (Заголовок)
            setBannerTitle(viewTypeResult, model.delay)

            // Link visibility comes straight from the result flags on each rebuild, which also
            // restores links hidden by animateProgress.
            binding.txtLinkHowToStartJob.visibility =
                if (viewTypeResult.howToStartJobLink) TextView.VISIBLE else TextView.GONE
            binding.txtNeedHelpLink.visibility =
                if (viewTypeResult.needHelpLink) TextView.VISIBLE else TextView.GONE

            // Настройка блока кнопок
            setBannerButtons(viewTypeResult)

            // Ставим данные для Description (Основная рабочая информация)
            setBannerDescription(viewTypeResult.description)

            // Only clBannerBlock carries the state color. The text color goes to the title and
            // description, while the buttons keep the colors from their ButtonData.
            binding.clBannerBlock.setBackgroundColor(viewTypeResult.backgroundColor)

            binding.txtUniversalBlockTitle.setTextColor(viewTypeResult.textColor)
            binding.txtUniversalBlockDescription.setTextColor(viewTypeResult.textColor)

            // После получения результата через switch покажет блок
            binding.clBannerBlock.show()

            // Both flags change only at the end of a rebuild: the progress flag clears, and from
            // then on applyButtonStyle animates color changes. When the result is unchanged and no
            // progress was shown, neither flag is touched.
            isInProgressState = false
            isInitialized = true
        }
    }

    /**
     * Leaves the loading state by replaying setState with the stored model and view type. Because
     * isInProgressState is still set, the content is rebuilt even if nothing changed. Before the
     * first setState it returns at once, and the loading view stays visible.
     */
    fun stopProgress() {
        val scheduleModel = this.scheduleModel
        val viewType = this.viewType
        if (viewType == null || scheduleModel == null) return

        setState(viewType, scheduleModel)
    }

}
