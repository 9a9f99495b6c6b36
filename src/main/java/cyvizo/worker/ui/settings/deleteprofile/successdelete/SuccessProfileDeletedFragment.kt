/*
 * Shows the screen that confirms a profile was deleted. Button clicks become
 * SuccessProfileDeletedIntent values sent to the view model. The view model answers with
 * SuccessProfileDeletedState values, which this fragment turns into navigator calls. The binding
 * is lateinit, so it must be bound in onViewCreated before any listener uses it.
 */
package cyvizo.worker.ui.settings.deleteprofile.successdelete

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import cyvizo.worker.R
import cyvizo.worker.databinding.FragmentProfileWasDeletedBinding
import cyvizo.worker.ui.base.BaseFragment
import cyvizo.worker.ui.profile.ProfileRootFragment
import cyvizo.worker.ui.profile.SupportFragment
import cyvizo.worker.ui.settings.ProfileSettingsFragment
import cyvizo.worker.utils.extensions.popTo
import cyvizo.worker.utils.extensions.setSingleClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel

class SuccessProfileDeletedFragment : BaseFragment(R.layout.fragment_profile_was_deleted) {

    private lateinit var binding: FragmentProfileWasDeletedBinding
    private val viewModel by viewModel<SuccessProfileDeletedViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentProfileWasDeletedBinding.bind(view)
        binding.apply {
            deleteAccountHeader.setBackClickListener {
                viewModel.uiAction(SuccessProfileDeletedIntent.CloseCrossPressed)
            }
            btnBackToProfile.setSingleClickListener {
                viewModel.uiAction(SuccessProfileDeletedIntent.ProfileButtonPressed)
            }
            btnSupport.setSingleClickListener {
                viewModel.uiAction(SuccessProfileDeletedIntent.SupportButtonPressed)
            }
        }

        // Tying the observer to viewLifecycleOwner stops states from being delivered after this
        // fragment's view is destroyed.
        viewModel.viewStateEmitter.observe(viewLifecycleOwner, Observer(::onViewStateChanged))
    }

    private fun onViewStateChanged(state: SuccessProfileDeletedState) {
        when (state) {
            SuccessProfileDeletedState.NavigateBackProfile -> {
                // A throwaway ProfileRootFragment is built only to get its class, which popTo uses
                // as the target to pop back to.
                navigator().popTo(requireActivity(), ProfileRootFragment()::class.java)
            }
            SuccessProfileDeletedState.NavigateSupport -> navigator().pushFragment(SupportFragment())
            // The close cross takes the same path as a system back press.
            SuccessProfileDeletedState.NavigateBack -> handleBackPress()
        }
    }

    /**
     * Both the back press and the close cross pop back to ProfileSettingsFragment, and this
     * returns false to the base class.
     */
    override fun handleBackPress(): Boolean {
        navigator().popTo(requireActivity(), ProfileSettingsFragment()::class.java)
        return false
    }
}
