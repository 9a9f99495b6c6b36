/*
 * Shows the referral screen, with a link field, a share button and navigation, driven by an Orbit
 * view model. The view model is built from the referral link in the fragment's arguments, which
 * newInstance sets. Taps become intents sent to the view model. Its states update the link field
 * and, once the link is ready, arm the share button. Its side effects pop or push fragments
 * through the navigator.
 */
package cyvizo.worker.ui.profile.referral

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import cyvizo.worker.R
import cyvizo.worker.databinding.FragmentReferralBinding
import cyvizo.worker.ui.base.BaseFragment
import cyvizo.worker.ui.profile.referral.models.ReferralIntent
import cyvizo.worker.ui.profile.referral.models.ReferralSideEffect
import cyvizo.worker.ui.profile.referral.models.ReferralState
import cyvizo.worker.ui.view.profile.ViewReferralLink
import cyvizo.worker.utils.extensions.setSingleClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.orbitmvi.orbit.viewmodel.observe

class ReferralFragment : BaseFragment(R.layout.fragment_referral) {
    private lateinit var binding: FragmentReferralBinding

    /**
     * Koin creates the view model lazily on first access, so the arguments must already be set;
     * requireArguments throws if there are none, and a missing key yields a null link.
     */
    private val viewModel: ReferralViewModel by viewModel {
        parametersOf(getReferralLinkFromArgs(requireArguments()))
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The binding must be assigned before observing starts, because handleState writes to it.
        binding = FragmentReferralBinding.bind(view)

        binding.banksConnectionHeader.setBackClickListener {
            viewModel.uiAction(ReferralIntent.BackBtnPressed)
        }

        binding.txtMoreInfo.setSingleClickListener {
            viewModel.uiAction(ReferralIntent.MoreInfoPressed)
        }

        viewModel.observe(
            viewLifecycleOwner,
            state = ::handleState,
            sideEffect = ::handleSideEffect,
        )
    }

    private fun handleSideEffect(sideEffect: ReferralSideEffect) {
        when (sideEffect) {
            is ReferralSideEffect.NavigateBack -> navigator().popFragment()
            is ReferralSideEffect.Navigation -> navigator().pushFragment(sideEffect.destination)
        }
    }

    private fun handleState(state: ReferralState) {
        binding.viewReferralLink.state = state.linkFieldState
        // Only a ReadyToAction state carries a link, so the share button is wired just then; the
        // smart cast lets the listener read referralLink.
        if (state.linkFieldState is ViewReferralLink.State.ReadyToAction) {
            binding.btnShareLink.setSingleClickListener {
                val referralLink = state.linkFieldState.referralLink
                val sendIntent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(
                        Intent.EXTRA_TEXT,
                        getString(R.string.label_share_friend, referralLink),
                    )
                    type = "text/plain"
                }
                // The chooser lets the user pick which app receives the plain-text message; a null
                // title leaves the chooser's default title.
                startActivity(Intent.createChooser(sendIntent, null))
            }
        }
    }

    companion object {
        private const val KEY_ARG_REFERRAL_LINK = "REFERRAL_LINK_KEY_ARG"

        fun newInstance(referralLink: String) =
            ReferralFragment().apply {
                arguments = args(referralLink)
            }

        private fun args(link: String) = bundleOf(KEY_ARG_REFERRAL_LINK to link)

        private fun getReferralLinkFromArgs(args: Bundle) = args.getString(KEY_ARG_REFERRAL_LINK)
    }
}
