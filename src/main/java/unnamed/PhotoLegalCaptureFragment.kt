/*
 * Shows a live CameraX preview, saves a captured JPEG to a file, shows that image upright, and
 * passes its path to the confirm screen. onCreateView checks the camera permission, then starts
 * the camera or requests the permission, and wires the buttons. A capture writes to
 * outputDirectory and, once saved, calls loadPickedPhoto, which swaps the live preview for the
 * still image; retake calls showCameraPreview to swap back. startCamera sets imageCapture, which
 * the capture button reads. A capture sets photoFile, which the proceed button reads. Switching
 * cameras changes cameraSelector and then rebinds through startCamera.
 */
package unnamed

import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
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
import androidx.navigation.fragment.findNavController
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import cyvizo.worker.R
import cyvizo.worker.databinding.FragmentBasePhotoLegalBinding
import cyvizo.worker.ui.base.BaseFragment
import cyvizo.worker.utils.extensions.hide
import cyvizo.worker.utils.extensions.setSingleClickListener
import cyvizo.worker.utils.extensions.show

class PhotoLegalCaptureFragment : BaseFragment() {
    /**
     * Stays null until startCamera's listener runs, so the capture button ignores taps made before
     * the camera is bound.
     */
    private var imageCapture: ImageCapture? = null
    private lateinit var outputDirectory: File
    private lateinit var cameraExecutor: ExecutorService
    /**
     * Set when each capture begins, and read by the proceed button to pass the path on.
     */
    private var photoFile: File? = null
    private lateinit var binding: FragmentBasePhotoLegalBinding
    private var cameraSelector: CameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

    /**
     * Restores the live-camera state: capture and switch controls visible, still image and
     * retake/proceed hidden. loadPickedPhoto does the reverse.
     */
    private fun showCameraPreview() = with(binding) {
        takePhotoButton.show()
        cameraPreview.show()
        imgChangeCamera.show()

        btnRetakePhoto.hide()
        btnProceedPhoto.hide()
        imgPreviewPicked.hide()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentBasePhotoLegalBinding.inflate(inflater, container, false)

        // Only the first entry of requiredPermissions is checked. If it is not granted yet, the
        // camera starts later in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                requiredPermissions[0]
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            startCamera()
        } else {
            requestPermissions(
                requiredPermissions,
                REQUEST_CODE_PERMISSIONS,
            )
        }
        // Uses the named subfolder of the first external media directory only if that folder
        // already exists, because nothing here creates it. Otherwise it falls back to the app's
        // internal files directory.
        outputDirectory = requireActivity().externalMediaDirs.firstOrNull()?.let {
            File(it, getString(R.string.media_base_directory_name))
        }.takeIf { it?.exists() == true } ?: requireActivity().filesDir

        // Shut down in onDestroy.
        cameraExecutor = Executors.newSingleThreadExecutor()

        binding.apply {

            takePhotoButton.setSingleClickListener {
                val capture = imageCapture ?: return@setSingleClickListener
                // Naming the file by the current time in milliseconds gives each capture a new
                // file, so earlier captures are not overwritten.
                val file = File(outputDirectory, "${System.currentTimeMillis()}.jpg")
                photoFile = file
                val outputOptions = ImageCapture.OutputFileOptions.Builder(file).build()
                // The callbacks run on the main executor, so onImageSaved can update views
                // directly.
                capture.takePicture(
                    outputOptions,
                    ContextCompat.getMainExecutor(requireContext()),
                    object : ImageCapture.OnImageSavedCallback {
                        override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                            loadPickedPhoto(file.path)
                        }

                        override fun onError(exception: ImageCaptureException) {
                            Log.e("PhotoLegalCaptureFragment", "Photo capture failed: ${exception.message}", exception)
                        }
                    }
                )
            }

            imgCloseFlow.setSingleClickListener {
                findNavController().navigateUp()
            }

            btnRetakePhoto.setSingleClickListener {
                showCameraPreview()
            }

            imgChangeCamera.setSingleClickListener {
                // Toggles between back and front; any other selector becomes back.
                cameraSelector = when (cameraSelector) {
                    CameraSelector.DEFAULT_BACK_CAMERA -> CameraSelector.DEFAULT_FRONT_CAMERA
                    CameraSelector.DEFAULT_FRONT_CAMERA -> CameraSelector.DEFAULT_BACK_CAMERA
                    else -> CameraSelector.DEFAULT_BACK_CAMERA
                }
                // Rebinding replaces imageCapture with one tied to the newly selected camera.
                startCamera()
            }

            btnProceedPhoto.setSingleClickListener {
                // Does nothing if no capture has been started yet.
                photoFile?.path?.let { it1 ->
                    findNavController().navigate(
                        PhotoLegalCaptureFragmentDirections.actionPhotoLegalCaptureFragmentToPhotoCaptureConfirmFragment(
                            it1
                        )
                    )
                }
            }
        }
        // The screen always opens in live-preview state, even while the permission request is
        // pending.
        showCameraPreview()
        return binding.root
    }


    override fun onDestroy() {
        super.onDestroy()
        cameraExecutor.shutdown()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        // Rechecks the permission instead of reading grantResults. If it is denied, this screen is
        // popped.
        if (requestCode == REQUEST_CODE_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    requiredPermissions[0]
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                startCamera()
            } else {
                navigator().popFragment()
            }
        }

    }


    private fun startCamera() {
        // The provider arrives asynchronously. The listener runs on the main thread, so it can
        // read binding.
        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
        cameraProviderFuture.addListener(
            {
                val cameraProvider = cameraProviderFuture.get()
                val preview =
                    Preview.Builder().build().apply { surfaceProvider = binding.cameraPreview.surfaceProvider }

                // A new ImageCapture is built on every bind. Minimize-latency mode favours capture
                // speed over image quality.
                imageCapture = ImageCapture.Builder()
                    .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
                    .build()

                // Clearing the previous bindings first keeps a camera switch from binding two
                // cameras' use cases at once. Binding to this fragment's lifecycle stops the
                // camera with the fragment. A binding failure is only logged.
                cameraProvider.unbindAll()
                try {
                    cameraProvider.bindToLifecycle(this, cameraSelector, preview, imageCapture)
                } catch (ex: Exception) {
                    Log.e("PhotoLegalCaptureFragment", "Use case binding failed: ${ex.message}", ex)
                }
            },
            ContextCompat.getMainExecutor(requireContext())
        )
    }

    private fun loadPickedPhoto(filePath: String) = with(binding)
    {
        // Decodes the saved file at full resolution.
        var bitmap: Bitmap? = BitmapFactory.decodeFile(filePath, BitmapFactory.Options())

        // Check if the image needs to be rotated
        val exif = ExifInterface(filePath)
        // Reads the orientation tag from the saved JPEG. Only 90, 180 and 270 cause a rotation;
        // undefined, normal and mirrored values leave the bitmap as decoded.
        val orientation =
            exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)


        when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> bitmap = rotateBitmap(bitmap!!, 90)
            ExifInterface.ORIENTATION_ROTATE_180 -> bitmap = rotateBitmap(bitmap!!, 180)
            ExifInterface.ORIENTATION_ROTATE_270 -> bitmap = rotateBitmap(bitmap!!, 270)
        }

        binding.imgPreviewPicked.setImageBitmap(bitmap)
        binding.imgPreviewPicked.visibility = View.VISIBLE
        binding.cameraPreview.visibility = View.GONE

        binding.btnRetakePhoto.show()
        binding.btnProceedPhoto.show()
        binding.takePhotoButton.hide()
        binding.imgChangeCamera.hide()
    }

    companion object {
        /**
         * Matched in onRequestPermissionsResult to recognise this screen's request.
         */
        private const val REQUEST_CODE_PERMISSIONS = 10
        private val requiredPermissions = arrayOf("android.permission.CAMERA")
        /**
         * Builds a new bitmap rotated about the origin, with filtering on. For 90 or 270 degrees
         * the width and height swap, so a 4000x3000 image becomes 3000x4000.
         */
        private fun rotateBitmap(bitmap: Bitmap, degrees: Int): Bitmap {
            val matrix = Matrix().apply {
                postRotate(degrees.toFloat())
            }
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        }
    }


}
