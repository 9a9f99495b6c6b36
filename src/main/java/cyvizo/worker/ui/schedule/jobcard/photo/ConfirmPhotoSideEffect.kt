/*
 * One-off effects for the screen's host: show a file URL full screen, navigate to a given Fragment
 * instance, deliver a Bundle under a request key, or go back.
 */
package cyvizo.worker.ui.schedule.jobcard.photo

import android.os.Bundle
import androidx.fragment.app.Fragment

sealed class ConfirmPhotoSideEffect {
    data class ShowFullScreenDialog(val fileUrl: String) : ConfirmPhotoSideEffect()
    data class Navigation(val destination: Fragment) : ConfirmPhotoSideEffect()
    data class SetFragmentResult(val requestKey: String, val result: Bundle) : ConfirmPhotoSideEffect()
    data object NavigateBack : ConfirmPhotoSideEffect()
}
