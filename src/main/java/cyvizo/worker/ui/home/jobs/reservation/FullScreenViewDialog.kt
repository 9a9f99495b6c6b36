/*
 * Shows one document full screen, either as a PDF or as an image, with a close button and an
 * optional delete button. onViewCreated picks the branch from fileType: any type other than IMAGE
 * is downloaded through DocumentsViewModel and loaded into pdfView, and IMAGE is loaded by Glide
 * as a bitmap into zoomableView. In both branches the loading animation stays visible until the
 * load succeeds or fails. The binding is created in onCreateView and must exist before
 * onViewCreated and the load callbacks use it. Delete does not dismiss the dialog; it hands the
 * Dialog to onDelete so the caller decides what to do.
 */
package cyvizo.worker.ui.home.jobs.reservation

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import cyvizo.worker.GlideApp
import cyvizo.worker.databinding.DialogShowInFullScreenBinding
import cyvizo.worker.domain.models.documents.DocumentPageModel
import cyvizo.worker.utils.extensions.hide
import cyvizo.worker.utils.extensions.setSingleClickListener
import cyvizo.worker.utils.extensions.show
import cyvizo.worker.viewmodel.jobs.DocumentsViewModel
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import org.koin.androidx.viewmodel.ext.android.viewModel

class FullScreenViewDialog(
    private val docName: String = "",
    private val docLink: String = "",
    private val fileType: DocumentPageModel.FileType = DocumentPageModel.FileType.IMAGE,
    private val hideDelete: Boolean = false,
    private val skipCache: Boolean = false,
    private val onDelete: (Dialog) -> Unit = {},
) : DialogFragment() {
    // Assigned in onCreateView, so any access before that throws
    // UninitializedPropertyAccessException.
    private lateinit var binding: DialogShowInFullScreenBinding

    // Resolved lazily by Koin on first use and scoped to this fragment.
    private val documentsViewModel by viewModel<DocumentsViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Has to run in onCreate, before the dialog is built, for the frameless full-screen theme
        // to apply.
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogShowInFullScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.txtFileNameFullScreenPhoto.text = docName

        binding.imgCloseFullScreenPhotoView.setSingleClickListener {
            dismiss()
        }
        binding.imgDeleteFullScreenPhotoView.visibility = if (hideDelete) View.GONE else View.VISIBLE
        binding.imgDeleteFullScreenPhotoView.setSingleClickListener {
            // Runs only when the fragment currently holds a Dialog; without one the tap does
            // nothing.
            dialog?.let(onDelete::invoke)
        }

        if (fileType != DocumentPageModel.FileType.IMAGE) {
            binding.pdfView.show()
            binding.zoomableView.hide()
            binding.loginAnimationView.show()
            // Observed with viewLifecycleOwner so that emissions arriving after the view is
            // destroyed are dropped; each emitted file is loaded into pdfView again.
            documentsViewModel.downloadPdf(docLink).observe(viewLifecycleOwner) {
                binding.pdfView.fromFile(it)
                    .onError { binding.loginAnimationView.hide() }
                    .onLoad { binding.loginAnimationView.hide() }
                    .load()
            }
        } else {
            binding.pdfView.hide()
            binding.zoomableView.show()
            // Using this fragment as the Glide context ties the request to the fragment, so it is
            // cleared when the fragment is destroyed.
            GlideApp.with(this)
                .asBitmap()
                .load(docLink)
                .diskCacheStrategy(if (skipCache) DiskCacheStrategy.NONE else DiskCacheStrategy.ALL)
                .skipMemoryCache(skipCache)
                .into(object : CustomTarget<Bitmap>() {

                    // Glide delivers the result here on the main thread, so the view can be
                    // updated directly.
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        binding.zoomableView.setImageBitmap(resource)
                        binding.loginAnimationView.hide()
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }

                    // Hides the animation and shows a short toast; the image view keeps whatever
                    // it showed before.
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        binding.loginAnimationView.hide()
                        Toast.makeText(
                            binding.loginAnimationView.context,
                            "Ошибка загрузки",
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    }

                    // Called when the request begins, which shows the animation in the image
                    // branch, where it is not shown explicitly.
                    override fun onLoadStarted(placeholder: Drawable?) {
                        binding.loginAnimationView.show()
                    }
                })
        }
    }

    companion object {
        /**
         * Tag string for identifying this dialog.
         */
        const val TAG = "TAG_FULL_SCREEN_VIEW_DIALOG"
    }

}
