/*
 * Shows a QR code in a bottom sheet from a model passed in the fragment arguments, which Koin
 * hands to QRCodeViewModel. The fragment renders each emitted QRCodeState into the bound views and
 * handles side effects by pushing a screen or dismissing. Button taps go back to the view model as
 * QRCodeIntent values. While a QR bitmap is shown, the activity window is set to full brightness,
 * and onDismiss resets it and posts an empty result to the parent fragment manager.
 */
package cyvizo.worker.ui.schedule.qr

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf

import com.google.android.material.bottomsheet.BottomSheetDialog
import cyvizo.worker.ui.base.BaseBottomSheetFragment

import cyvizo.worker.R
import cyvizo.worker.databinding.DialogBottomQrBinding
import cyvizo.worker.ui.home.HomeActivity
import cyvizo.worker.ui.schedule.jobcard.models.QrCodeDataUIModel
import cyvizo.worker.utils.extensions.getParcelableModel
import cyvizo.worker.utils.extensions.setSingleClickListener

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.orbitmvi.orbit.viewmodel.observe

class QRCodeBottomFragment : BaseBottomSheetFragment() {

    companion object {
        private const val BUNDLE_KEY_QR_CODE_UI_MODEL = "BUNDLE_KEY_QR_CODE_UI_MODEL"
        /**
         * Public so the parent can register a result listener under this key, which fires on every
         * dismissal.
         */
        const val QR_CODE_FRAGMENT_RESULT_KEY = "QR_CODE_FRAGMENT_RESULT_KEY"

        private fun Bundle.getQRCodeUiModel(): QrCodeDataUIModel? =
            getParcelableModel(BUNDLE_KEY_QR_CODE_UI_MODEL, QrCodeDataUIModel::class.java)

        /**
         * The model travels in the arguments bundle, so it is available again when the fragment is
         * recreated by the system.
         */
        fun newInstance(model: QrCodeDataUIModel): QRCodeBottomFragment {
            return QRCodeBottomFragment().apply {
                arguments = bundleOf(BUNDLE_KEY_QR_CODE_UI_MODEL to model)
            }
        }
    }

    private val viewModel: QRCodeViewModel by viewModel {
        // Yields null if the arguments or the model are missing, and that null is passed to the
        // view model as is.
        parametersOf(arguments?.getQRCodeUiModel())
    }
    private lateinit var binding: DialogBottomQrBinding

    /**
     * Restored in onDismiss. Set only when the first state carrying a QR bitmap arrives.
     */
    private var oldScreenBrightness: Float = 1f
    /**
     * Guards the saved value so later states do not overwrite it: with an original brightness of
     * 0.4, the first bitmap saves 0.4 and sets 1, and a second state would otherwise save 1.
     */
    private var isBrightnessSaved = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created in onCreateDialog.
        setStyle(STYLE_NO_FRAME, R.style.AppBottomSheet)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            // Keep the sheet open when the user taps outside of it
            setOnShowListener { shownDialog ->
                (shownDialog as BottomSheetDialog).setCanceledOnTouchOutside(false)
            }
        }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogBottomQrBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun handleSideEffect(sideEffect: QrCodeSideEffect) {
        when (sideEffect) {

            is QrCodeSideEffect.Navigation -> {
                (activity as? HomeActivity)?.fragNavController?.let {
                    it.pushFragment(sideEffect.destination)
                }
                // The state-loss variant avoids an exception if dismissal happens after the host
                // saved its state.
                dismissAllowingStateLoss()
            }
            is QrCodeSideEffect.NavigateBack -> {
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Runs on every state emission, so each branch sets its views fully rather than relying on
     * earlier states.
     */
    private fun handleState(state: QRCodeState) {
        state.title?.let {
            // title and description are string resource ids, and a null value leaves the previous
            // text in place.
            binding.txtTitle.text = requireContext().getString(it)
        }

        state.description?.let {
            binding.txtDescription.text = requireContext().getString(it)
        }

        if (state.qrImageBitmap != null) {
            binding.imgQRCode.setImageBitmap(state.qrImageBitmap)

            // The brightness is changed on the activity window, not on the sheet's own dialog
            // window.
            val window = requireActivity().window
            if (!isBrightnessSaved) {
                oldScreenBrightness = window.attributes.screenBrightness
                isBrightnessSaved = true
            }
            // The attributes must be assigned back for the window to apply the change.
            window.attributes = window.attributes.apply {
                screenBrightness = 1f
            }
        } else {
            // Without a bitmap, the error drawable replaces any earlier QR image.
            binding.imgQRCode.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_error_general
                )
            )
        }

        binding.txtTitle.visibility = if (state.title != null) View.VISIBLE else View.GONE
        // The bot and grey close buttons appear together, and the plain close button only when
        // they are hidden.
        binding.btnTelegramBot.visibility = if (state.showTelegramBotButton) View.VISIBLE
        else View.GONE
        binding.btnCloseGrey.visibility = if (state.showTelegramBotButton) View.VISIBLE
        else View.GONE
        binding.btnClose.visibility = if (state.showTelegramBotButton) View.GONE
        else View.VISIBLE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnClose.setSingleClickListener {
            viewModel.uiAction(QRCodeIntent.ClickCloseButton)
        }

        binding.btnCloseGrey.setSingleClickListener {
            viewModel.uiAction(QRCodeIntent.ClickCloseButton)
        }

        binding.btnTelegramBot.setSingleClickListener {
            viewModel.uiAction(QRCodeIntent.ClickSupportButton)
        }
        // Bound to the view lifecycle, so state and side effects are delivered only while the view
        // exists.
        viewModel.observe(
            lifecycleOwner = viewLifecycleOwner,
            state = ::handleState,
            sideEffect = ::handleSideEffect
        )
    }

    override fun onDismiss(dialog: DialogInterface) {

        val window = requireActivity().window
        // The empty bundle only signals that the sheet closed, whatever path caused it.
        val result = bundleOf()
        parentFragmentManager.setFragmentResult(QR_CODE_FRAGMENT_RESULT_KEY, result)
        window.attributes = window.attributes.apply {
            screenBrightness = oldScreenBrightness
        }
        super.onDismiss(dialog)
    }
}
