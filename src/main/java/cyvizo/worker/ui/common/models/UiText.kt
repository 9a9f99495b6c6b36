/*
 * Describes user-facing text as a raw string, a string resource with format arguments, or a styled
 * span, each later resolved to a String.
 */
package cyvizo.worker.ui.common.models

import android.text.SpannableString
import androidx.annotation.StringRes
import cyvizo.worker.TheApplication

sealed class UiText {
    override fun toString(): String {
        // Resolves through the application context, so callers need no Context of their own.
        return TheApplication.instance.applicationContext.let(this::toPlaneString)
    }

    data class DynamicString(val value: String) : UiText()
    class StringResource(@StringRes val resId: Int, vararg val args: Any) : UiText()
    data class StyledString(val value: SpannableString) : UiText()
}
