/*
 * Shows the back camera's preview and turns a tap on the frame into a saved JPEG. onViewCreated
 * hides the spinner, wires the close and frame taps, and starts the camera. The camera binds
 * asynchronously on the main thread, and imageCapture, which captureFrame needs, is set only
 * inside that callback. A successful save posts the file path as the fragment result and pops this
 * screen; an error hides the spinner and logs.
 */
package cyvizo.worker.ui.camera.debrain

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import java.io.File
import cyvizo.worker.databinding.FragmentPassportDetectBinding
import cyvizo.worker.ui.base.BaseFragment
import cyvizo.worker.utils.extensions.hide
import cyvizo.worker.utils.extensions.setSingleClickListener
import cyvizo.worker.utils.extensions.show

/**
 * Passport page capture for the "passport_main" document. The page detector runs on the device;
 * here the frame inside FrameView is captured on a tap, and its saved path is handed back to
 * DocumentsListFragment under "detect_passport_fragment".
 */
class DetectPassportFragment : BaseFragment() {
    private lateinit var binding: FragmentPassportDetectBinding
    /**
     * Written only inside the provider listener on the main executor, and read by captureFrame on
     * the same thread.
     */
    private var imageCapture: ImageCapture? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPassportDetectBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.spinnerLayout.hide()
        binding.closeButton.setSingleClickListener { navigator().popFragment() }
        binding.frameView.setSingleClickListener { captureFrame() }
        startCamera()
    }

    private fun startCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
        cameraProviderFuture.addListener(
            {
                // The listener runs only after the future completes, so get() returns at once
                // instead of blocking the main thread.
                val cameraProvider = cameraProviderFuture.get()
                val preview = Preview.Builder().build().apply { surfaceProvider = binding.previewView.surfaceProvider }
                // Minimize-latency mode favours a quick shot over image quality.
                imageCapture = ImageCapture.Builder()
                    .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
                    .build()
                // Earlier bindings on the provider are cleared first, so binding the preview and
                // capture again does not clash with use cases still bound.
                cameraProvider.unbindAll()
                try {
                    // Bound to this fragment's lifecycle, so CameraX starts and stops the camera
                    // as the fragment starts and stops.
                    cameraProvider.bindToLifecycle(this, CameraSelector.DEFAULT_BACK_CAMERA, preview, imageCapture)
                } catch (ex: Exception) {
                    Log.e("DetectPassportFragment", "Use case binding failed: ${ex.message}", ex)
                }
            },
            ContextCompat.getMainExecutor(requireContext())
        )
    }

    // Taps before the camera is bound do nothing; a failed capture leaves the screen open.
    private fun captureFrame() {
        val capture = imageCapture ?: return
        // The millisecond timestamp gives each capture a new file name in the cache directory, so
        // an earlier photo is not overwritten.
        val file = File(requireContext().cacheDir, "passport_${System.currentTimeMillis()}.jpg")
        binding.spinnerLayout.show()
        capture.takePicture(
            ImageCapture.OutputFileOptions.Builder(file).build(),
            ContextCompat.getMainExecutor(requireContext()),
            object : ImageCapture.OnImageSavedCallback {
                override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                    // The result is set before the pop so the listener waiting on
                    // FRAGMENT_RESULT_KEY receives the path; the spinner is left showing because
                    // the screen closes.
                    setFragmentResult(FRAGMENT_RESULT_KEY, bundleOf(FRAGMENT_DETECT_RESULT_PATH_BUNDLE_KEY to file.path))
                    navigator().popFragment()
                }

                override fun onError(exception: ImageCaptureException) {
                    binding.spinnerLayout.hide()
                    Log.e("DetectPassportFragment", "Photo capture failed: ${exception.message}", exception)
                }
            }
        )
    }

    companion object {
        const val FRAGMENT_RESULT_KEY = "detect_passport_fragment"
        const val FRAGMENT_DETECT_RESULT_PATH_BUNDLE_KEY = "FRAGMENT_DETECT_RESULT_PATH_BUNDLE_KEY"
    }
}
