/*
 * Helpers for Android views and strings: showing, hiding, enabling and disabling views, converting
 * to pixels, tinting and graying out images, measuring the screen, filling text from UiText or
 * HTML, replacing placeholders, and attaching click, editor and layout listeners. The functions
 * share no state. Only setTint builds on getContextCompatColor, and the two-value replacePercent
 * builds on the infix one.
 */
package cyvizo.worker.utils.extensions

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.view.Display
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowInsets
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat

import java.util.NoSuchElementException

import cyvizo.worker.ui.common.models.UiText
import cyvizo.worker.utils.SingleClickListener
import cyvizo.worker.utils.view.ImeHandler

private const val HASH_SYMBOL = "#"

private const val PERCENT_SYMBOL = "%"

private const val ALFA_SCALE_DO = 128

private const val ALFA_SCALE_UNDO = 255

/**
 * Multiplies by the system display density and truncates toward zero, so at density 2.75, 10.dp is
 * 27.5 and becomes 27.
 */
val Int.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()

/**
 * Same scaling without truncation: 10f.dp at density 2.75 gives 27.5f.
 */
val Float.dp: Float
    get() = this * Resources.getSystem().displayMetrics.density

fun View.afterGlobalLayout(block: () -> Unit) {
    // The listener removes itself after its first call, so block runs once, on the next layout
    // pass, before the removal.
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            block()
            viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    })
}

/**
 * A null tint list removes any tint set through setTintColor or setTint.
 */
fun ImageView.deleteTint() {
    ImageViewCompat.setImageTintList(this, null)
}

fun View.enable() {
    isEnabled = true
}

fun View.disable() {
    isEnabled = false
}

fun View.getColor(@ColorRes color: Int): Int {
    return ContextCompat.getColor(this.context, color)
}

fun View.getContextCompatColor(@ColorRes colorRes: Int): Int {
    return ContextCompat.getColor(context, colorRes)
}

fun Activity.getScreenWidth(): Int {
    val windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
    // From API 30 the width comes from current window metrics minus navigation bar and display
    // cutout insets, which are subtracted even while hidden; older versions read the default
    // display size, which stays 0 when there is no display.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val window = windowManager.currentWindowMetrics
        val insets = window.windowInsets.getInsetsIgnoringVisibility(
            WindowInsets.Type.navigationBars() or WindowInsets.Type.displayCutout()
        )
        window.bounds.width() - insets.right - insets.left
    } else {
        val size = Point()
        windowManager.defaultDisplay?.getSize(size)
        size.x
    }
}

fun ImageView.grayScaleDo() {
    // Saturation 0 removes all color, and alpha 128 of 255 draws the image at about half opacity.
    val matrix = ColorMatrix().apply { setSaturation(0f) }
    colorFilter = ColorMatrixColorFilter(matrix)
    imageAlpha = ALFA_SCALE_DO
}

fun ImageView.grayScaleUndo() {
    // Clears any color filter, not only the grayscale one, and restores full opacity.
    colorFilter = null
    imageAlpha = ALFA_SCALE_UNDO
}

fun View.hide() {
    this.visibility = View.GONE
}

fun View.invisible() {
    this.visibility = View.INVISIBLE
}

fun View.show() {
    this.visibility = View.VISIBLE
}

/**
 * Every occurrence is replaced, not just the first: "%/%" replacePercent "1" gives "1/1".
 */
infix fun String.replacePercent(value: String): String =
    this.replace(PERCENT_SYMBOL, value)

fun String.replacePercent(
    firstValue: String,
    secondValue: String,
    secondSymbol: String = HASH_SYMBOL
): String {
    // Percent signs are replaced first, so "% of #" with "3" and "5" gives "3 of 5"; a
    // secondSymbol inside firstValue is replaced as well.
    return this.replacePercent(firstValue).replace(secondSymbol, secondValue)
}

fun TextView.setUiText(uiText: UiText) {
    this.text = when (uiText) {
        is UiText.DynamicString -> uiText.value
        // A plurals resource (e.g. the spec list's "Show %d jobs") takes its count from the first argument.
        is UiText.StringResource -> if (resources.getResourceTypeName(uiText.resId) == "plurals") {
            // The args are also passed as format arguments, so the count can appear in the text;
            // empty args make first() throw NoSuchElementException.
            resources.getQuantityString(uiText.resId, uiText.args.first() as Int, *uiText.args)
        } else context.getString(uiText.resId, *uiText.args)
        is UiText.StyledString -> uiText.value
    }
}

fun String.toHtml(): Spanned {
    // Compact mode separates block-level elements with single line breaks.
    return Html.fromHtml(this, Html.FROM_HTML_MODE_COMPACT)!!
}

fun View.setSingleClickListener(
    onSingleClick: ((View) -> Unit)?
) {
    val listener = SingleClickListener {
        onSingleClick?.invoke(it)
    }

    // Null clears any click listener on the view rather than installing a wrapper that does
    // nothing.
    setOnClickListener(if (onSingleClick == null) null else listener)
}

fun EditText.onDone(onAction: () -> Unit) {
    this.setOnEditorActionListener(
        ImeHandler(
            EditorInfo.IME_ACTION_DONE,
            onAction
        )
    )
}

/**
 * Leading and trailing whitespace is dropped, so a blank field yields an empty string.
 */
fun EditText.trimData(): String = text.toString().trim()

fun <T> List<T>.second(): T {
    // Throws instead of returning null for lists with fewer than two elements.
    if (size < 2) throw NoSuchElementException("List has one element or empty.")
    return get(1)
}

fun View.setKeyboardVisibilityListener(onKeyboardVisibilityChanged: (Boolean) -> Unit) {
    val rootView = this.rootView

    // The keyboard counts as visible when it hides more than 15% of the root view.
    val listener = ViewTreeObserver.OnGlobalLayoutListener {
        val rect = Rect()
        rootView.getWindowVisibleDisplayFrame(rect)
        val currentHeight = rootView.height
        onKeyboardVisibilityChanged(
            currentHeight - rect.bottom > currentHeight * 0.15
        )
    }

    rootView.viewTreeObserver.addOnGlobalLayoutListener(listener)
}

fun Activity.getWidthAndHeightOfScreen(): Pair<Int, Int> {
    val windowManager: WindowManager = windowManager
    val display: Display = windowManager.defaultDisplay
    val size = Point()
    // The size comes from the default display, without the inset subtraction getScreenWidth does
    // on newer versions.
    display.getSize(size)

    return size.x to size.y
}

fun ImageView.setTintColor(@ColorInt color: Int) {
    ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(color))
}

fun ImageView.setTint(@ColorRes colorRes: Int) {
    // The color resource is resolved through the view's context, then applied as a single-color
    // tint for every state.
    ImageViewCompat.setImageTintList(
        this, ColorStateList.valueOf(
            this.getContextCompatColor(colorRes)
        )
    )
}
