/*
 * Bottom sheet that lets the user choose camera, gallery or, when enabled, file as a source. Each
 * tap posts a fragment result under RESULT_KEY carrying the chosen PickResult's ordinal under
 * RESULT_BUNDLE_KEY, then dismisses itself. Create it through newInstance so the file-option flag
 * is present in arguments.
 */
package cyvizo.worker.ui.home

import cyvizo.worker.ui.base.BaseBottomSheetFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import cyvizo.worker.R
import cyvizo.worker.databinding.BottomSheetPickSourceBinding
import cyvizo.worker.utils.extensions.hide
import cyvizo.worker.utils.extensions.setSingleClickListener
import cyvizo.worker.utils.extensions.show

class PickFileSourceDialog : BaseBottomSheetFragment() {
    private lateinit var binding: BottomSheetPickSourceBinding

    /**
     * Missing arguments or a missing key both yield false, which hides the file row.
     */
    private val showAbleToPickFile by lazy { arguments?.getBoolean(BUNDLE_KEY_SHOW_PICK_FILE_OPTION) ?: false }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.bottom_sheet_pick_source, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = BottomSheetPickSourceBinding.bind(view)
        with(binding) {
            val cameraBtn = llPickCamera
            val galleryBtn = llPickGallery
            val fileBtn = llPickFile

            cameraBtn.setSingleClickListener { onPick(PickResult.CAMERA) }
            galleryBtn.setSingleClickListener { onPick(PickResult.GALLERY) }

            if (showAbleToPickFile) {
                fileBtn.show()
                fileBtn.setSingleClickListener { onPick(PickResult.FILE) }
            } else {
                fileBtn.hide()
            }
        }
    }

    private fun onPick(result: PickResult) {
        // The result goes through the activity's fragment manager, so the listener must be
        // registered there; with no activity attached nothing is sent, yet the sheet still
        // dismisses.
        activity?.supportFragmentManager?.setFragmentResult(RESULT_KEY, bundleOf(RESULT_BUNDLE_KEY to result.ordinal))
        dismissAllowingStateLoss()
    }

    /**
     * Receivers get the ordinal (GALLERY 0, CAMERA 1, FILE 2), so reordering entries changes what
     * they decode.
     */
    enum class PickResult { GALLERY, CAMERA, FILE }

    companion object {
        const val RESULT_KEY = "key"
        const val RESULT_BUNDLE_KEY = "bundle"
        private const val BUNDLE_KEY_SHOW_PICK_FILE_OPTION = "pick_file_opt"

        fun newInstance(showPickFile: Boolean = false): PickFileSourceDialog {
            return PickFileSourceDialog().apply { arguments = bundleOf(BUNDLE_KEY_SHOW_PICK_FILE_OPTION to showPickFile) }
        }
    }
}
