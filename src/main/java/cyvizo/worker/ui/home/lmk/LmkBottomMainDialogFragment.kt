/*
 * Shows a bottom sheet whose buttons report taps through an activity-scoped LmkViewModel, leaving
 * the host to act on them. The "how to obtain" button posts onMoscow and closes the sheet, and
 * every dismissal then posts onDismiss.
 */
package cyvizo.worker.ui.home.lmk

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import cyvizo.worker.ui.base.BaseBottomSheetFragment
import cyvizo.worker.R
import cyvizo.worker.databinding.DialogBottomLmkBinding
import cyvizo.worker.utils.extensions.setSingleClickListener
import cyvizo.worker.viewmodel.LmkViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class LmkBottomMainDialogFragment : BaseBottomSheetFragment() {
    private lateinit var binding: DialogBottomLmkBinding
    /**
     * Activity-scoped, so events posted here reach observers outside this sheet.
     */
    private val lmkViewModel: LmkViewModel by activityViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before the dialog is built, to take effect.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.SheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogBottomLmkBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs for close, button and back or outside dismissals alike, so observers get one signal
        // per close.
        lmkViewModel.onDismiss.postValue(Unit)
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.imgClose.setSingleClickListener {
            // Avoids an exception if the tap lands after the state is saved.
            dismissAllowingStateLoss()
        }
        binding.btnHowToObtain.setSingleClickListener {
            lmkViewModel.onMoscow.postValue(Unit)
            dismissAllowingStateLoss()
        }
    }
}
