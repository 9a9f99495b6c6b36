package cyvizo.worker.utils

import android.app.Activity
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.lang.ref.WeakReference
import cyvizo.worker.R
import cyvizo.worker.utils.extensions.getWindowHeight

interface BottomSheetUtils {
    companion object {
        /**
         * This method allows us to define a height for the sheet and opens
         * it to full screen to display the content.
         * @param bottomSheetDialog Reference to the BottomSheetDialog to be
         * viewed.
         */
        fun setupFullHeight(activity: WeakReference<Activity>, bottomSheetDialog: BottomSheetDialog) {
            // The sheet view must exist in the dialog, or the non-null assertion on the next line
            // throws.
            val bottomSheet = bottomSheetDialog
                    .findViewById<FrameLayout>(R.id.design_bottom_sheet)
            val behavior = BottomSheetBehavior.from(bottomSheet!!)
            val layoutParams = bottomSheet.layoutParams
            // If the activity is gone, the sheet is left at its current height and state.
            activity.get()?.run {
                val windowHeight = getWindowHeight()
                if (layoutParams != null) {
                    // The sheet is 100 smaller than the window, so a window height of 2000 gives
                    // 1900.
                    layoutParams.height = windowHeight-100
                }
                bottomSheet.layoutParams = layoutParams
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            }
        }
    }
}
