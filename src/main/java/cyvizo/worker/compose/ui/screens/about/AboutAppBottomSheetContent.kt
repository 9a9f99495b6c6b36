/*
 * Fills the about-app bottom sheet by showing the server type selection screen; callers must
 * provide a ColumnScope.
 */
package cyvizo.worker.compose.ui.screens.about

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import cyvizo.worker.compose.ui.screens.common.server.SelectSeverTypeBottomScreen

@Composable
internal fun ColumnScope.AboutAppBottomSheetContent() {
	SelectSeverTypeBottomScreen()
}
