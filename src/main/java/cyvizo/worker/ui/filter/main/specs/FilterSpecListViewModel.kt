/*
 * Backs a spec picker screen: on creation it loads all specs from the info use case into state,
 * alongside a selection seeded from the caller's list. uiAction handles user intents by filtering
 * the shown specs by search text, toggling or clearing the shared mutable selection, or posting
 * navigation side effects. Each selection change goes through updateSelectedList, which
 * republishes the selection, the plural button label and the reset flag.
 */
package cyvizo.worker.ui.filter.main.specs

import cyvizo.worker.R
import cyvizo.worker.domain.models.common.SpecModel
import cyvizo.worker.domain.usecase.InfoUseCase
import cyvizo.worker.ui.common.models.UiText
import cyvizo.worker.ui.filter.main.specs.models.FilterSpecListIntent
import cyvizo.worker.ui.filter.main.specs.models.FilterSpecListSideEffect
import cyvizo.worker.ui.filter.main.specs.models.FilterSpecListState
import cyvizo.worker.viewmodel.base.BaseOrbitCatchableViewModel

class FilterSpecListViewModel(
    private val infoUseCase: InfoUseCase,
    initSpecList: List<SpecModel>
) : BaseOrbitCatchableViewModel<FilterSpecListState, FilterSpecListSideEffect>(
    FilterSpecListState()
) {

    /**
     * Kept outside state so each search filters the complete list rather than an already narrowed
     * result.
     */
    var allSpecs: List<SpecModel> = emptyList()
    /**
     * uiAction changes this list directly, and state sees the change only after updateSelectedList
     * publishes a snapshot.
     */
    val selectedSpecList: MutableList<SpecModel> = initSpecList.toMutableList()
    var searchText = ""

    init {
        initAction()
    }

    private fun initAction() {
        intent {
            allSpecs = infoUseCase.getInfoSpecs()
            reduce {
                state.copy(
                    allSpecs = allSpecs,
                    selectedSpecList = selectedSpecList,
                    buttonText = UiText.StringResource(R.plurals.btn_sub_title, selectedSpecList.size),
                    isResetEnabled = selectedSpecList.isNotEmpty()
                )
            }
        }
    }

    /**
     * toList gives state a snapshot that later add, remove or clear calls do not alter; with 3
     * selected, the plural resource resolves for quantity 3 and reset is enabled.
     */
    fun updateSelectedList() {
        intent {
            reduce {
                state.copy(
                    selectedSpecList = selectedSpecList.toList(),
                    buttonText = UiText.StringResource(R.plurals.btn_sub_title, selectedSpecList.size),
                    isResetEnabled = selectedSpecList.isNotEmpty()
                )
            }
        }
    }

    override fun handleError(throwable: Throwable) {
        intent {
            postSideEffect(FilterSpecListSideEffect.ShowError(throwable))
        }
    }

    fun uiAction(action: FilterSpecListIntent) = intent {
        when(action) {
            is FilterSpecListIntent.UpdateSearchText -> {
                searchText = action.text
                reduce {
                    state.copy(allSpecs = allSpecs.filter {
                        // The match ignores case, and an empty search text matches every spec,
                        // which restores the full list.
                        it.specName.contains(searchText, true)
                    }.toList())
                }
            }
            is FilterSpecListIntent.SpecItemPressed -> {
                if (selectedSpecList.contains(action.item)) {
                    selectedSpecList.remove(action.item)
                } else {
                    selectedSpecList.add(action.item)
                }
                updateSelectedList()
            }
            is FilterSpecListIntent.SelectButtonPressed -> {
                postSideEffect(FilterSpecListSideEffect.NavigationBackWithSpecList(selectedSpecList))
            }
            is FilterSpecListIntent.ResetPressed -> {
                selectedSpecList.clear()
                updateSelectedList()
            }
            is FilterSpecListIntent.BackButtonPressed -> {
                // With a selection, plain NavigationBack is posted; only an empty selection
                // navigates back with a list, and that list is empty.
                if (selectedSpecList.isNotEmpty()) {
                    postSideEffect(FilterSpecListSideEffect.NavigationBack)
                } else {
                    postSideEffect(FilterSpecListSideEffect.NavigationBackWithSpecList(listOf()))
                }
            }
        }
    }
}
