/*
 * Shows one uploadable document as a tile: a placeholder or the real photo, the document name on
 * two overlays, and upload progress with retry and delete controls. Callers load images through
 * `setDocumentLink` or `setDocumentPlaceholder`, then drive the tile with `setState` as an upload
 * moves along, feeding progress through `setUploadingPercent`. Each image load first clears the
 * earlier Glide request on its target view, so a late result cannot overwrite a newer one. Click
 * handling goes through inner views using `setSingleClickListener`, not through the frame itself.
 */
package cyvizo.worker.ui.view.home

import com.bumptech.glide.request.RequestOptions

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import cyvizo.worker.GlideApp
import cyvizo.worker.R
import cyvizo.worker.TheApplication
import cyvizo.worker.databinding.ItemSingleUploadableDocumentBinding
import cyvizo.worker.ui.profile.documents.models.PageViewState
import cyvizo.worker.ui.profile.documents.models.UserDocument
import cyvizo.worker.utils.extensions.hide
import cyvizo.worker.utils.extensions.layoutInflater
import cyvizo.worker.utils.extensions.setSingleClickListener
import cyvizo.worker.utils.extensions.show

class ViewSingleDocumentInDocuments @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: ItemSingleUploadableDocumentBinding

    var imageSize = 0

    var documentId = ""

    init {
        binding = ItemSingleUploadableDocumentBinding.inflate(context.layoutInflater(), this, true)
    }

    /**
     * The `when` produces a Glide request for either document kind, and `into` is applied to
     * whichever one was built. Server files get a centre-crop transform through the request
     * manager's default options, while local files are loaded without it.
     */
    fun setDocumentLink(document: UserDocument) {
        val glideRequests = GlideApp.with(context)

        glideRequests.clear(binding.imgDocumentRealPhoto)

        when (document) {
            is UserDocument.ServerFile ->
                glideRequests.applyDefaultRequestOptions(RequestOptions.centerCropTransform())
                        .load(document.link)
            is UserDocument.LocalFile ->
                glideRequests.load(document.file)
        }
                .into(binding.imgDocumentRealPhoto)

        // The photo view is made visible as soon as the load starts, even before the image
        // arrives.
        binding.imgDocumentRealPhoto.show()
    }

    /**
     * Both overlays get the same name, so whichever overlay `setState` shows displays it.
     */
    fun setDocumentName(name: String) {
        binding.txtEmptyDocumentOverlayName.text = name
        binding.txtExistsDocumentOverlayName.text = name
    }

    /**
     * `dontTransform` stops Glide from applying any transformation to the placeholder image.
     */
    fun setDocumentPlaceholder(url: String) {
        val glideRequests = GlideApp.with(context)
        glideRequests.clear(binding.imgPlaceholder)
        glideRequests.load(url)
                .dontTransform()
                .into(binding.imgPlaceholder)
    }

    /**
     * This icon doubles as the retry, approved and refresh indicator, depending on the state set
     * in `setState`. The callback fires in all of those states whenever the icon is visible.
     */
    fun setOnCenterIconClickListener(onTouch: () -> Unit) {
        binding.imgDocumentLoadingRetry.setSingleClickListener {
            onTouch.invoke()
        }
    }

    /**
     * Clicks are taken from the inner card but reported with this outer view as the source.
     * Passing null still installs a card listener, which then does nothing.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        binding.cardView.setSingleClickListener {
            l?.onClick(this@ViewSingleDocumentInDocuments)
        }
    }

    fun setOnDeleteListener(onTouch: () -> Unit) {
        binding.llDocumentDelete.setSingleClickListener {
            onTouch.invoke()
        }
    }

    /**
     * The three reset views start hidden on every call. Other views keep whatever an earlier state
     * set unless the branch touches them. For example, after `SERVER_ERROR_STATE` hides the
     * progress bar, only `UPLOADING_STARTED` shows it again.
     */
    fun setState(state: PageViewState) {
        binding.txtErrorUploadingFailure.hide()
        binding.imgDocumentLoadingRetry.hide()
        binding.imgProgressDocumentUploading.hide()

        // The two failure states share one overlay colour, and every other state uses a second
        // colour.
        if (state == PageViewState.FAILURE || state == PageViewState.SERVER_ERROR_STATE) {
            binding.llExistsDocumentOverlay.setBackgroundColor(Color.parseColor("#CC000000"))
        } else {
            binding.llExistsDocumentOverlay.setBackgroundColor(Color.parseColor("#80000000"))
        }

        when (state) {
            PageViewState.SUCCESS -> {
                binding.llEmptyDocumentOverlay.hide()
                binding.llExistsDocumentOverlay.show()
                binding.llDocumentLoadingView.hide()

                binding.llDocumentDelete.show()
            }
            PageViewState.UPLOADING_STARTED -> {
                // The progress drawable is reset to blue here because `FAILURE` swaps it to red.
                // Without this reset, a retried upload would keep the red bar.
                binding.progressDocumentUploading.progressDrawable = ContextCompat.getDrawable(context, R.drawable.progress_bg_blue)
                binding.llEmptyDocumentOverlay.hide()
                binding.llExistsDocumentOverlay.show()
                binding.imgProgressDocumentUploading.show()
                binding.llDocumentLoadingView.show()
                binding.progressDocumentUploading.show()
                binding.llDocumentDelete.hide()
            }
            // This branch hides both overlays, the loading view and delete, leaving only the image
            // layers visible.
            PageViewState.UPLOADING_ENDED -> {
                //TODO should i do it?
                binding.llEmptyDocumentOverlay.hide()
                binding.llExistsDocumentOverlay.hide()
                binding.llDocumentLoadingView.hide()
                binding.llDocumentDelete.hide()
            }
            PageViewState.FAILURE -> {
                binding.imgDocumentLoadingRetry.show()
                binding.imgDocumentLoadingRetry.setImageResource(R.drawable.ic_rotate_retry)
                binding.txtErrorUploadingFailure.show()
                binding.progressDocumentUploading.progressDrawable = ContextCompat.getDrawable(context, R.drawable.progress_bg_red)
                binding.llEmptyDocumentOverlay.hide()
                binding.llExistsDocumentOverlay.show()
                binding.llDocumentLoadingView.show()
                binding.llDocumentDelete.show()
            }
            PageViewState.READY_FOR_UPLOADING -> {
                // The real photo is cleared through the application-level Glide manager and its
                // drawable is nulled. This lets the placeholder and the empty overlay show
                // through.
                GlideApp.with(TheApplication.instance).clear(binding.imgDocumentRealPhoto)
                binding.imgDocumentRealPhoto.setImageDrawable(null)

                binding.imgPlaceholder.show()
                binding.llExistsDocumentOverlay.hide()
                binding.llEmptyDocumentOverlay.show()
            }

            // The retry icon view is reused to show the approved icon, and delete stays available.
            PageViewState.APPROVED -> {
                binding.llEmptyDocumentOverlay.hide()
                binding.llExistsDocumentOverlay.show()
                binding.llDocumentLoadingView.hide()
                binding.llDocumentDelete.show()
                binding.imgDocumentLoadingRetry.show()

                binding.imgDocumentLoadingRetry.setImageResource(R.drawable.ic_approved)
            }
            // Unlike `FAILURE`, this state keeps the loading view but hides the progress bar and
            // the failure text, and shows a refresh icon.
            PageViewState.SERVER_ERROR_STATE -> {
                binding.imgDocumentLoadingRetry.show()
                binding.txtErrorUploadingFailure.hide()
                binding.progressDocumentUploading.hide()
                binding.llEmptyDocumentOverlay.hide()
                binding.llExistsDocumentOverlay.show()
                binding.llDocumentLoadingView.show()
                binding.llDocumentDelete.show()

                binding.imgDocumentLoadingRetry.setImageResource(R.drawable.ic_refresh_white)
            }
        }
    }

    /**
     * The value is written straight to the progress bar, so its meaning depends on the bar's
     * maximum as defined in the layout.
     */
    fun setUploadingPercent(percent: Int) {
        binding.progressDocumentUploading.progress = percent
    }
}
