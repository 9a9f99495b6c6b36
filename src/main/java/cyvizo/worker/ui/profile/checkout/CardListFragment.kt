/*
 * Shows a list of cards with pull-to-refresh and scroll paging, and sends each user event to
 * CardListViewModel as a CardListAction. Emitted states go to handleState, which sets the loading
 * animation, the empty or filled layout, the list contents and a snackbar. Side effects go to
 * handleSideEffect, which navigates or shows an error dialog. The binding is created in
 * onCreateView; onViewCreated then subscribes to the view model, builds the adapter and wires up
 * clicks, refresh and paging. Fragment results under ADD_REQUISITES_FRAGMENT_RESULT_KEY become add
 * or delete actions.
 */
package cyvizo.worker.ui.profile.checkout

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import cyvizo.worker.R
import cyvizo.worker.databinding.FragmentCardListBinding
import cyvizo.worker.domain.models.transactions.CardModel
import cyvizo.worker.ui.base.BaseFragment
import cyvizo.worker.ui.common.VerticalItemOffsetDecoration
import cyvizo.worker.ui.profile.checkout.models.CardListAction
import cyvizo.worker.ui.profile.checkout.models.CardListSideEffect
import cyvizo.worker.ui.profile.checkout.models.CardListState
import cyvizo.worker.ui.profile.checkout.models.CardViewData
import cyvizo.worker.ui.profile.checkout.models.CardViewFlow
import cyvizo.worker.utils.EndlessRecyclerViewScrollListener
import cyvizo.worker.utils.extensions.dp
import cyvizo.worker.utils.extensions.getContextCompatColor
import cyvizo.worker.utils.extensions.getParcelableModel
import cyvizo.worker.utils.extensions.setSingleClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.orbitmvi.orbit.viewmodel.observe

@Suppress("TooManyFunctions")
class CardListFragment : BaseFragment(R.layout.fragment_card_list) {

    /**
     * Assigned in onCreateView; handleState and handleSideEffect read it, so any state or effect
     * handled before that point throws.
     */
    private lateinit var binding: FragmentCardListBinding

    /**
     * Created in onViewCreated. While it is null, the paging and refresh calls send an offset of
     * 0.
     */
    private var cardsAdapter: CardListAdapter? = null

    /**
     * Koin creates the view model lazily on first access and passes CardViewFlow.CardListFlow as
     * its construction parameter.
     */
    private val viewModel: CardListViewModel by viewModel {
        parametersOf(CardViewFlow.CardListFlow)
    }

    /**
     * ShowError anchors on btnAddCard and passes onErrorDialogDismissed, so closing the error
     * dialog sends RepeatLastAction.
     */
    private fun handleSideEffect(effect: CardListSideEffect) {
        when (effect) {
            is CardListSideEffect.NavigateBack -> navigator().popFragment()
            is CardListSideEffect.Navigation -> navigator().pushFragment(effect.destination)
            is CardListSideEffect.ShowError -> showError(effect.throwable, binding.btnAddCard, ::onErrorDialogDismissed)
        }
    }

    /**
     * Only switches the refresh spinner off; the user's pull gesture turns it on, and the next
     * non-loading state clears it.
     */
    private fun handleState(state: CardListState) = binding.apply {
        cardsLoadingAnimationView.isVisible = state.isLoading
        if (!state.isLoading) {
            swipeRefreshLayout.isRefreshing = false
        }
        // The empty layout shows whenever the new list is empty. A null adapter never counts as
        // empty.
        val cardsInitiallyEmpty = state.cards.isEmpty() && cardsAdapter != null

        clNoCards.isVisible = cardsInitiallyEmpty
        clCardsAdded.isVisible = !cardsInitiallyEmpty

        // Submitted after the layouts above are shown or hidden.
        cardsAdapter?.submitList(state.cards)

        // requireView throws if the fragment has no view at this point; each emitted state with
        // the flag set builds and shows one snackbar.
        if (state.isShowSnackbar) {
            Snackbar.make(
                requireView(),
                requireView().resources.getText(R.string.add_card_deactivation_snackbar_text),
                Snackbar.LENGTH_SHORT
            ).show()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCardListBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Android calls this only for hide and show transactions, not when the fragment is first
     * displayed; becoming visible again sends ResumeScreen.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            viewModel.uiAction(CardListAction.ResumeScreen)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound to viewLifecycleOwner, so the subscription ends when the view is destroyed rather
        // than when the fragment is destroyed.
        viewModel.observe(
            lifecycleOwner = viewLifecycleOwner,
            state = ::handleState,
            sideEffect = ::handleSideEffect
        )

        setResultListeners()

        cardsAdapter = CardListAdapter(::onCardItemClicked)

        val linearLayoutManager = LinearLayoutManager(requireContext())

        binding.rvCards.apply {
            // Tells RecyclerView that its own size does not change when the adapter contents
            // change, so updates skip a full relayout.
            setHasFixedSize(true)
            adapter = cardsAdapter
            layoutManager = linearLayoutManager
            addItemDecoration(VerticalItemOffsetDecoration(8.dp))
        }

        binding.cardHeader.setBackClickListener(::onBackButtonClicked)

        binding.swipeRefreshLayout.apply {
            setColorSchemeColors(
                requireContext().getContextCompatColor(R.color.color_primary)
            )
            setOnRefreshListener(::refreshCards)
        }

        // The listener shares linearLayoutManager with the list, which lets it read scroll
        // positions and call onLoadMore.
        binding.rvCards.addOnScrollListener(
            EndlessRecyclerViewScrollListener(linearLayoutManager).withLoadMore(::onLoadMore)
        )

        binding.btnAddCard.setSingleClickListener(::onAddCardClicked)
        binding.btnAddCardWhenNoCards.setSingleClickListener(::onAddFirstCardClicked)
        binding.btnAddAutoWithdrawCard.setSingleClickListener(::onAddAutoWithdrawCardClicked)

        // Adds and deletions reported by another screen under this key are handled by
        // onCardResultReceived.
        setFragmentResultListener(
            "ADD_REQUISITES_FRAGMENT_RESULT_KEY",
            ::onCardResultReceived
        )
    }

    private fun onCardItemClicked(card: CardViewData) {
        viewModel.uiAction(CardListAction.ListItemPressed(card))
    }

    /**
     * Ignores the page and count supplied by the listener and uses the adapter's item count as the
     * offset. For example, with 20 cards shown it sends LoadCards(false, 20).
     */
    private fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
        viewModel.uiAction(
            CardListAction.LoadCards(
                false,
                cardsAdapter?.itemCount ?: 0
            )
        )
    }

    /**
     * Sends the same action as onLoadMore, with the first argument set to true instead of false.
     */
    private fun refreshCards() {
        viewModel.uiAction(
            CardListAction.LoadCards(
                true,
                cardsAdapter?.itemCount ?: 0
            )
        )
    }

    /**
     * Runs on every dismissal of the error dialog, however it is closed.
     */
    private fun onErrorDialogDismissed(dialog: DialogInterface) {
        viewModel.uiAction(CardListAction.RepeatLastAction)
    }

    private fun onBackButtonClicked(view: View) {
        viewModel.uiAction(CardListAction.BackBtnPressed)
    }

    private fun onAddCardClicked(v: View) {
        viewModel.uiAction(CardListAction.AddNewCardButtonPressed)
    }

    private fun onAddFirstCardClicked(v: View) {
        viewModel.uiAction(CardListAction.AddFirstCardButtonPressed)
    }

    private fun onAddAutoWithdrawCardClicked(v: View) {
        viewModel.uiAction(CardListAction.AddAutoWithdrawCardButtonPressed)
    }

    private fun setResultListeners() {
        setFragmentResultListener(
            "ADD_REQUISITES_FRAGMENT_RESULT_KEY",
            ::onAddRequisitesResult
        )
    }

    /**
     * Both entries may appear in one bundle; the add is then sent before the delete. An entry that
     * is absent gives null and sends no action.
     */
    private fun onCardResultReceived(requestKey: String, bundle: Bundle) {
        val addedCard = bundle.getParcelableModel(
            "FRAGMENT_RESULT_ADD_KEY",
            CardModel::class.java
        )
        val deletedCardId = bundle.getString("FRAGMENT_RESULT_DELETE_KEY")
        if (addedCard != null) {
            viewModel.uiAction(CardListAction.AddNewItem(addedCard))
        }
        if (deletedCardId != null) {
            viewModel.uiAction(CardListAction.DeleteItem(deletedCardId))
        }
    }

    private fun onAddRequisitesResult(requestKey: String, bundle: Bundle) {
        val addedCard = bundle.getParcelableModel(
            "FRAGMENT_RESULT_ADD_KEY",
            CardModel::class.java
        )
        val deletedCardId = bundle.getString("FRAGMENT_RESULT_DELETE_KEY")
        if (addedCard != null) {
            viewModel.uiAction(CardListAction.AddNewItem(addedCard))
        }
        if (deletedCardId != null) {
            viewModel.uiAction(CardListAction.DeleteItem(deletedCardId))
        }
    }
}
