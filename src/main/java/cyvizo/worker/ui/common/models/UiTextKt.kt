/*
 * Turns each UiText variant into a plain String; only StringResource reads the context.
 */
@file:JvmName("UiTextKt")

package cyvizo.worker.ui.common.models

import android.content.Context

fun UiText.toPlaneString(context: Context): String {
    return when (this) {
        is UiText.DynamicString -> {
            value
        }

        is UiText.StringResource -> {
            // The spread passes args as separate format arguments, not as one array.
            context.getString(resId, *args)
        }

        is UiText.StyledString ->{
            value.toString()
        }
    }
}
