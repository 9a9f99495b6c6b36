/*
 * Lets the user attach a photo to a schedule: the photo comes from a camera screen or the system
 * image picker, is previewed at once, and is handed to ConfirmPhotoViewModel for upload, retry or
 * deletion. Every user intent goes to the view model as a ConfirmPhotoAction, and the screen
 * redraws only from the ConfirmPhotoState it observes. One-off results such as navigation,
 * fragment results and the full-screen preview arrive as side effects. The arguments carry either
 * a whole schedule or only its ID, plus a flag that is passed into the view model when it is
 * built.
 */
package cyvizo.worker.ui.schedule.jobcard.photo

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.ContentResolver
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.ImageOnly
import androidx.fragment.app.setFragmentResultListener
import pub.devrel.easypermissions.EasyPermissions
import cyvizo.worker.MAX_IMAGE_FILE_SIZE
import cyvizo.worker.MAX_IMAGE_FILE_SIZE_MB
import cyvizo.worker.R
import cyvizo.worker.databinding.FragmentConfirmDocumentBinding
import cyvizo.worker.domain.models.documents.DocumentPageModel
import cyvizo.worker.domain.models.schedule.ScheduleModel
import cyvizo.worker.ui.base.BaseFragment
import cyvizo.worker.ui.common.dialog.CustomDialogCreator
import cyvizo.worker.ui.home.PickFileSourceDialog
import cyvizo.worker.ui.home.jobs.reservation.FullScreenViewDialog
import cyvizo.worker.utils.DocumentUtils
import cyvizo.worker.utils.extensions.disable
import cyvizo.worker.utils.extensions.getParcelableModel
import cyvizo.worker.utils.extensions.hide
import cyvizo.worker.utils.extensions.setSingleClickListener
import cyvizo.worker.utils.extensions.show
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.orbitmvi.orbit.viewmodel.observe
import unnamed.PhotoLegalCaptureFragment
import java.io.File
import java.io.FileOutputStream

/**
 * Implements the EasyPermissions callbacks so the permission request in
 * checkPermissionsAndRunCamera can report back here.
 */
class ConfirmPhotoFragment : BaseFragment(R.layout.fragment_confirm_document), EasyPermissions.PermissionCallbacks {
    companion object {
        private const val KEY_ARG_BUNDLE_SCHEDULE_MODEL = "KEY_ARG_BUNDLE_SCHEDULE_MODEL"
        private const val KEY_ARG_BUNDLE_SCHEDULE_ID = "KEY_ARG_BUNDLE_SCHEDULE_ID"
        private const val FRAGMENT_UPDATE_PREVIOUS_SCREEN_KEY = "FRAGMENT_UPDATE_PREVIOUS_SCREEN_KEY"

        const val FRAGMENT_CONFIRM_PHOTO_RESULT_KEY = "confirm_photo_fragment"
        const val FRAGMENT_HAS_CONFIRM_PHOTO_RESULT_BUNDLE_KEY =
            "FRAGMENT_HAS_CONFIRM_PHOTO_RESULT_BUNDLE_KEY"

        /**
         * Bundle for a caller that already holds the schedule; onViewCreated then sends
         * InitViewModelWithPreload instead of loading by ID. updatePreviousScreen defaults to
         * false.
         */
        fun getArgs(schedule: ScheduleModel, updatePreviousScreen: Boolean = false) = Bundle().apply {
            putParcelable(KEY_ARG_BUNDLE_SCHEDULE_MODEL, schedule)
            putBoolean(FRAGMENT_UPDATE_PREVIOUS_SCREEN_KEY, updatePreviousScreen)
        }

        /**
         * Bundle for a caller with only the ID; the view model is then started with InitViewModel
         * and that ID.
         */
        fun getArgs(scheduleId: String, updatePreviousScreen: Boolean = false) = Bundle().apply {
            putString(KEY_ARG_BUNDLE_SCHEDULE_ID, scheduleId)
            putBoolean(FRAGMENT_UPDATE_PREVIOUS_SCREEN_KEY, updatePreviousScreen)
        }

        private fun Bundle?.getScheduleFromArgs() = this?.getParcelableModel(
            KEY_ARG_BUNDLE_SCHEDULE_MODEL,
            ScheduleModel::class.java
        )

        /**
         * Throws when no ID was put, so it is read only after getScheduleFromArgs has returned
         * null, as onViewCreated does.
         */
        private fun Bundle?.getScheduleIdFromArgs() =
            this?.getString(KEY_ARG_BUNDLE_SCHEDULE_ID) ?: throw Exception("KEY_ARG_BUNDLE_SCHEDULE_ID is empty")

        /**
         * Yields false both for a null bundle and for a missing key.
         */
        private fun Bundle?.getUpdatePreviousScreen() =
            this?.getBoolean(FRAGMENT_UPDATE_PREVIOUS_SCREEN_KEY, false) ?: false

    }

    /**
     * Koin builds the view model lazily with the update flag as its single parameter. Because the
     * lambda reads arguments, the first access must come after the arguments are set, which holds
     * in onViewCreated.
     */
    private val viewModel: ConfirmPhotoViewModel by viewModel(parameters = {
        arguments.getUpdatePreviousScreen().let { parametersOf(it) }
    })

    private val documentUtils: DocumentUtils by inject()
    private lateinit var binding: FragmentConfirmDocumentBinding

    /**
     * Kept so that a new rotation can cancel one that is still running.
     */
    private var arrowAnimator: Animator? = null

    /**
     * The animation always starts from the value passed as from, and callers pass the view's
     * current rotation, so a reversal midway continues smoothly. For example, an arrow caught at
     * 90° when the target flips to 0 is cancelled and animated 90→0 over 300 ms instead of
     * jumping.
     */
    private fun animateArrow(view: View, from: Float, to: Float) {
        arrowAnimator?.cancel()
        arrowAnimator = ObjectAnimator.ofFloat(view, View.ROTATION, from, to).apply {
            duration = 300
            start()
        }
    }

    /**
     * Registered as a property initializer because AndroidX requires result launchers to be
     * registered before the fragment is created. A null result, such as when the picker is closed
     * without a choice, is ignored.
     */
    private val photoPicker = registerForActivityResult(
        ActivityResultContracts.PickVisualMedia()
    ) { result ->
        result?.let { parseResult(it) }
    }

    /**
     * Checks every permission in the list. Only when all are held does it open the capture screen;
     * otherwise it asks for them with a rationale string and request code 10003, and the outcome
     * comes back through onPermissionsGranted.
     */
    private fun checkPermissionsAndRunCamera() {
        if (EasyPermissions.hasPermissions(requireActivity(), *documentUtils.getPermissionsForDownloadDocument())) {
            navigator().pushFragment(PhotoLegalCaptureFragment())
        } else {
            EasyPermissions.requestPermissions(
                this,
                requireContext().getString(R.string.request_camera_permission_content),
                10003,
                *documentUtils.getPermissionsForDownloadDocument()
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is lateinit and created here, so handleState and every click handler depend
        // on onCreateView having run first.
        binding = FragmentConfirmDocumentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner so state and side effects stop arriving once the view is
        // destroyed, and binding is only touched on a live view.
        viewModel.observe(
            lifecycleOwner = viewLifecycleOwner,
            state = ::handleState,
            sideEffect = ::handleSideEffect
        )
        with(binding) {
            // The send button and the header back arrow both end in OnBackPressed; the view model
            // decides what that does.
            btnSendPhoto.setSingleClickListener { handleBackPress() }
            existDocumentPlaceHolder.setOnClickListener {
                viewModel.uiAction(ConfirmPhotoAction.GetPhotoLink)
            }
        }
        // A preloaded schedule wins. Only when it is absent is the ID read, and that read throws
        // if the ID is missing too.
        arguments.getScheduleFromArgs()?.also {
            viewModel.uiAction(ConfirmPhotoAction.InitViewModelWithPreload(it))
        } ?: viewModel.uiAction(ConfirmPhotoAction.InitViewModel(arguments.getScheduleIdFromArgs()))

        binding.docHeader.setBackClickListener {
            handleBackPress()
        }

        binding.docPlaceholder.setText(
            getString(R.string.primary_button_upload_doc)
        )
        binding.docPlaceholder.setOnClickListener {
            PickFileSourceDialog.newInstance().show(
                childFragmentManager,
                "PFSD"
            )
        }
        // Captured before the listener is set, so a first update that matches the current state
        // does not animate.
        var prevState = binding.expandHowToKnowRequisites.state
        // rotate the arrow only when the expansion state changes
        binding.expandHowToKnowRequisites.setOnExpansionUpdateListener { _, newState ->
            if (newState != prevState) {
                prevState = newState
                when (newState) {
                    // Each change aims at a fixed angle from wherever the arrow is now: state 1
                    // turns it to 0° and state 2 to 180°. Any other state leaves the arrow alone.
                    1 -> animateArrow(
                        binding.imgExpandableRequisites,
                        binding.imgExpandableRequisites.rotation,
                        0f
                    )

                    2 -> animateArrow(
                        binding.imgExpandableRequisites,
                        binding.imgExpandableRequisites.rotation,
                        180f
                    )
                }
            }
        }

        binding.expandHeaderContainer.setOnClickListener { binding.expandHowToKnowRequisites.toggle() }
        binding.txtHowItWorks.setOnClickListener { binding.expandHowToKnowRequisites.toggle() }
        binding.existDocumentPlaceHolder.apply {
            setOnCenterIconClickListener { _, _ ->
                viewModel.uiAction(ConfirmPhotoAction.RetryUploadPhoto)
            }
            setOnDeleteListener {
                viewModel.uiAction(ConfirmPhotoAction.DeletePhoto)
            }
        }

        setResultListeners()
    }


    /**
     * The camera result carries a file path string that parsePath uploads; the pick result carries
     * an enum ordinal.
     */
    private fun setResultListeners() {
        setFragmentResultListener("camera_fragment") { _, bundle ->
            parsePath(bundle.getString("FRAGMENT_CAMERA_BUNDLE_KEY", ""))
        }
        setFragmentResultListener("key") { _, bundle ->
            when (PickFileSourceDialog.PickResult.values()[bundle.getInt("bundle", 0)]) {
                PickFileSourceDialog.PickResult.CAMERA -> {
                    checkPermissionsAndRunCamera()
                }

                PickFileSourceDialog.PickResult.FILE -> Unit

                PickFileSourceDialog.PickResult.GALLERY -> {
                    photoPicker.launch(
                        PickVisualMediaRequest(
                            mediaType = ImageOnly,
                        )
                    )
                }
            }
        }
    }

    /**
     * Redraws the placeholders from scratch on each emission: a present existDocument shows the
     * filled placeholder, otherwise the empty upload placeholder is shown. The binding is returned
     * as is.
     */
    private fun handleState(state: ConfirmPhotoState): FragmentConfirmDocumentBinding {
        state.existDocument?.run {
            binding.docPlaceholder.hide()
            binding.existDocumentPlaceHolder.show()
            // The photo is replaced only when a remote URL exists, so a local preview set by
            // parsePath or parseResult stays visible until then.
            photoFullUrlLink?.also { binding.existDocumentPlaceHolder.setPhoto(it) }
            // Here this.state is the existDocument's own state, not the ConfirmPhotoState
            // parameter, which the run block shadows.
            binding.existDocumentPlaceHolder.setState(this.state)
            binding.existDocumentPlaceHolder.setUploadingPercent(loadingProgress)
        } ?: run {
            binding.docPlaceholder.show()
            binding.existDocumentPlaceHolder.hide()
        }
        binding.btnSendPhoto.isEnabled = state.isSendButtonEnabled
        return binding
    }

    private fun handleSideEffect(sideEffect: ConfirmPhotoSideEffect) {
        when (sideEffect) {
            is ConfirmPhotoSideEffect.Navigation -> navigator().pushFragment(sideEffect.destination)
            ConfirmPhotoSideEffect.NavigateBack -> navigator().popFragment()
            is ConfirmPhotoSideEffect.SetFragmentResult -> {
                // Sent through parentFragmentManager under whatever request key the view model
                // chose, so it reaches listeners registered with this fragment's own manager.
                parentFragmentManager.setFragmentResult(sideEffect.requestKey, sideEffect.result)
            }

            is ConfirmPhotoSideEffect.ShowFullScreenDialog -> {
                showFullScreenDialog(sideEffect.fileUrl)
            }
        }
    }

    /**
     * Shows the local file at once, before any new state arrives, then asks the view model to
     * upload it as an image.
     */
    private fun parsePath(data: String?) {
        data?.also {
            binding.existDocumentPlaceHolder.setDocumentLocalLink(it)
            binding.docPlaceholder.hide()
            binding.existDocumentPlaceHolder.show()
            viewModel.uiAction(
                ConfirmPhotoAction.UploadPhoto(
                    File(it), DocumentPageModel.FileType.IMAGE
                )
            )
        }
    }

    /**
     * Copies the picked content into the cache directory so the upload works on a File rather than
     * on the content URI. The millisecond timestamp keeps file names distinct between picks.
     * Nothing happens when the fragment has no context.
     */
    private fun parseResult(uri: Uri) {
        context?.apply {
            val resolver: ContentResolver = contentResolver

            // copy selected file to cache
            val file = File(
                cacheDir,
                "document_${System.currentTimeMillis()}"
            )
            // When the resolver returns no stream, nothing is copied into the file.
            resolver.openInputStream(uri)?.use { input ->
                FileOutputStream(file).use { output ->
                    input.copyTo(output)
                }
            }

            // files larger than 10 MB are rejected
            if (file.length() > MAX_IMAGE_FILE_SIZE) {
                // The size check uses 10 × 1024 × 1024 bytes; the megabytes passed here are only
                // the figure shown to the user.
                CustomDialogCreator.makeDialog(
                    context = requireContext(),
                    title = getString(R.string.select_document_too_large_title),
                    message = getString(
                        R.string.select_document_too_large_content,
                        MAX_IMAGE_FILE_SIZE_MB
                    ),
                    positiveButton = CustomDialogCreator.ButtonData(
                        text = getString(R.string.ok),
                        onClick = { it.dismiss() },
                    ),
                    negativeButton = null,
                ).show()
            } else {
                // Same immediate preview and upload as parsePath, but for the cached copy.
                binding.existDocumentPlaceHolder.setDocumentLocalLink(file)
                binding.docPlaceholder.hide()
                binding.existDocumentPlaceHolder.show()
                viewModel.uiAction(ConfirmPhotoAction.UploadPhoto(file, DocumentPageModel.FileType.IMAGE))
            }
        }
    }

    /**
     * EasyPermissions can call this when only some of the requested permissions were granted, so
     * the full list is checked again before the capture screen opens.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        if (EasyPermissions.hasPermissions(requireActivity(), *documentUtils.getPermissionsForDownloadDocument())) {
            navigator().pushFragment(PhotoLegalCaptureFragment())
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
    }

    /**
     * Returning true marks the press as consumed; any actual pop comes later through the
     * NavigateBack side effect.
     */
    override fun handleBackPress(): Boolean {
        viewModel.uiAction(ConfirmPhotoAction.OnBackPressed)
        return true
    }

    /**
     * hideDelete is false, so the delete action stays visible. The dialog is shown in
     * childFragmentManager under a fixed tag.
     */
    private fun showFullScreenDialog(link: String) {
        // The dialog's delete action changes the views, disables sending and sends
        // ConfirmPhotoAction.DeletePhoto.
        FullScreenViewDialog(
            docName = getString(R.string.confirm_bank_account_title),
            docLink = link,
            fileType = DocumentPageModel.FileType.IMAGE,
            hideDelete = false,
            onDelete = {
                viewModel.uiAction(ConfirmPhotoAction.DeletePhoto)
                binding.existDocumentPlaceHolder.hide()
                binding.docPlaceholder.show()
                binding.btnSendPhoto.disable()
                it.dismiss()
            }
        ).show(childFragmentManager, "TAG_FULL_SCREEN_VIEW_DIALOG")
    }
}
