/*
 * Shows the user's required document groups as blocks of page tiles and turns taps, picker results
 * and permission results into view model actions. The view model drives the screen through two
 * streams observed in onViewCreated: state, which rebuilds the whole block list on each emission,
 * and one-off side effects, which navigate, open or close dialogs and bottom sheets, and show
 * toasts or errors. Photos and scans come back through fragment result listeners keyed by strings.
 * Gallery picks are copied into the cache directory before being handed on as a file. Camera use
 * is gated on permissions requested through EasyPermissions, whose system result is forwarded from
 * onRequestPermissionsResult.
 */
package cyvizo.worker.ui.profile.documents

import android.content.ContentResolver
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.setFragmentResultListener
import com.afollestad.materialdialogs.MaterialDialog
import java.io.File
import cyvizo.worker.R.color
import cyvizo.worker.R.font
import cyvizo.worker.R.layout
import cyvizo.worker.R.string
import cyvizo.worker.data.core.network.client.UrlProvider
import cyvizo.worker.databinding.FragmentUploadDocumentsFromReserveBinding
import cyvizo.worker.domain.models.common.DocumentGroupType
import cyvizo.worker.ui.base.BaseDialogFragment
import cyvizo.worker.ui.common.dialog.CustomDialogCreator
import cyvizo.worker.ui.common.models.toPlaneString
import cyvizo.worker.ui.home.PickFileSourceDialog
import cyvizo.worker.ui.home.jobs.reservation.FullScreenViewDialog
import cyvizo.worker.ui.legal.BaseLegalFragment
import cyvizo.worker.ui.profile.documents.models.DocumentListAction
import cyvizo.worker.ui.profile.documents.models.DocumentListFlowState
import cyvizo.worker.ui.profile.documents.models.DocumentListSideEffect
import cyvizo.worker.ui.profile.documents.models.DocumentListState
import cyvizo.worker.ui.view.home.ViewDocumentsBlock
import cyvizo.worker.utils.DocumentUtils
import cyvizo.worker.utils.Link
import cyvizo.worker.utils.extensions.dp
import cyvizo.worker.utils.extensions.getParcelableModel
import cyvizo.worker.utils.extensions.getWidthAndHeightOfScreen
import cyvizo.worker.utils.extensions.popTo
import cyvizo.worker.utils.extensions.setSingleClickListener
import cyvizo.worker.utils.extensions.setUiText
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.orbitmvi.orbit.viewmodel.observe
import pub.devrel.easypermissions.EasyPermissions

/**
 * Implements PermissionCallbacks so that EasyPermissions can report grant or denial back to this
 * fragment after a request made in checkPermissionsAndRunCamera.
 */
class DocumentsListFragment : BaseDialogFragment(layout.fragment_upload_documents_from_reserve), EasyPermissions.PermissionCallbacks {

    private lateinit var binding: FragmentUploadDocumentsFromReserveBinding
    /**
     * The view model is built with the flow state read from the arguments, and fromArgs throws
     * when it is missing, so instances must come from newInstance.
     */
    private val viewModel: DocumentsListViewModel by viewModel { parametersOf(requireArguments().fromArgs()) }
    private val documentUtils: DocumentUtils by inject()
    /**
     * Holds the currently open MaterialDialog so that a later ShowDialog can dismiss it first and
     * CloseDialog can close it.
     */
    private var dialog: MaterialDialog? = null
    /**
     * Kept only so that CloseFullScreenDialog can dismiss the preview that ShowFullScreenDialog
     * opened.
     */
    private var docPreviewDialog: FullScreenViewDialog? = null
    /**
     * A single builder serves both showing and dismissing the error-advice bottom sheet, so
     * CloseDocErrorBottomSheet acts on the sheet this builder last showed.
     */
    private val docErrorAdviceBuilder = DocErrorAdviceBottomDialogFragment.DocumentBuilder()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is created here and later read by the state handler, so onViewCreated must
        // not run before this.
        binding = FragmentUploadDocumentsFromReserveBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * When every permission is already held, the photo action goes straight to the view model;
     * otherwise it is sent later from onPermissionsGranted once the request succeeds.
     */
    private fun checkPermissionsAndRunCamera() {
        if (EasyPermissions.hasPermissions(requireActivity(), *documentUtils.getPermissionsForDownloadDocument())) {
            viewModel.uiAction(DocumentListAction.MakePhotoButtonPressed)
        } else {
            // The request code and rationale text go to EasyPermissions, which passes the code
            // back to the permission callbacks.
            EasyPermissions.requestPermissions(
                this,
                getString(string.permission_request_storage_rationale),
                10003,
                *documentUtils.getPermissionsForDownloadDocument()
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner keeps state and side-effect handling tied to the
        // view's lifetime, so binding is never touched after the view is destroyed.
        viewModel.observe(viewLifecycleOwner, state = ::handleState, sideEffect = ::handleSideEffect)
        with(binding) {
            btnDocListDone.setSingleClickListener { viewModel.uiAction(DocumentListAction.SaveButtonPressed) }
            // With the current handleBackPress, which sends BackButtonPressed and returns true,
            // the fallback after it never runs, so the action is sent exactly once per tap.
            reserveHeader.setBackClickListener { if(!handleBackPress()) viewModel.uiAction(DocumentListAction.BackButtonPressed) }
        }
        // Both setup calls need the created view, since the result listeners are bound to
        // viewLifecycleOwner.
        setExpandableHeader()
        setResultListeners()
    }

    private fun handleSideEffect(sideEffect: DocumentListSideEffect) {
        when (sideEffect) {
            is DocumentListSideEffect.NavigateBack -> {
                // A null target means a plain pop; otherwise the stack is popped back to a
                // fragment of the target's class, passing the bottom bar item to select.
                if(sideEffect.fragment == null) navigator().popFragment() else
                    navigator().popTo(requireActivity(), sideEffect.fragment.javaClass, sideEffect.selectBottomBarId)
            }
            is DocumentListSideEffect.Navigation -> navigator().pushFragment(sideEffect.destination)
            is DocumentListSideEffect.ShowDocErrorBottomSheet -> {
                // Tapping the link in the advice text only reports DocErrorLinkPressed; the view
                // model decides what follows.
                val onClick = object: ClickableSpan() {
                    override fun onClick(p0: View) {
                        viewModel.uiAction(DocumentListAction.DocErrorLinkPressed)
                    }
                }
                docErrorAdviceBuilder
                    .setTitle(sideEffect.content.title)
                    .setEmoji(sideEffect.emoji.toPlaneString(requireContext()))
                    .setContent(
                        if(sideEffect.content.link == null)
                            SpannableString(sideEffect.content.advice)
                        else {
                            // Advice with a link is built as one linked span, using "$" as the
                            // insertion symbol, the link's text, red colouring and the span above;
                            // advice without a link stays plain text.
                            Link.composeLinksSpannableText(
                                text = sideEffect.content.advice,
                                insertionSymbol = "$",
                                links = listOf(Link(
                                    text = sideEffect.content.link!!.text,
                                    color = getContextCompatColor(color.red_100),
                                    clickableSpan = onClick
                                ))
                            )
                        }
                    ).show(childFragmentManager)
            }
            // Dismisses through the same builder that showed the sheet.
            DocumentListSideEffect.CloseDocErrorBottomSheet -> docErrorAdviceBuilder.dismiss()
            DocumentListSideEffect.ShowSourcePicker -> PickFileSourceDialog
                .newInstance()
                .show(childFragmentManager, "PFSD")
            is DocumentListSideEffect.ShowDialog -> {
                // Closing the previous dialog first means replacing the field never leaves an
                // older dialog open without a reference.
                dialog?.dismiss()
                dialog = CustomDialogCreator.makeDialog(
                    context = requireContext(),
                    title = sideEffect.title,
                    message = sideEffect.message,
                    positiveButton = sideEffect.positiveButtonText?.let {
                        // Each button sends the side effect's type back so the view model knows
                        // which dialog was answered; a null button text means that button is left
                        // out.
                        CustomDialogCreator.ButtonData(it, onClick = {viewModel.uiAction(DocumentListAction.DialogPositiveButtonPressed(sideEffect.type))})
                    },
                    negativeButton = sideEffect.negativeButtonText?.let {
                        CustomDialogCreator.ButtonData(it, onClick = {viewModel.uiAction(DocumentListAction.DialogNegativeButtonPressed(sideEffect.type))})
                    },
                    customTypefaces = sideEffect.customTypefaces
                )
                dialog!!.show()
            }
            DocumentListSideEffect.CloseDialog -> dialog?.dismiss()
            is DocumentListSideEffect.ShowFullScreenDialog -> {
                // A new preview is created each time, and its delete callback carries the docId
                // captured from this side effect.
                docPreviewDialog = FullScreenViewDialog(
                    docName = sideEffect.docName,
                    docLink = sideEffect.docLink,
                    fileType = sideEffect.fileType,
                    onDelete = {viewModel.uiAction(DocumentListAction.DocumentPageDeleteButtonPressed(sideEffect.docId))}
                )
                docPreviewDialog?.show(childFragmentManager, "TAG_FULL_SCREEN_VIEW_DIALOG")
            }
            // Only the most recently opened preview can be closed this way.
            DocumentListSideEffect.CloseFullScreenDialog -> docPreviewDialog?.dismiss()
            is DocumentListSideEffect.ShowToast -> Toast.makeText(requireContext(), sideEffect.text.toPlaneString(requireContext()), Toast.LENGTH_SHORT).show()
            is DocumentListSideEffect.ShowError -> showError(sideEffect.throwable, binding.root)
        }
    }

    /**
     * The container is cleared and refilled with one block per subgroup of each group, so two
     * groups with one and three subgroups yield four blocks.
     */
    private fun handleState(state: DocumentListState) = binding.apply {

        txtReserveJobUploadDocsHeader.setUiText(state.headerText)
        btnDocListDone.setEnabled(state.isSaveButtonEnable)

        llContainerForDocGroups.removeAllViews()

        state.documents.forEach { uiModel ->
            val docGroup = uiModel.docGroup
            uiModel.subgroups.forEach { subgroup ->
                val block = ViewDocumentsBlock(requireContext())
                // Only the first element of the screen size pair, the width, is passed on.
                block.setScreenWidth(requireActivity().getWidthAndHeightOfScreen().first)
                block.setBlockName(docGroup, subgroup.name)
                // Passes the subgroup's user photo count and its total page count.
                block.updateCount(subgroup.userPhotoCount(), subgroup.pages.size)
                // The block's error look follows whether any page in this subgroup has a server
                // error.
                block.updateErrorState(subgroup.hasServerErrorInBlock())

                // Only medical blocks get a description tap, which opens the legal page at the
                // medical documents address.
                if (docGroup == DocumentGroupType.MEDICAL) {
                    block.setDescriptionClickListenerForMedical {
                        navigator().pushFragment(
                            BaseLegalFragment.newInstance(
                                UrlProvider.howToGetMedicalDocuments()
                            )
                        )
                    }
                }


                // The block is cleared before the subgroup's pages are added.
                block.clear()
                subgroup.pages.forEach { page ->
                    val view = block.addSingleDocView()
                    // Listeners below read view.documentId when clicked rather than capturing
                    // page, so they report whatever id the view holds at that time.
                    view.documentId = page.id
                    view.setDocumentName(page.name)
                    view.setDocumentPlaceholder(page.placeholderUrl)
                    // A user link is set only when present; otherwise the view keeps just the
                    // placeholder set above.
                    page.userUrl?.let { view.setDocumentLink(it) }
                    view.setState(page.viewState)

                    view.setUploadingPercent(page.loadingProgress)
                    view.setOnCenterIconClickListener {
                        viewModel.uiAction(DocumentListAction.DocumentPageCenterIconPressed(view.documentId))
                    }
                    view.setSingleClickListener {
                        viewModel.uiAction(DocumentListAction.DocumentPagePressed(view.documentId))
                    }
                    view.setOnDeleteListener {
                        viewModel.uiAction(DocumentListAction.DocumentPageDeleteButtonPressed(view.documentId))
                    }
                }
                // The block is added before its params are read, because the LinearLayout supplies
                // LinearLayout.LayoutParams when adding it.
                llContainerForDocGroups.addView(block)
                val params = (block.layoutParams as LinearLayout.LayoutParams)
                // childCount above one means this is not the first block, so the first block has
                // no top margin and, for example, the third block gets 24 dp.
                if (llContainerForDocGroups.childCount > 1)
                    // 24 dp are converted to pixels by dp.
                    params.topMargin = 24.dp
                // Assigning the params back makes the layout apply the changed margin.
                block.layoutParams = params
            }
        }
    }

    companion object {
        /**
         * Bundle key under which the flow state is stored by getArgs and read by fromArgs.
         */
        private const val KEY_ARG_DOCUMENT_LIST_FLOW_STATE = "KEY_ARG_DOCUMENT_LIST_FLOW_STATE"

        /**
         * Throws when the arguments hold no flow state, which fails view model creation.
         */
        private fun Bundle.fromArgs(): DocumentListFlowState {
            return this.getParcelableModel(KEY_ARG_DOCUMENT_LIST_FLOW_STATE, DocumentListFlowState::class.java)
                ?: throw Exception("DocumentsListFragment flow state is null")
        }

        private fun getArgs(
            flowState: DocumentListFlowState
        ): Bundle {
            // Because requiredDocs is reassigned on the given object, the caller's flowState also
            // loses SNILS, not only the parcelled copy.
            return Bundle().apply {
                // SNILS is never requested on this screen
                flowState.requiredDocs = flowState.requiredDocs.filter { it != DocumentGroupType.SNILS }
                putParcelable(KEY_ARG_DOCUMENT_LIST_FLOW_STATE, flowState)
            }
        }

        /**
         * Builds the fragment with its flow state placed in the arguments.
         */
        fun newInstance(
            flowState: DocumentListFlowState
        ) = DocumentsListFragment().apply {
            arguments = getArgs(flowState)
        }
    }


    /**
     * Styles the upload-failed expandable header so that its keyword is red, and makes a message
     * tap open the documents details page.
     */
    private fun setExpandableHeader() {
        binding.expandUploadFailed.apply {
            // Change text to emphasise the keyword
            val message = Link.composeLinksSpannableText(
                text = getString(string.lost_photo_expand_message_base),
                insertionSymbol = getString(string.lost_photo_expand_message_keyword),
                links = listOf(Link(
                    text = getString(string.lost_photo_expand_message_keyword),
                    color = ContextCompat.getColor(requireContext(), color.red_100)
                ))
            )
            // Applies the semibold font across the whole message; getFont's result is asserted
            // non-null, so a missing font throws here.
            message.setSpan(
                ResourcesCompat.getFont(requireContext(), font.sf_text_semibold)!!, 0, message.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            messageText = message
            // Open the documents details page
            setMessageClickListener {
                navigator().pushFragment(BaseLegalFragment.newInstance(UrlProvider.moreDetailsInDocuments))
            }
        }
    }

    private fun setResultListeners() {
        // This listener is registered on the activity's fragment manager rather than this
        // fragment's, with the view's lifecycle as owner.
        activity?.supportFragmentManager?.let {
            it.setFragmentResultListener(
                "KEY_RESULT_DOC_ERROR_ADVICE",
                this@DocumentsListFragment.viewLifecycleOwner
            ) { _, bundle ->
                if (bundle.getBoolean("KEY_BUNDLE_LOAD_NEW_DOC", false))
                    // The upload action is sent only when the result bundle carries a true
                    // load-new-document flag; a missing flag counts as false.
                    viewModel.uiAction(DocumentListAction.DocErrorUploadButtonPressed)
            }
        }

        setFragmentResultListener("detect_passport_fragment") { _, bundle ->
            val path = bundle.getString("FRAGMENT_DETECT_RESULT_PATH_BUNDLE_KEY", "")
            // A passport scan result and a camera result both become DocumentMade with the
            // returned path.
            viewModel.uiAction(DocumentListAction.DocumentMade(path))
        }

        setFragmentResultListener("camera_fragment") { _, bundle ->
            val path = bundle.getString("FRAGMENT_CAMERA_BUNDLE_KEY", "")
            viewModel.uiAction(DocumentListAction.DocumentMade(path))
        }

        // The picked source arrives as an ordinal into PickResult.entries; a missing value reads
        // as 0, the first entry.
        setFragmentResultListener("key") { _, bundle ->
            when (
                PickFileSourceDialog.PickResult.entries[bundle.getInt("bundle", 0)]
            ) {
                PickFileSourceDialog.PickResult.CAMERA -> {
                    // The camera goes through the permission check first, which may delay the
                    // photo action until permissions are granted.
                    checkPermissionsAndRunCamera()
                }
                PickFileSourceDialog.PickResult.FILE -> {}
                // The gallery picker is limited to images, and its result comes back through
                // photoPicker.
                PickFileSourceDialog.PickResult.GALLERY -> photoPicker.launch(
                    PickVisualMediaRequest(
                        ActivityResultContracts.PickVisualMedia.ImageOnly
                    )
                )
            }
        }
    }

    /**
     * Always consumes back presses and leaves the response to the view model.
     */
    override fun handleBackPress(): Boolean {
        viewModel.uiAction(DocumentListAction.BackButtonPressed)
        return true
    }

    /**
     * Registered as a property initializer so that registration happens while the fragment is
     * being created, before it starts; a null uri means nothing was picked.
     */
    private val photoPicker = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        if(uri != null) {
            // Copy the picked image into the cache and pass the file to the view model
            val context = this.context
            // A fragment no longer attached to a context drops the picked image.
            if(context != null) {
                val cResolver: ContentResolver = context.contentResolver
                // The file is named from the current time so repeated picks create separate cache
                // files.
                val fileOfCache = File(context.cacheDir, "document_${System.currentTimeMillis()}")

                // use closes both streams once the copy ends, even if it throws.
                cResolver.openInputStream(uri)?.use { inputStream ->
                    fileOfCache.outputStream().use { outputStream ->
                        inputStream.copyTo(outputStream)
                    }
                }

                // The view model receives the cache file rather than the content uri.
                viewModel.uiAction(DocumentListAction.DocumentPicked(fileOfCache))
            }
        }
    }

    /**
     * Rechecks the full permission set because this callback may report only part of the requested
     * permissions; the photo action is sent only when all are held.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        if (EasyPermissions.hasPermissions(requireActivity(), *documentUtils.getPermissionsForDownloadDocument()))
            viewModel.uiAction(DocumentListAction.MakePhotoButtonPressed)
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Forwarding the system result lets EasyPermissions call onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // This fragment is passed as the PermissionCallbacks receiver.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }
}
