package unnamed

import android.os.Bundle
import androidx.navigation.NavDirections
import cyvizo.worker.R

/**
 * The navigation actions leaving PhotoLegalCaptureFragment, in the form Safe-Args writes them: each
 * carries its action id and its arguments.
 */
class PhotoLegalCaptureFragmentDirections private constructor() {
    private data class ActionPhotoLegalCaptureFragmentToPhotoCaptureConfirmFragment(
        val photoPath: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_photoLegalCaptureFragment_to_photoCaptureConfirmFragment

        override val arguments: Bundle
            get() = Bundle().apply { putString("photoPath", photoPath) }
    }

    companion object {
        fun actionPhotoLegalCaptureFragmentToPhotoCaptureConfirmFragment(photoPath: String): NavDirections =
            ActionPhotoLegalCaptureFragmentToPhotoCaptureConfirmFragment(photoPath)
    }
}
