/*
 * Bottom sheet base that applies a frameless custom theme when created and reports every dismissal
 * to a callback supplied through the constructor.
 */
package cyvizo.worker.ui.home.nearby

import cyvizo.worker.ui.base.BaseBottomSheetFragment
import android.content.DialogInterface
import android.os.Bundle
import cyvizo.worker.R

open class BaseNearbyFragment(private val callback: (DialogInterface) -> Unit = {}) :
    BaseBottomSheetFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The callback runs before the superclass handles the dismissal.
        callback(dialog)
        super.onDismiss(dialog)
    }
}
