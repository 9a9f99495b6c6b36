/*
 * Wraps AppSnackbar in a Material BaseTransientBottomBar so it can be shown and dismissed like a
 * snackbar. Its frame is transparent and unpadded, so only the custom content shows. make builds
 * the content, finds a host with findSuitableParent, and sets the duration. It then fills or hides
 * the header, action and emoji views depending on whether each argument is null. make does not
 * show the bar; the caller does that with the returned container.
 */
package cyvizo.worker.ui.view.snackbar

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.BaseTransientBottomBar
import cyvizo.worker.utils.extensions.hide
import cyvizo.worker.utils.extensions.setSingleClickListener
import cyvizo.worker.utils.extensions.show

/**
 * content is passed twice, once as the view and once as the ContentViewCallback, so the bar drives
 * AppSnackbar's fade in and out.
 */
class AppSnackbarContainer(parent: ViewGroup, content: AppSnackbar) :
    BaseTransientBottomBar<AppSnackbarContainer>(parent.context, parent, content, content) {

    init {
        // Clears the bar's own background and padding, so AppSnackbar's background fills the whole
        // visible area.
        view.setBackgroundColor(ContextCompat.getColor(view.context, android.R.color.transparent))
        view.setPadding(0, 0, 0, 0)
    }

    companion object {
        fun make(
            view: View,
            header: String?,
            content: String,
            duration: Int,
            rightAction: String?,
            onRightActionClick: ((AppSnackbarContainer) -> Unit)?,
            emoji: String?,
        ): AppSnackbarContainer {
            val context: Context = view.context
            val snackbar: AppSnackbar = AppSnackbar(context = context)
            // The !! throws NullPointerException when no CoordinatorLayout or FrameLayout exists
            // among the view and its ancestors.
            val snackbarContainer: AppSnackbarContainer = AppSnackbarContainer(view.findSuitableParent()!!, snackbar)
                .setDuration(duration)

            if (header != null) {
                snackbar.binding.txtCustomSnackbarTitleText.text = header
                snackbar.binding.txtCustomSnackbarTitleText.show()
            } else {
                snackbar.binding.txtCustomSnackbarTitleText.hide()
            }

            snackbar.binding.txtCustomSnackbarDescriptionText.text = content

            if (rightAction == null) {
                snackbar.binding.txtCustomSnackbarRightText.hide()
            } else {
                snackbar.binding.txtCustomSnackbarRightText.show()
                snackbar.binding.txtCustomSnackbarRightText.text = rightAction
            }

            // The listener is attached even when the action is hidden. The lambda captures the
            // container, so the callback receives it. A null callback makes taps do nothing.
            snackbar.binding.txtCustomSnackbarRightText.setSingleClickListener {
                onRightActionClick?.invoke(snackbarContainer)
            }

            if (emoji != null) {
                snackbar.binding.txtCustomSnackbarEmoji.text = emoji
                snackbar.binding.txtCustomSnackbarEmoji.show()
            } else {
                snackbar.binding.txtCustomSnackbarEmoji.hide()
            }

            return snackbarContainer
        }
    }
}

/**
 * Walks up from this view and returns the first CoordinatorLayout, or the first FrameLayout whose
 * id is android.R.id.content. Failing both, it returns the last other FrameLayout passed, or null
 * if there was none. Example: a view inside FrameLayout A inside FrameLayout B ends with B,
 * because fallback is overwritten at each step.
 */
fun View.findSuitableParent(): ViewGroup? {
    var view: View? = this
    var fallback: ViewGroup? = null
    do {
        if (view is CoordinatorLayout) {
            return view
        } else if (view is FrameLayout) {
            if (view.id == android.R.id.content) {
                return view
            } else {
                fallback = view
            }
        }

        if (view != null) {
            val parent = view.parent

            // The walk stops when the parent is not a View, such as the view root at the top of
            // the hierarchy.
            view = if (parent is View) {
                parent
            } else {
                null
            }
        }
    } while (view != null)

    return fallback
}
