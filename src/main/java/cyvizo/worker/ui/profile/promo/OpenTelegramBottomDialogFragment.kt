/*
 * Bottom sheet that offers to open Telegram or to close. Opening posts true to onLinkOpen on the
 * activity-scoped OpenTelegramViewModel and then dismisses the sheet. Whoever observes that value
 * outside this dialog handles the action.
 */
package cyvizo.worker.ui.profile.promo

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cyvizo.worker.R
import cyvizo.worker.databinding.DialogBottomOpenTelegramBinding
import cyvizo.worker.utils.extensions.setSingleClickListener
import cyvizo.worker.viewmodel.OpenTelegramViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class OpenTelegramBottomDialogFragment : BottomSheetDialogFragment() {

    private val openTelegramVM by activityViewModel<OpenTelegramViewModel>()
    private lateinit var binding: DialogBottomOpenTelegramBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run in onCreate, before the dialog is built, for the style and theme to apply.
        setStyle(STYLE_NO_FRAME, R.style.LightBottomSheetDialogTheme)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogBottomOpenTelegramBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnClose.setSingleClickListener {
            // Allowing state loss lets the dismissal go ahead even if the host's state is already
            // saved, instead of throwing.
            dismissAllowingStateLoss()
        }
        binding.btnOpen.setSingleClickListener {
            // postValue delivers the value later on the main thread, so the signal can arrive
            // after this dialog is gone.
            openTelegramVM.onLinkOpen.postValue(true)
            dismissAllowingStateLoss()

        }
    }
}
