package cyvizo.worker.compose.ui.screens.common.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog

/**
 * Shows content in a dialog window while visible is true. A back press or a tap outside calls
 * onDismiss; the caller hides the dialog by passing visible = false.
 */
@Composable
fun ShowDialog(
    visible: Boolean,
    onDismiss: () -> Unit,
    content: @Composable () -> Unit
) {
    if (visible) {
        Dialog(onDismissRequest = onDismiss) {
            content()
        }
    }
}
