/*
 * Shows the saved filters in a paged list whose rows can be deleted with a five-second undo
 * window. View-model state creates the adapter once specs arrive and feeds it each page.
 * Scrolling, swipe refresh and the no-internet dialog all request data through loadData. A delete
 * starts a DeletionTimer, keyed by filter id in deleteTimers and exposed to the adapter through
 * IDeleteBridge; when it finishes, the view model deletes the filter, while undo cancels the timer
 * and drops it. Observation starts last in onViewCreated, once the binding exists.
 */
package cyvizo.worker.ui.favorite.child.filters

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.emoji.text.EmojiCompat
import androidx.recyclerview.widget.RecyclerView
import cyvizo.worker.R
import cyvizo.worker.databinding.FragmentFavoriteChildBinding
import cyvizo.worker.domain.models.filter.FiltersModel
import cyvizo.worker.ui.base.BaseFragment
import cyvizo.worker.ui.favorite.child.DeletionTimer
import cyvizo.worker.ui.favorite.child.IDeleteBridge
import cyvizo.worker.ui.favorite.child.NonPredictableAnimationLayoutManager
import cyvizo.worker.ui.favorite.child.filters.models.FavoriteFiltersAction
import cyvizo.worker.ui.favorite.child.filters.models.FavoriteFiltersSideEffect
import cyvizo.worker.ui.favorite.child.filters.models.FavoriteFiltersState
import cyvizo.worker.ui.home.HomeActivity
import cyvizo.worker.utils.EndlessRecyclerViewScrollListener
import cyvizo.worker.utils.extensions.hide
import cyvizo.worker.utils.extensions.makeSnackbarToUser
import cyvizo.worker.utils.extensions.show
import cyvizo.worker.utils.extensions.shouldShowNoInternetConnection
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.orbitmvi.orbit.viewmodel.observe

class FavoriteFiltersChildFragment : BaseFragment(R.layout.fragment_favorite_child), IDeleteBridge {
    private lateinit var binding : FragmentFavoriteChildBinding
    private val viewModel : FavoriteFiltersViewModel by viewModel()

    private var adapter : FiltersInFavoriteAdapter? = null

    private fun handleState(state : FavoriteFiltersState) {
        // The adapter is built only on the first state with non-empty allSpecs; later states reuse
        // it rather than rebuilding it.
        if (adapter == null && state.allSpecs.isNotEmpty()) {
            adapter =
                FiltersInFavoriteAdapter(
                    allSpecs = state.allSpecs,
                    deleteBridge = this,
                    onItemClick = ::onFilterPressed,
                    onDeleteClick = ::onDeleteRequested,
                    onDeleteCancel = ::onDeleteUndone
                ).also {
                    binding.rvFavorite.adapter = it
                }
        }

        binding.loadingListAnimationView.visibility = if (state.isLoading) View.VISIBLE else View.GONE
        // The empty view is chosen in the commit callback, after the list is applied, so itemCount
        // matches the submitted data; a null page counts as empty.
        adapter?.submitList(state.filterPaginationModel?.data) {
            if(state.filterPaginationModel?.data.isNullOrEmpty() && (adapter?.itemCount == 0)) {
                binding.llEmptyView.show()
            } else {
                binding.llEmptyView.hide()
            }
        }
    }

    /**
     * The page number is ignored; the offset is the adapter's current item count, so with 20 rows
     * loaded the next request starts at 20.
     */
    @Suppress("UNUSED_PARAMETER")
    fun onLoadMoreRequested(page : Int, totalItemsCount : Int, view : RecyclerView) {
        adapter?.run {
            loadData(false, this.itemCount)
        }
    }

    /**
     * The host activity must be a HomeActivity for the cast to succeed.
     */
    fun onFilterPressed(model : FiltersModel) {
        viewModel.uiAction(FavoriteFiltersAction.FilterItemPressed(model))
        (requireActivity() as HomeActivity).selectHome()
    }

    /**
     * Entries are removed only on undo; a finished timer stays in the map with finished set.
     */
    private val deleteTimers : HashMap<String, DeletionTimer> = hashMapOf()

    override fun getDeleteTimer(id: String): DeletionTimer? = deleteTimers[id]

    override fun hasDeleteTimer(id: String): Boolean = deleteTimers[id] != null

    /**
     * The timer is stored before changeDeleteState runs, so getDeleteTimer already returns it
     * during that call.
     */
    fun onDeleteRequested(currentPosition: Int, adapter: FiltersInFavoriteAdapter, model: FiltersModel) {
        deleteTimers[model.id] = DeletionTimer(model.id).apply {
            start {
                // Runs only if the five seconds pass without an undo cancelling the timer.
                viewModel.uiAction(FavoriteFiltersAction.DeleteFilter(model.id))
            }
        }

        adapter.changeDeleteState(currentPosition, model)
    }

    fun onDeleteUndone(currentPosition: Int, adapter: FiltersInFavoriteAdapter, model: FiltersModel) {
        // The adapter state is toggled back even when no timer was found.
        deleteTimers[model.id]?.let {
            it.cancel()
            deleteTimers.remove(model.id)
        }
        adapter.changeDeleteState(currentPosition, model)
    }

    fun onNoInternetDialogDismissed(dialog: DialogInterface) {
        dialog.dismiss()
        // A retry after the no-internet dialog is a forced reload from zero items.
        loadData(true, 0)
    }

    private fun handleSideEffect(sideEffect : FavoriteFiltersSideEffect) {
        when(sideEffect) {
            is FavoriteFiltersSideEffect.ShowError -> {
                // Connectivity errors show a dialog that reloads on dismissal; every other error
                // shows a snackbar on the list.
                if(sideEffect.error.shouldShowNoInternetConnection()) {
                    showNoInternetConnectionDialog(::onNoInternetDialogDismissed)
                } else {
                    sideEffect.error.makeSnackbarToUser(binding.rvFavorite)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentFavoriteChildBinding.bind(view)

        // EmojiCompat.get throws if EmojiCompat is not initialised; the catch leaves the text
        // unchanged.
        try {
            binding.txtEmojiEmptySymbolInFavorite.text =
                EmojiCompat.get().process("\uD83E\uDD37\uD83C\uDFFC‍♀️")
        } catch (th: Throwable) {
            //No action
        }

        // The same manager instance goes to the scroll listener below, so it measures the list's
        // real layout.
        val layoutManager =  NonPredictableAnimationLayoutManager(requireContext())

        binding.rvFavorite.layoutManager = layoutManager

        try {
            binding.txtEmojiEmptySymbolInFavorite.text =
                EmojiCompat.get().process("\uD83E\uDD37‍♂️")
        } catch (th: Throwable) {
            //No action
        }

        binding.swipeRefreshFavorite.setColorSchemeColors(this.getContextCompatColor(R.color.colorRed))
        binding.swipeRefreshFavorite.setOnRefreshListener {
            loadData(true, 0)
            // The spinner is hidden at once; loading progress comes from loadingListAnimationView,
            // driven by state.
            binding.swipeRefreshFavorite.isRefreshing = false
        }

        binding.rvFavorite.addOnScrollListener(EndlessRecyclerViewScrollListener(layoutManager).withLoadMore(this::onLoadMoreRequested))

        // The adapter is non-null here only when the view is recreated while the fragment
        // survives; it is reattached, and loading continues after its current items.
        adapter?.let {
            binding.rvFavorite.adapter = it
            loadData(false, it.itemCount)
        }

        // Registered last, so handleState and handleSideEffect run only after the binding and
        // layout manager are set.
        viewModel.observe(
            lifecycleOwner = viewLifecycleOwner,
            state = this::handleState,
            sideEffect = this::handleSideEffect
        )
    }

    /**
     * Refresh and retries pass forced true with count 0; paging passes false with the current item
     * count.
     */
    private fun loadData(forced: Boolean, alreadyExistsCount: Int) {
        viewModel.uiAction(FavoriteFiltersAction.LoadFilters(forced, alreadyExistsCount))
    }
}
