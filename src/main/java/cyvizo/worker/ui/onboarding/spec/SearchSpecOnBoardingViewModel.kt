/*
 * Drives the onboarding spec search: it loads the spec catalogue once at start, filters it by the
 * typed text and toggles specs in a selection list taken from OnBoardingUseCase. That list is
 * changed in place, and each change publishes a toList copy plus a button label holding the count.
 * Select hands a snapshot of the selection to the use case and navigates back. Typed text with no
 * matches that is not already a custom spec can be saved as one.
 */
package cyvizo.worker.ui.onboarding.spec

import cyvizo.worker.R
import cyvizo.worker.domain.models.common.SpecModel
import cyvizo.worker.domain.usecase.InfoUseCase
import cyvizo.worker.domain.usecase.OnBoardingUseCase
import cyvizo.worker.ui.common.models.UiText
import cyvizo.worker.ui.onboarding.model.CustomSpec
import cyvizo.worker.ui.onboarding.spec.models.SearchSpecOnBoardingAction
import cyvizo.worker.ui.onboarding.spec.models.SearchSpecOnBoardingSideEffect
import cyvizo.worker.ui.onboarding.spec.models.SearchSpecOnBoardingState
import cyvizo.worker.viewmodel.base.BaseOrbitCatchableViewModel

class SearchSpecOnBoardingViewModel(
    private val useCase: OnBoardingUseCase,
    private val infoUseCase: InfoUseCase,
) : BaseOrbitCatchableViewModel<SearchSpecOnBoardingState, SearchSpecOnBoardingSideEffect>(
    initialState = SearchSpecOnBoardingState()
) {
    /**
     * Holds the last query, so saving a custom spec uses exactly the text the list was filtered
     * on.
     */
    private var searchText = ""
    /**
     * Holds the full catalogue; filtering always starts from it, so deleting characters widens the
     * results again.
     */
    private var allSpecs = listOf<SpecModel>()
    /**
     * Toggles and reset change this list in place, so each reduce copies it with toList to give
     * the state a new list.
     */
    private val selectedSpecList = useCase.selectedSpecList

    init {
        initAction()
    }
    fun uiAction(action: SearchSpecOnBoardingAction) {
        when(action){
            is SearchSpecOnBoardingAction.UpdateSearchText -> updateSearchText(action.text)
            is SearchSpecOnBoardingAction.SpecItemPressed -> specItemPressed(action.specModel)
            is SearchSpecOnBoardingAction.SelectButtonPressed -> selectButtonPressed()
            is SearchSpecOnBoardingAction.SavedCustomButtonPressed -> savedCustomButtonPressed()
            is SearchSpecOnBoardingAction.ResetButtonPressed -> resetButtonPressed()
            is SearchSpecOnBoardingAction.BackButtonPressed -> backButtonPressed()
        }
    }

    private fun backButtonPressed() = intent {
        postSideEffect(SearchSpecOnBoardingSideEffect.NavigationBack)
    }

    private fun initAction(){
        intent {
            allSpecs = infoUseCase.getInfoSpecs()
            reduce {
                state.copy(
                    allSpecs = this@SearchSpecOnBoardingViewModel.allSpecs,
                    selectedSpecList = selectedSpecList,
                    buttonText = UiText.StringResource(R.string.search_specs_on_boarding_selected_text, selectedSpecList.size),
                )
            }
        }
    }

    private fun resetButtonPressed() = intent {
        // The list is cleared in place, so the label built below shows a count of 0.
        selectedSpecList.clear()
        reduce {
            state.copy(
                selectedSpecList = selectedSpecList.toList(),
                buttonText = UiText.StringResource(R.string.search_specs_on_boarding_selected_text, selectedSpecList.size)
            )
        }
    }

    private fun savedCustomButtonPressed() = intent {
        useCase.addCustomSpec(searchText)
        reduce {
            state.copy(
                isCustomSpecButtonEnabled = false
            )
        }
    }

    private fun selectButtonPressed() = intent {
        // Passes a toList snapshot, so later edits to the working list do not alter what was
        // handed over.
        useCase.updateSelectedSpecList(selectedSpecList.toList())
        postSideEffect(SearchSpecOnBoardingSideEffect.NavigationBack)
    }

    private fun specItemPressed(selectedSpec: SpecModel) = intent {
        // A spec already present is removed and any other is added; contains depends on SpecModel
        // equality.
        if (selectedSpecList.contains(selectedSpec)){
            selectedSpecList.remove(selectedSpec)
        } else {
            selectedSpecList.add(selectedSpec)
        }
        reduce {
            state.copy(
                selectedSpecList = selectedSpecList.toList(),
                buttonText = UiText.StringResource(R.string.search_specs_on_boarding_selected_text, selectedSpecList.size)
            )
        }
    }

    private fun updateSearchText(text: String)  = intent {
        searchText = text
        // Keeps specs whose name contains the query, ignoring case, so "jav" keeps "Java"; an
        // empty query keeps every spec.
        val list = allSpecs.filter { it.specName.contains(searchText, ignoreCase = true) }
        val isExistCustom = useCase.customSpecs.contains(CustomSpec(searchText))
        reduce {
            state.copy(
                allSpecs = list.toList(),
                isCustomSpecButtonEnabled = list.isEmpty() && !isExistCustom
            )
        }
    }

    override fun handleError(throwable: Throwable) {
        intent {
            // Errors from the base class are shown by the screen through a side effect; state is
            // left unchanged.
            postSideEffect(SearchSpecOnBoardingSideEffect.ShowError(throwable))
        }
    }
}
