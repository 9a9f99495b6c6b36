/*
 * Shows a list of cards for automatic withdrawal and forwards what the user does to an Orbit view
 * model. The view model is built from a card-view flow constant, plus the withdraw flow and
 * initial card list read from the fragment's arguments. Each emitted state sets the loading
 * animation, the list contents and the continue button's text and enabled flag. Side effects
 * replace the current fragment, pop back, or show an error whose action repeats the last request.
 * The arguments must be set through newInstance, because the view model's parameters call
 * requireArguments.
 */
package cyvizo.worker.ui.profile.checkout.autowithdraw

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import cyvizo.worker.R
import cyvizo.worker.databinding.FragmentAutoWithdrawBinding
import cyvizo.worker.domain.models.transactions.CardModel
import cyvizo.worker.ui.base.BaseFragment
import cyvizo.worker.ui.common.VerticalItemOffsetDecoration
import cyvizo.worker.ui.profile.checkout.CardListAdapter
import cyvizo.worker.ui.profile.checkout.autowithdraw.models.AutoWithdrawAction
import cyvizo.worker.ui.profile.checkout.autowithdraw.models.AutoWithdrawFlow
import cyvizo.worker.ui.profile.checkout.autowithdraw.models.AutoWithdrawSideEffect
import cyvizo.worker.ui.profile.checkout.autowithdraw.models.AutoWithdrawState
import cyvizo.worker.ui.profile.checkout.models.CardViewFlow
import cyvizo.worker.utils.EndlessRecyclerViewScrollListener
import cyvizo.worker.utils.extensions.getArrayList
import cyvizo.worker.utils.extensions.dp
import cyvizo.worker.utils.extensions.getParcelableModel
import cyvizo.worker.utils.extensions.replaceCurrentFragment
import cyvizo.worker.utils.extensions.setSingleClickListener
import cyvizo.worker.utils.extensions.setUiText
import cyvizo.worker.utils.extensions.vibrate
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.orbitmvi.orbit.viewmodel.observe

class AutoWithdrawFragment : BaseFragment(R.layout.fragment_auto_withdraw) {

    private val viewModel by viewModel<AutoWithdrawViewModel> {
        // The view model is created lazily on first access, which is the observe call in
        // onViewCreated, so the arguments are read at that point and not when the fragment is
        // constructed.
        parametersOf(CardViewFlow.AutoWithdrawFlow, getFlowFromArgs(requireArguments()), getCardListFromArgs(requireArguments()))
    }

    private lateinit var binding: FragmentAutoWithdrawBinding
    /**
     * Stays null until initCardList runs, so handleState submits through a safe call.
     */
    private var cardsAdapter: CardListAdapter? = null

    companion object {
        private const val KEY_ARG_FLOW = "key_arg_flow"
        private const val KEY_ARG_CARD_LIST = "key_arg_card_list"

        fun newInstance(flow: AutoWithdrawFlow, list: List<CardModel>) =
            AutoWithdrawFragment().apply {
                arguments = getArgs(flow, list)
            }

        private fun getFlowFromArgs(args: Bundle): AutoWithdrawFlow {
            // Falls back to CardListFlow when the lookup returns null, so a missing flow still
            // opens the plain card list.
            return args.getParcelableModel(
                KEY_ARG_FLOW,
                AutoWithdrawFlow::class.java
            ) ?: AutoWithdrawFlow.CardListFlow
        }

        private fun getCardListFromArgs(args: Bundle): ArrayList<CardModel> {
            return args.getArrayList(KEY_ARG_CARD_LIST, CardModel::class.java)
        }

        private fun getArgs(flow: AutoWithdrawFlow, cardList: List<CardModel>) =
            Bundle().apply {
                putParcelable(KEY_ARG_FLOW, flow)
                // The list is copied into an ArrayList because putParcelableArrayList accepts only
                // that type.
                putParcelableArrayList(KEY_ARG_CARD_LIST, ArrayList(cardList))
            }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAutoWithdrawBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observation is tied to the view lifecycle, so state and side effects stop arriving once
        // the view is destroyed and binding is not used after that.
        viewModel.observe(viewLifecycleOwner, state = ::handleState, sideEffect = ::handleSideEffect)
        initCardList()
        initListeners()
    }

    private fun handleState(
        state: AutoWithdrawState,
    ) = binding.apply {
        // Each state is applied in full: loading flag, list, button text and enabled flag all come
        // from the same snapshot.
        cardsLoadingAnimationView.isVisible = state.isLoading
        cardsAdapter?.submitList(state.cards)
        btnContinue.setUiText(state.continueBtnText)
        btnContinue.isEnabled = state.isContinueBtnEnabled
    }

    private fun handleSideEffect(
        sideEffect: AutoWithdrawSideEffect
    ) {
        when (sideEffect) {
            is AutoWithdrawSideEffect.Navigation -> {
                navigator().replaceCurrentFragment(sideEffect.destination)
            }
            is AutoWithdrawSideEffect.ShowError -> {
                // The error is anchored to the continue button, and its action closes the message
                // and asks the view model to run its last action again.
                showError(sideEffect.throwable, binding.btnContinue) {
                    it.dismiss()
                    viewModel.uiAction(AutoWithdrawAction.RepeatLastAction)
                }
            }
            AutoWithdrawSideEffect.NavigateBack -> {
                navigator().popFragment()
            }
        }
    }

    private fun initCardList() = with(binding) {
        cardsAdapter = CardListAdapter {
            // Vibrates for feedback, then passes the tapped card to the view model.
            context?.vibrate()
            viewModel.uiAction(AutoWithdrawAction.ListItemPressed(it))
        }
        val linearLayoutManager = LinearLayoutManager(requireContext())
        rvCards.run {
            setHasFixedSize(true)
            adapter = cardsAdapter
            layoutManager = linearLayoutManager
            addItemDecoration(VerticalItemOffsetDecoration(8.dp, 0))
            // When scrolling nears the end, this requests more cards, passing false and the
            // adapter's current item count. With 20 cards shown, it sends LoadCards(false, 20),
            // and it sends 0 if the adapter is gone.
            addOnScrollListener(
                EndlessRecyclerViewScrollListener(linearLayoutManager).withLoadMore { _, _, _ ->
                    viewModel.uiAction(
                        AutoWithdrawAction.LoadCards(
                            false,
                            cardsAdapter?.itemCount ?: 0
                        )
                    )
                }
            )
        }
    }

    private fun initListeners() {
        binding.cardHeader.setBackClickListener {
            viewModel.uiAction(AutoWithdrawAction.BackButtonPressed)
        }

        // Continue sends only an action; the view model decides where to go, and the result
        // returns as a Navigation side effect.
        binding.btnContinue.setSingleClickListener {
            viewModel.uiAction(AutoWithdrawAction.ContinueButtonPressed)
        }
    }

}
