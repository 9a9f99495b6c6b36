/*
 * Displays a success screen as a dialog fragment, filling the subtitle and action-button text from
 * the view model's state and turning its side effects into navigation or started activities.
 * Toolbar back, system back, the action button and the two logo images only send actions to the
 * view model, which decides what happens next. The view model is built from the flow and card
 * number that newInstance stores in the arguments, so a fragment created another way has no such
 * values.
 */
package cyvizo.worker.ui.profile.checkout.autowithdraw

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cyvizo.worker.R
import cyvizo.worker.databinding.FragmentSuccessAutoWithdrawBinding
import cyvizo.worker.ui.base.BaseDialogFragment
import cyvizo.worker.ui.profile.checkout.autowithdraw.models.AutoWithdrawFlow
import cyvizo.worker.ui.profile.checkout.autowithdraw.models.AutoWithdrawSuccessAction
import cyvizo.worker.ui.profile.checkout.autowithdraw.models.AutoWithdrawSuccessSideEffect
import cyvizo.worker.ui.profile.checkout.autowithdraw.models.AutoWithdrawSuccessState
import cyvizo.worker.utils.extensions.getParcelableModel
import cyvizo.worker.utils.extensions.popTo
import cyvizo.worker.utils.extensions.setSingleClickListener
import cyvizo.worker.utils.extensions.setUiText
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.orbitmvi.orbit.viewmodel.observe

class AutoWithdrawSuccessFragment : BaseDialogFragment(R.layout.fragment_success_auto_withdraw) {
    private lateinit var binding: FragmentSuccessAutoWithdrawBinding

    /**
     * Arguments are read only when the view model is first created. requireArguments throws if no
     * bundle is set, while a missing card-number key falls back to an empty value.
     */
    private val viewModel by viewModel<AutoWithdrawSuccessViewModel> { parametersOf(getFlowFromArgs(arguments), getCardNumberFromArgs(requireArguments())) }

    private fun onTgButtonClick(view: View) = viewModel.uiAction(AutoWithdrawSuccessAction.TgButtonPressed)

    private fun onVkButtonClick(view: View) = viewModel.uiAction(AutoWithdrawSuccessAction.VkButtonPressed)

    private fun onBackButtonClick(view: View) = viewModel.uiAction(AutoWithdrawSuccessAction.BackButtonPressed)

    private fun onActionButtonClick(view: View) = viewModel.uiAction(AutoWithdrawSuccessAction.ActionButtonPressed)

    /**
     * Only these two texts follow the state; every other view keeps what the layout inflated.
     */
    private fun handleState(state: AutoWithdrawSuccessState) = binding.apply {
        txtSubtitle.setUiText(state.subtitleText)
        btnAction.setUiText(state.buttonText)
    }

    private fun handleSideEffect(sideEffect: AutoWithdrawSuccessSideEffect) {
        // NavigateBack pops the stack to the given destination, Navigation pushes a new fragment,
        // and OpenActivity starts the supplied intent.
        when (sideEffect) {
            is AutoWithdrawSuccessSideEffect.NavigateBack -> navigator().popTo(requireActivity(), sideEffect.destination)
            is AutoWithdrawSuccessSideEffect.OpenActivity -> startActivity(sideEffect.intent)
            is AutoWithdrawSuccessSideEffect.Navigation -> navigator().pushFragment(sideEffect.destination)
        }
    }

    /**
     * The back action reaches the view model before the base class handles the press. This lets
     * the view model emit its own navigation side effect, while the return value still comes from
     * the base class.
     */
    override fun handleBackPress(): Boolean {
        viewModel.uiAction(AutoWithdrawSuccessAction.BackButtonPressed)
        return super.handleBackPress()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentSuccessAutoWithdrawBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observation uses viewLifecycleOwner, so state and side effects arrive only while the
        // view exists, after binding is assigned in onCreateView.
        viewModel.observe(viewLifecycleOwner, state = ::handleState, sideEffect = ::handleSideEffect)
        binding.toolbar.setBackClickListener(::onBackButtonClick)
        binding.btnAction.setSingleClickListener(::onActionButtonClick)
        binding.imgTelegramLogo.setOnClickListener { onTgButtonClick(it) }
        binding.imgVkLogo.setOnClickListener { onVkButtonClick(it) }
    }

    companion object {

        private const val KEY_ARG_FLOW = "key_arg_withdraw_flow"
        private const val KEY_ARG_CARD_NUMBER = "key_arg_card_number"

        /**
         * A null bundle and a missing key both yield CardListFlow.
         */
        private fun getFlowFromArgs(args: Bundle?) =
            args.getParcelableModel(KEY_ARG_FLOW, AutoWithdrawFlow::class.java) ?: AutoWithdrawFlow.CardListFlow

        private fun getCardNumberFromArgs(args: Bundle): String = args.getString(KEY_ARG_CARD_NUMBER, "")

        private fun getArgs(cardNumber: String, flow: AutoWithdrawFlow) = Bundle().apply {
            putString(KEY_ARG_CARD_NUMBER, cardNumber)
            putParcelable(KEY_ARG_FLOW, flow)
        }


        /**
         * The flow defaults to CardListFlow, the same value getFlowFromArgs falls back to.
         */
        fun newInstance(
            cardNumber: String,
            flow: AutoWithdrawFlow = AutoWithdrawFlow.CardListFlow
        ) = AutoWithdrawSuccessFragment().apply {
            arguments = getArgs(cardNumber, flow)
        }
    }
}
