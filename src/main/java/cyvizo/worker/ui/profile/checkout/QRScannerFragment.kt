/*
 * Shows a back-camera QR scanner and hands the decoded text to whichever fragment listens on
 * FRAGMENT_RESULT_KEY, then pops itself from the navigator. onViewCreated binds the layout, builds
 * the CodeScanner and only then attaches the callbacks, because initializeScannerCallback
 * dereferences scanner with !! and would throw if run first. The preview starts in onResume and
 * resources are released in onPause, so the camera is held only while the fragment is resumed.
 * Both decode results and scan errors are posted to the UI thread with runOnUiThread before
 * touching fragment results, navigation or toasts.
 */
package cyvizo.worker.ui.profile.checkout

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.budiyev.android.codescanner.AutoFocusMode
import com.budiyev.android.codescanner.CodeScanner
import com.budiyev.android.codescanner.DecodeCallback
import com.budiyev.android.codescanner.ErrorCallback
import com.budiyev.android.codescanner.ScanMode
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import cyvizo.worker.R
import cyvizo.worker.databinding.FragmentQrScannerBinding
import cyvizo.worker.ui.base.BaseFragment
import cyvizo.worker.utils.extensions.setSingleClickListener

class QRScannerFragment : BaseFragment(R.layout.fragment_qr_scanner) {

    private var scanner: CodeScanner? = null
    private lateinit var binding: FragmentQrScannerBinding

    private fun initializeScannerCallback() {
        scanner!!.decodeCallback = DecodeCallback { result -> deliverQrResult(this, result) }
        scanner!!.errorCallback = ErrorCallback { throwable -> deliverScanError(this, throwable) }
    }

    // Back camera, QR codes only, one result per scan
    private fun initializeScanner() {
        val codeScanner = CodeScanner(requireContext(), binding.scannerView)
        codeScanner.camera = CodeScanner.CAMERA_BACK
        codeScanner.formats = listOf(BarcodeFormat.QR_CODE)
        codeScanner.autoFocusMode = AutoFocusMode.SAFE
        codeScanner.scanMode = ScanMode.SINGLE
        codeScanner.isAutoFocusEnabled = true
        // Assigned only after every setting is applied; it stays null until onViewCreated, which
        // is why the lifecycle methods use safe calls.
        scanner = codeScanner
    }

    override fun onPause() {
        // Releases the camera before the superclass pause runs, so leaving the screen never keeps
        // the camera open.
        scanner?.releaseResources()
        super.onPause()
    }

    override fun onResume() {
        scanner?.startPreview()
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentQrScannerBinding.bind(view)
        initializeScanner()
        initializeScannerCallback()
        binding.imgCloseQR.setSingleClickListener { closeScanner(this, it) }
    }

    companion object {
        /**
         * The caller registers a result listener under this key and reads the scanned string under
         * FRAGMENT_RESULT_BUNDLE.
         */
        const val FRAGMENT_RESULT_KEY = "qr_Scanner"
        const val FRAGMENT_RESULT_BUNDLE = "qr"

        private fun closeScanner(fragment: QRScannerFragment, view: View) {
            fragment.navigator().popFragment()
        }

        // Hands the scanned text back to the caller and closes the screen
        private fun deliverQrResult(fragment: QRScannerFragment, result: Result) {
            // If the fragment is already detached, activity is null, so neither the result nor the
            // pop happens.
            fragment.activity?.runOnUiThread {
                fragment.setFragmentResult(
                    FRAGMENT_RESULT_KEY,
                    bundleOf(FRAGMENT_RESULT_BUNDLE to result.text)
                )
                fragment.navigator().popFragment()
            }
        }

        private fun deliverScanError(fragment: QRScannerFragment, throwable: Throwable) {
            val activity = fragment.activity
            // With a null activity no toast is shown, and nothing here restarts the preview after
            // an error.
            activity?.runOnUiThread {
                Toast.makeText(
                    activity,
                    "Ошибка при сканировании кода",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
