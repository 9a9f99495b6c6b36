/*
 * A card-like FrameLayout shows one document image and switches its overlays, progress bar, retry
 * or done icon and delete control to match an upload state. Images come through Glide, either from
 * a local file or from a URL. setState records the state and toggles the child views. The click
 * callbacks read that state when the click happens, so callers can branch on it. Loading an image
 * only shows the photo view; the overlays change only through setState.
 */
package cyvizo.worker.ui.view.home

import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import java.io.File
import com.bumptech.glide.load.DataSource
import cyvizo.worker.GlideApp
import cyvizo.worker.R
import cyvizo.worker.TheApplication
import cyvizo.worker.databinding.ItemSingleUploadableDocumentBinding
import cyvizo.worker.utils.extensions.hide
import cyvizo.worker.utils.extensions.layoutInflater
import cyvizo.worker.utils.extensions.setSingleClickListener
import cyvizo.worker.utils.extensions.show
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.engine.DiskCacheStrategy

class ViewSingleDocumentInSchedule @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated with attachToRoot set to true, so the layout becomes this FrameLayout's child and
     * needs no addView.
     */
    private val binding: ItemSingleUploadableDocumentBinding =
        ItemSingleUploadableDocumentBinding.inflate(context.layoutInflater(), this, true)


    companion object {
        enum class ViewState {
            READY_FOR_UPLOADING,
            UPLOADING_STARTED,
            UPLOADING_ENDED,
            SUCCESS,
            FAILURE,
            SERVER_ERROR_STATE,
            APPROVED
        }
    }

    /**
     * Only setState changes this value. The center-icon callback reads it at click time, not when
     * the listener is registered.
     */
    var viewState: ViewState = ViewState.READY_FOR_UPLOADING
        private set

    fun setDocumentLocalLink(filePath: String) {
        setDocumentLocalLink(File(filePath))
    }

    /**
     * The earlier request on the image view is cleared first, so a slower load started before this
     * one cannot finish later and replace this file's image.
     */
    fun setDocumentLocalLink(file: File) {
        val glide = GlideApp.with(context)
        glide.clear(binding.imgDocumentRealPhoto)
        glide.load(file).into(binding.imgDocumentRealPhoto)
        binding.imgDocumentRealPhoto.show()
    }

    /**
     * The icon is visible only in FAILURE, SERVER_ERROR_STATE and APPROVED. One handler therefore
     * serves both retry and the approved tap, and it tells them apart by the state passed in.
     */
    fun setOnCenterIconClickListener(onTouch: (ViewState, ViewSingleDocumentInSchedule) -> Unit) {
        binding.imgDocumentLoadingRetry.setSingleClickListener {
            onTouch(viewState, this)
        }
    }

    /**
     * The listener goes on the inner card, not the frame, and onClick receives this view rather
     * than the card. Passing null still installs a card listener, which then does nothing.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        binding.cardView.setSingleClickListener {
            l?.onClick(this)
        }
    }

    /**
     * setState shows the delete control in SUCCESS, FAILURE, SERVER_ERROR_STATE and APPROVED and
     * hides it while uploading. READY_FOR_UPLOADING leaves it as the previous state left it.
     */
    fun setOnDeleteListener(func: (ViewSingleDocumentInSchedule) -> Unit) {
        binding.llDocumentDelete.setSingleClickListener {
            func(this)
        }
    }

    /**
     * The memory cache and the disk cache are both skipped, so every call fetches the URL again.
     * Center-crop is applied as a default option on the request manager, not on this single
     * request.
     */
    fun setPhoto(fullUrlLink: String) {
        val glide = GlideApp.with(TheApplication.instance)
        glide.clear(binding.imgDocumentRealPhoto)

        glide
            .applyDefaultRequestOptions(RequestOptions.centerCropTransform())
            .load(fullUrlLink)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .listener(object : RequestListener<Drawable> {
                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false lets Glide set the loaded drawable on the target as usual.
                    return false
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false lets Glide apply its normal failure handling to the target.
                    return false
                }
            }).into(binding.imgDocumentRealPhoto)
        binding.imgDocumentRealPhoto.show()
    }

    /**
     * Three views are hidden first so each branch shows only what it needs. Other views keep their
     * last visibility; for example, the progress bar hidden by SERVER_ERROR_STATE is shown again
     * only by UPLOADING_STARTED.
     */
    fun setState(state: ViewState) {
        viewState = state
        binding.txtErrorUploadingFailure.hide()
        binding.imgDocumentLoadingRetry.hide()
        binding.imgProgressDocumentUploading.hide()

        // Error states get a darker overlay
        if (state != ViewState.FAILURE && state != ViewState.SERVER_ERROR_STATE) {
            binding.llExistsDocumentOverlay.setBackgroundColor(Color.parseColor("#80000000"))
        } else {
            binding.llExistsDocumentOverlay.setBackgroundColor(Color.parseColor("#CC000000"))
        }

        when (state) {
            ViewState.READY_FOR_UPLOADING -> {
                // Clearing the Glide request and then nulling the drawable removes both a pending
                // load and the displayed photo, which leaves only the placeholder.
                GlideApp.with(TheApplication.instance)
                    .clear(binding.imgDocumentRealPhoto)
                binding.imgDocumentRealPhoto.setImageDrawable(null)
                binding.imgPlaceholder.show()
                binding.llExistsDocumentOverlay.hide()
                binding.llEmptyDocumentOverlay.show()
            }
            ViewState.UPLOADING_STARTED -> {
                // Switching to the purple drawable undoes the red one a previous FAILURE may have
                // set.
                binding.progressDocumentUploading.progressDrawable = ContextCompat.getDrawable(context, R.drawable.progress_bg_purple)
                binding.llEmptyDocumentOverlay.hide()
                binding.llExistsDocumentOverlay.show()
                binding.imgProgressDocumentUploading.show()
                binding.llDocumentLoadingView.show()
                binding.progressDocumentUploading.show()
                binding.llDocumentDelete.hide()
            }
            ViewState.UPLOADING_ENDED -> {
                binding.llEmptyDocumentOverlay.hide()
                binding.llExistsDocumentOverlay.hide()
                binding.llDocumentLoadingView.hide()
                binding.llDocumentDelete.hide()
            }
            ViewState.SUCCESS -> {
                binding.llEmptyDocumentOverlay.hide()
                binding.llExistsDocumentOverlay.show()
                binding.llDocumentLoadingView.hide()
                binding.llDocumentDelete.show()
            }
            ViewState.FAILURE -> {
                binding.imgDocumentLoadingRetry.show()
                binding.txtErrorUploadingFailure.show()
                // The bar keeps its last percent but turns red, showing how far the upload got
                // before it failed.
                binding.progressDocumentUploading.progressDrawable = ContextCompat.getDrawable(context, R.drawable.progress_bg_red)
                binding.llEmptyDocumentOverlay.hide()
                binding.llExistsDocumentOverlay.show()
                binding.llDocumentLoadingView.show()
                binding.llDocumentDelete.show()
            }
            ViewState.SERVER_ERROR_STATE -> {
                binding.imgDocumentLoadingRetry.show()
                binding.txtErrorUploadingFailure.hide()
                binding.progressDocumentUploading.hide()
                binding.llEmptyDocumentOverlay.hide()
                binding.llExistsDocumentOverlay.show()
                binding.llDocumentLoadingView.show()
                binding.llDocumentDelete.show()
                // FAILURE never sets this image, so it shows whichever icon an earlier
                // SERVER_ERROR_STATE or APPROVED left, or else the layout's own.
                binding.imgDocumentLoadingRetry.setImageResource(R.drawable.ic_rotate_retry)
            }
            ViewState.APPROVED -> {
                binding.llEmptyDocumentOverlay.hide()
                binding.llExistsDocumentOverlay.show()
                binding.llDocumentLoadingView.hide()
                binding.llDocumentDelete.show()
                binding.imgDocumentLoadingRetry.show()
                binding.imgDocumentLoadingRetry.setImageResource(R.drawable.ic_google_material_done_1)
            }
        }
    }

    /**
     * This changes only the bar, not viewState. ProgressBar clamps out-of-range values to its
     * range.
     */
    fun setUploadingPercent(percent: Int) {
        binding.progressDocumentUploading.progress = percent
    }
}
