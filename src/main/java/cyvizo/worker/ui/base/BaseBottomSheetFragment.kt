package cyvizo.worker.ui.base

import androidx.annotation.LayoutRes
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Base of the app's bottom sheets; a subclass either passes its layout here or inflates its own
 * in onCreateView.
 */
abstract class BaseBottomSheetFragment(@LayoutRes contentLayoutId: Int = 0) :
    BottomSheetDialogFragment(contentLayoutId)
