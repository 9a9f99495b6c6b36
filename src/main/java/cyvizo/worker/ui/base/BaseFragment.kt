/*
 * Shared base for fragments hosted in HomeActivity or LoginRootActivity. It sends no-internet
 * dialogs and navigation to whichever of those two activities hosts it, and throws for any other
 * host. It also shows errors as snackbars, opens the dialer, and checks a picked image before
 * reporting it through callbacks. Most members call requireActivity or requireView, so they only
 * work while the fragment is attached and, for views, has a view.
 */
package cyvizo.worker.ui.base

import android.content.DialogInterface
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import timber.log.Timber
import cyvizo.worker.MAX_IMAGE_FILE_SIZE
import cyvizo.worker.TheApplication
import cyvizo.worker.domain.exceptions.FileNotIsImageOrSizeInvalid
import cyvizo.worker.ui.auth.LoginRootActivity
import cyvizo.worker.ui.home.HomeActivity
import cyvizo.worker.utils.RealPathUtil
import cyvizo.worker.utils.extensions.makeSnackbarToUser
import cyvizo.worker.utils.extensions.shouldShowNoInternetConnection

@Suppress("DEPRECATION")
abstract class BaseFragment : Fragment, IFragmentBackButtonPressAware {

    constructor() : super()
    constructor(contentLayoutId: Int) : super(contentLayoutId)

    enum class ChainType {
        HOME
    }

    /**
     * Subclasses override this to pick another chain; HOME is currently the only value.
     */
    open fun getChainType(): ChainType = ChainType.HOME

    open fun isRoot(): Boolean = false
    open fun isBottomBarShowed(): Boolean = true

    fun getContextCompatColor(@ColorRes colorRes: Int): Int {
        return ContextCompat.getColor(requireContext(), colorRes)
    }

    fun showNoInternetConnectionDialog(onRepeat: (DialogInterface) -> Unit) {
        // Any other host activity throws IllegalStateException through error().
        when (val requireActivity = requireActivity()) {
            is HomeActivity -> requireActivity.showNoInternetConnectionDialog(onRepeat)
            is LoginRootActivity -> requireActivity.showNoInternetConnectionDialog(onRepeat)
            else -> error("onRepeat invoked for ${this::class.java.name}")
        }
    }

    /**
     * The default repeat action clicks repeatView and then dismisses the dialog. With no
     * repeatView it only dismisses.
     */
    fun showError(
        error: Throwable,
        repeatView: View? = null,
        noInternetRepeatAction: (DialogInterface) -> Unit = {
            repeatView?.callOnClick()
            it.dismiss()
        }
    ) {
        when {
            error.shouldShowNoInternetConnection() -> showNoInternetConnectionDialog(noInternetRepeatAction)
            else -> error.makeSnackbarToUser(repeatView ?: requireView())
        }
    }

    fun call(phoneNumber: String): Unit = with(requireActivity()) {
        // Numbers starting with the country code 7 get a leading "+"
        startActivity(Intent(Intent.ACTION_DIAL).apply {
            // For example, "79991234567" becomes "tel:+79991234567", while "+7999…" and "8999…"
            // pass through unchanged.
            data = Uri.parse("tel:${if (!phoneNumber.startsWith("+") && phoneNumber.startsWith("7")) "+$phoneNumber" else phoneNumber}")
        })
    }

    fun callToTheCallCenter() {
        call("88000000000")
    }

    open fun navigator() = when (val requireActivity = requireActivity()) {
        is HomeActivity -> requireActivity.fragNavController!!
        is LoginRootActivity -> requireActivity.fragNavController!!
        else -> throw UnsupportedOperationException("Fragment: ${this::class.java.simpleName}. Its activity ${requireActivity::class.java.name} doesn't contain navigator")
    }

    /**
     * Only logs hide/show changes, which happen when a navigator hides a fragment without removing
     * it.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Timber.d("Current fragment ${this::class.java.name} hidden? $hidden")
    }

    override fun handleBackPress(): Boolean {
        return super<IFragmentBackButtonPressAware>.handleBackPress()
    }

    @Deprecated("Use RealPathUtil for SAF or FileProvider itself")
    fun getRealPath(
        uri: Uri?,
        extraOutputFile: File?,
        onReady: (String?) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        lifecycleScope.launch {
            val filePath = when {
                // With no Uri, the camera output file is used, but only if it is readable;
                // otherwise the path is null.
                uri == null -> extraOutputFile?.takeIf { it.canRead() }?.absolutePath
                else -> withContext(Dispatchers.IO) {
                    // Path resolution runs on the IO dispatcher to keep the main thread free.
                    RealPathUtil.getPath(TheApplication.instance, uri)
                }
            }

            // A null path is reported through onReady, not onError, so callers must handle null
            // themselves.
            if (filePath == null) {
                onReady(filePath)
                return@launch
            }

            val file: File
            try {
                // First decode with inJustDecodeBounds=true to check dimensions
                val options = BitmapFactory.Options().apply {
                    inJustDecodeBounds = true
                }

                // With inJustDecodeBounds set, decoding reads only the header and allocates no
                // bitmap.
                withContext(Dispatchers.IO) {
                    BitmapFactory.decodeFile(filePath, options)
                }

                // A -1 width or height means BitmapFactory could not decode the file as an image.
                if (options.outWidth == -1 || options.outHeight == -1) {
                    onError(FileNotIsImageOrSizeInvalid("File is not image", false))
                    return@launch
                }

                file = File(filePath)
                // The size is checked only after the file proves to be an image. The flag true
                // marks a size failure, and false marks a non-image.
                if (file.length() > MAX_IMAGE_FILE_SIZE) {
                    onError(FileNotIsImageOrSizeInvalid("File size limit exceed. Picked file size: ${file.length()}. Maximum size of file for app: $MAX_IMAGE_FILE_SIZE", true))
                    return@launch
                }

                onReady(filePath)
            } catch (exception: Exception) {
                // Cancellation is rethrown so the coroutine ends normally instead of being
                // reported as a pick error.
                if (exception is CancellationException) throw exception
                onError(exception)
                return@launch
            }
        }
    }

}
