/*
 * Shows a confirmation screen before a profile is deleted, offering to keep the profile, go on to
 * deletion, contact support or close. Each click is sent to the view model as an intent, and the
 * view model answers with a navigation state. handleViewState turns that state into one navigator
 * call. Clicks and navigation meet only through the view model's LiveData, so the observer
 * registered in onViewCreated must exist before any state can take effect.
 */
package cyvizo.worker.ui.settings.deleteprofile.confirm

import android.os.Bundle
import android.view.View
import cyvizo.worker.R
import cyvizo.worker.databinding.FragmentConfirmDeleteProfileBinding
import cyvizo.worker.ui.base.BaseFragment
import cyvizo.worker.ui.profile.ProfileRootFragment
import cyvizo.worker.ui.profile.SupportFragment
import cyvizo.worker.ui.settings.deleteprofile.delete.DeleteProfileFragment
import cyvizo.worker.utils.extensions.popTo
import cyvizo.worker.utils.extensions.setSingleClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel

class ConfirmDeleteProfileFragment : BaseFragment(R.layout.fragment_confirm_delete_profile) {

    /**
     * Assigned in onViewCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentConfirmDeleteProfileBinding

    /**
     * Koin's lazy delegate resolves the view model on first access, scoped to this fragment.
     */
    private val viewModel by viewModel<ConfirmDeleteProfileViewModel>()

    /**
     * The handlers ignore the view parameter; it only lets them be passed as function references
     * to the click listeners.
     */
    private fun handleDeleteClick(view: View) {
        viewModel.uiAction(ConfirmDeleteProfileIntent.DeleteButtonPressed)
    }

    private fun handleSaveClick(view: View) {
        viewModel.uiAction(ConfirmDeleteProfileIntent.SaveButtonPressed)
    }

    private fun handleCloseClick(view: View) {
        viewModel.uiAction(ConfirmDeleteProfileIntent.CloseCrossPressed)
    }

    private fun handleSupportClick(view: View) {
        viewModel.uiAction(ConfirmDeleteProfileIntent.SupportButtonPressed)
    }

    /**
     * Each state maps to exactly one navigator call.
     */
    private fun handleViewState(state: ConfirmDeleteProfileState) {
        when (state) {
            // Save returns all the way to ProfileRootFragment, skipping any screens between, while
            // NavigateBack pops just this fragment.
            ConfirmDeleteProfileState.NavigateBackProfile -> {
                navigator().popTo(
                    requireActivity(),
                    ProfileRootFragment::class.java
                )
            }

            ConfirmDeleteProfileState.NavigateDeleteProfile -> {
                navigator().pushFragment(DeleteProfileFragment())
            }

            ConfirmDeleteProfileState.NavigateSupport -> {
                navigator().pushFragment(SupportFragment())
            }

            ConfirmDeleteProfileState.NavigateBack -> {
                navigator().popFragment()
            }

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentConfirmDeleteProfileBinding.bind(view)

        with(binding) {
            btnSaveProfile.setSingleClickListener(::handleSaveClick)
            // The header's back control is wired with a plain lambda instead of
            // setSingleClickListener.
            deleteAccountHeader.setBackClickListener { handleCloseClick(it) }
            btnDeleteProfile.setSingleClickListener(::handleDeleteClick)
            btnSupport.setSingleClickListener(::handleSupportClick)
        }
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // recreated view does not collect duplicates.
        viewModel.viewStateEmitter.observe(viewLifecycleOwner, ::handleViewState)
    }

}
