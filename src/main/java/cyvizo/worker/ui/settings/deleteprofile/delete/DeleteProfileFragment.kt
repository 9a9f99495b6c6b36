/*
 * Shows the account deletion request screen: a description whose terms-of-use phrase opens the
 * user agreement PDF in a full-screen dialog, plus send, cancel, support and close controls. Each
 * control only forwards a DeleteProfileIntent to DeleteProfileViewModel. The screen reacts only to
 * the DeleteProfileState values emitted through viewStateEmitter, and handleViewState then pushes
 * or pops fragments. The binding is set before observation starts, so handleViewState can always
 * use it.
 */
package cyvizo.worker.ui.settings.deleteprofile.delete

import android.graphics.Color
import android.os.Bundle
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.res.ResourcesCompat
import cyvizo.worker.R
import cyvizo.worker.data.core.network.client.UrlProvider
import cyvizo.worker.databinding.FragmentDeleteProfileBinding
import cyvizo.worker.domain.models.documents.DocumentPageModel
import cyvizo.worker.domain.models.legal.LegalType
import cyvizo.worker.ui.base.BaseFragment
import cyvizo.worker.ui.home.jobs.reservation.FullScreenViewDialog
import cyvizo.worker.ui.profile.ProfileRootFragment
import cyvizo.worker.ui.profile.SupportFragment
import cyvizo.worker.ui.settings.ProfileSettingsFragment
import cyvizo.worker.ui.settings.deleteprofile.successdelete.SuccessProfileDeletedFragment
import cyvizo.worker.ui.view.CustomTypefaceSpan
import cyvizo.worker.utils.Link
import cyvizo.worker.utils.extensions.hideKeyboard
import cyvizo.worker.utils.extensions.makeSnackbarToUser
import cyvizo.worker.utils.extensions.popTo
import cyvizo.worker.utils.extensions.setSingleClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel

class DeleteProfileFragment : BaseFragment(R.layout.fragment_delete_profile) {
    private lateinit var binding: FragmentDeleteProfileBinding
    private val viewModel by viewModel<DeleteProfileViewModel>()

    /**
     * Pops back to ProfileSettingsFragment; handleViewState also calls it for NavigateBack, so the
     * back press and that state reach the same screen.
     */
    override fun handleBackPress(): Boolean {
        navigator().popTo(requireActivity(), ProfileSettingsFragment()::class.java)
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentDeleteProfileBinding.bind(view)

        binding.txtDescription.apply {
            val initialText = getString(
                R.string.label_get_request_will_be_reviewed_within_day
            )
            val linkPlaceholder = getString(R.string.label_terms_of_use)
            val linkTextColor = getContextCompatColor(R.color.accent)
            // Span that opens the user agreement PDF at UrlProvider.tosUrl, titled with the
            // agreement's display name, when the linked phrase is tapped.
            val tosFullScreen = getClickableGapSpan(
                UrlProvider.tosUrl,
                getString(LegalType.USER_AGREEMENT.toUIName())
            )

            // Builds the spannable from the description resource, the "%" marker and a single Link
            // holding the terms-of-use label, accent colour and click span.
            text = Link.composeLinksSpannableText(
                initialText,
                "%", listOf(Link(linkPlaceholder, linkTextColor, tosFullScreen))
            ).apply {
                // Applies the bundled font to the whole text, from 0 to length; the !! throws if
                // the font cannot be loaded.
                val customAllFont = ResourcesCompat.getFont(requireContext(), R.font.sf_pro_text)
                setSpan(
                    CustomTypefaceSpan("", customAllFont!!),
                    0,
                    length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
            // Without LinkMovementMethod the ClickableSpan gets no taps; the transparent highlight
            // hides the tap background on the phrase.
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = Color.TRANSPARENT
        }

        binding.btnSendRequest.setSingleClickListener(this::onDeleteButtonClick)
        binding.deleteAccountHeader.setBackClickListener(this::onCloseCrossClick)
        binding.btnCancel.setSingleClickListener(this::onCancelButtonClick)
        binding.btnSupport.setSingleClickListener(this::onSupportButtonClick)

        // Tied to viewLifecycleOwner, so updates follow the view's lifecycle rather than the
        // fragment's.
        viewModel.viewStateEmitter.observe(viewLifecycleOwner) {
            handleViewState(state = it)
        }
    }

    private fun getClickableGapSpan(url: String, name: String): ClickableSpan {
        return object : ClickableSpan() {
            override fun onClick(view: View) {
                hideKeyboard()
                FullScreenViewDialog(
                    docName = name,
                    docLink = url,
                    fileType = DocumentPageModel.FileType.PDF,
                    hideDelete = true,
                    onDelete = { it.dismiss() }
                ).show(childFragmentManager, "TAG_FULL_SCREEN_VIEW_DIALOG")
            }

            /**
             * Skips super, so ClickableSpan's default link colour and underline are not applied by
             * this span.
             */
            override fun updateDrawState(ds: TextPaint) {
                ds.apply {
                    isUnderlineText = false
                }
            }
        }
    }

    private fun handleViewState(state: DeleteProfileState) {
        // True only for LoadingState, so any other state, errors included, turns the button's
        // loading indicator off.
        binding.btnSendRequest.isLoading = state is DeleteProfileState.LoadingState

        when (state) {
            is DeleteProfileState.LoadingState -> {
            }

            is DeleteProfileState.Error -> {
                // Shows the error in a snackbar anchored to the send button, and the screen stays
                // open.
                state.error.makeSnackbarToUser(binding.btnSendRequest)
            }

            is DeleteProfileState.NavigateDeletedSuccess -> {
                navigator().pushFragment(SuccessProfileDeletedFragment())
            }

            is DeleteProfileState.NavigateBack -> {
                handleBackPress()
            }

            is DeleteProfileState.NavigateSupport -> {
                navigator().pushFragment(SupportFragment())
            }

            is DeleteProfileState.NavigateBackProfile -> {
                // Pops further back, to ProfileRootFragment, instead of the settings screen used
                // for NavigateBack.
                navigator().popTo(
                    requireActivity(),
                    ProfileRootFragment()::class.java
                )
            }
        }
    }

    /**
     * Each click handler ignores the clicked view and only sends its intent; loading or navigation
     * comes back later as a DeleteProfileState.
     */
    private fun onDeleteButtonClick(anchorView: View) {
        viewModel.uiAction(DeleteProfileIntent.DeleteButtonPressed)
    }

    private fun onCloseCrossClick(anchorView: View) {
        viewModel.uiAction(DeleteProfileIntent.CloseCrossPressed)
    }

    private fun onCancelButtonClick(anchorView: View) {
        viewModel.uiAction(DeleteProfileIntent.CancelButtonPressed)
    }

    private fun onSupportButtonClick(anchorView: View) {
        viewModel.uiAction(DeleteProfileIntent.SupportButtonPressed)
    }
}
