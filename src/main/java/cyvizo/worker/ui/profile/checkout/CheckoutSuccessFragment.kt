/*
 * Runs the post-checkout success screen as a dialog fragment backed by an Orbit view model. Clicks
 * and back presses become CheckoutSuccessAction values, and the view model replies with side
 * effects. The fragment turns those side effects into dialogs, back navigation, a Play in-app
 * review, a market launch or an activity start. The review dialog is kept in reviewDialog so that
 * later side effects can close it.
 */
package cyvizo.worker.ui.profile.checkout

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.google.android.play.core.review.ReviewManagerFactory
import cyvizo.worker.R
import cyvizo.worker.databinding.FragmentSuccessCheckoutBinding
import cyvizo.worker.ui.base.BaseDialogFragment
import cyvizo.worker.ui.common.dialog.CustomDialogCreator
import cyvizo.worker.ui.profile.checkout.models.CheckoutSuccessAction
import cyvizo.worker.ui.profile.checkout.models.CheckoutSuccessSideEffect
import cyvizo.worker.ui.profile.checkout.models.CheckoutSuccessState
import cyvizo.worker.utils.extensions.goToMarket
import cyvizo.worker.utils.extensions.popTo
import cyvizo.worker.utils.extensions.setSingleClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.orbitmvi.orbit.viewmodel.observe

class CheckoutSuccessFragment : BaseDialogFragment(R.layout.fragment_success_checkout) {

    /**
     * Set only when ShowReviewDialog arrives. Later side effects dismiss it through a safe call,
     * so they do nothing if no review dialog was shown.
     */
    private var reviewDialog: Dialog? = null
    private lateinit var binding: FragmentSuccessCheckoutBinding
    private val viewModel: CheckoutSuccessViewModel by viewModel()


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSuccessCheckoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collecting with viewLifecycleOwner ties the handlers to the view's lifetime, so code
        // that touches binding or requireContext runs only while the view exists.
        viewModel.observe(
            lifecycleOwner = viewLifecycleOwner,
            state = ::handleState,
            sideEffect = ::handleSideEffect,
        )

        // The close icon, the transfer-list button and the system back press all send the same
        // BackButtonPressed action. The view model picks the destination and answers with
        // NavigateBack.
        binding.imgClose.setSingleClickListener {
            viewModel.uiAction(CheckoutSuccessAction.BackButtonPressed)
        }

        binding.btnTransferList.setSingleClickListener {
            viewModel.uiAction(CheckoutSuccessAction.BackButtonPressed)
        }

        binding.imgTelegramLogo.setOnClickListener {
            viewModel.uiAction(CheckoutSuccessAction.TgButtonPressed)
        }

        binding.imgVkLogo.setOnClickListener {
            viewModel.uiAction(CheckoutSuccessAction.VkButtonPressed)
        }
    }

    private fun handleState(state: CheckoutSuccessState) = binding

    private fun handleSideEffect(sideEffect: CheckoutSuccessSideEffect) {
        when (sideEffect) {
            is CheckoutSuccessSideEffect.ShowError -> {
                reviewDialog?.dismiss()
            }

            CheckoutSuccessSideEffect.ShowReviewDialog -> {
                // The callbacks send the chosen rating to the view model and close the dialog when
                // it is dismissed.
                reviewDialog = CustomDialogCreator.makeReviewDialog(
                    requireContext(),
                    ::onReviewSelected,
                    ::onDialogDismissed,
                    true
                )
            }

            CheckoutSuccessSideEffect.ShowSuccessDialog -> {
                val iconDrawable = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.icon_success_checkout
                )
                val message = getString(R.string.dialog_thank_for_reviewing)
                // The success dialog's reference is not kept. The review dialog is closed only
                // after the success dialog has been created.
                CustomDialogCreator.makeSuccessDialog(
                    requireContext(),
                    message,
                    iconDrawable,
                )
                reviewDialog?.dismiss()
            }

            is CheckoutSuccessSideEffect.NavigateBack -> {
                navigator().popTo(requireActivity(), sideEffect.destination)
            }

            CheckoutSuccessSideEffect.ShowInAppReview -> {
                // Play Core work here runs as two asynchronous tasks. context?.let skips the
                // review when the fragment is detached. activity?.let guards the launch, because
                // the fragment can detach while requestReviewFlow is pending.
                context?.let { ctx ->
                    val manager = ReviewManagerFactory.create(ctx)
                    val request = manager.requestReviewFlow()
                    request.addOnCompleteListener { task ->
                        if (task.isSuccessful) {
                            val reviewInfo = task.result
                            activity?.let { activity ->
                                manager.launchReviewFlow(activity, reviewInfo)
                                    .addOnCompleteListener { _ ->
                                        // Nothing to do once the review flow has finished.
                                    }
                            }
                        } else {
                            // Only a failed request is reported back to the view model. The launch
                            // result carries no information about whether the user left a review.
                            viewModel.uiAction(CheckoutSuccessAction.InAppReviewFailed)
                        }
                    }
                }
            }

            CheckoutSuccessSideEffect.GoToMarket -> {
                requireActivity().goToMarket()
                reviewDialog?.dismiss()
            }

            is CheckoutSuccessSideEffect.OpenActivity -> startActivity(sideEffect.intent)
        }

    }

    /**
     * Sends system back through the same action as the close button and reports the press as
     * handled every time.
     */
    override fun handleBackPress(): Boolean {
        viewModel.uiAction(CheckoutSuccessAction.BackButtonPressed)
        return true
    }

    /**
     * Forwards the rating and the optional text. The dialog stays open until ShowSuccessDialog,
     * ShowError or GoToMarket dismisses it through reviewDialog.
     */
    private fun onReviewSelected(dialog: Dialog, rating: Int, reviewText: String?) {
        viewModel.uiAction(CheckoutSuccessAction.ReviewSelected(rating, reviewText))
    }

    private fun onDialogDismissed(dialog: Dialog) {
        dialog.dismiss()
    }

}
