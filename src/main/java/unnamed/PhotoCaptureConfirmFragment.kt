package unnamed

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import cyvizo.worker.R
import cyvizo.worker.ui.base.BaseFragment
import cyvizo.worker.utils.extensions.setSingleClickListener

/**
 * The last screen of the photo capture flow: shows the photo PhotoLegalCaptureFragment saved at
 * "photoPath"; confirming hands its path to the screen that opened the flow ("camera_fragment",
 * FRAGMENT_CAMERA_BUNDLE_KEY) and closes both capture screens.
 */
class PhotoCaptureConfirmFragment : BaseFragment(R.layout.fragment_photo_capture_confirm) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val path = requireArguments().getString("photoPath").orEmpty()
        view.findViewById<ImageView>(R.id.imgCapturedPhoto).setImageBitmap(BitmapFactory.decodeFile(path))
        view.findViewById<View>(R.id.btnConfirmPhoto).setSingleClickListener {
            setFragmentResult("camera_fragment", bundleOf("FRAGMENT_CAMERA_BUNDLE_KEY" to path))
            navigator().popFragments(2)
        }
    }
}
