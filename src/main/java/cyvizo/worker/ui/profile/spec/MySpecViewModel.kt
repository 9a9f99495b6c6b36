/*
 * Tracks which specs the user has picked on a profile screen. On creation or a load action, it
 * matches the profile's spec names against the full spec list. Pressing an item toggles it in the
 * selection, and saving sends the chosen names, reloads the profile into the shared holder and
 * asks the UI to go back. The private list is the working selection, and state only gets copies of
 * it.
 */
package cyvizo.worker.ui.profile.spec

import cyvizo.worker.UserDataHolder
import cyvizo.worker.domain.models.common.SpecModel
import cyvizo.worker.domain.repository.IUserProfileRepository
import cyvizo.worker.domain.repository.IUserRegisterRepository
import cyvizo.worker.domain.usecase.InfoUseCase
import cyvizo.worker.ui.profile.spec.models.MySpecsAction
import cyvizo.worker.ui.profile.spec.models.MySpecsSideEffect
import cyvizo.worker.ui.profile.spec.models.MySpecsState
import cyvizo.worker.viewmodel.base.BaseOrbitCatchableViewModel

class MySpecViewModel(
    private val repository: IUserRegisterRepository,
    private val userProfileRepository: IUserProfileRepository,
    private val userDataHolder: UserDataHolder,
    private val infoUseCase: InfoUseCase
) : BaseOrbitCatchableViewModel<MySpecsState, MySpecsSideEffect>(MySpecsState()) {

    /**
     * Changed by the intents; publishing `toList()` copies means later toggles never change a
     * state already sent.
     */
    private val selectedSpecs = mutableListOf<SpecModel>()

    init {
        initAction()
    }

    private fun initAction() = intent {
        val allSpecs = infoUseCase.getInfoSpecs()
        val userSpecs = userDataHolder.userProfile?.specs.orEmpty()
        // Names with no match are dropped; e.g. profile [a, x] against all specs [a, b] gives [a].
        val foundSpecs = userSpecs.mapNotNull { specName ->
            allSpecs.find { it.name == specName }?.copy()
        }
        // Clearing first makes a repeated LoadSpecs replace the selection instead of adding
        // duplicates.
        selectedSpecs.clear()
        selectedSpecs.addAll(foundSpecs)
        reduce {
            state.copy(
                allSpecs = allSpecs,
                selectedList = selectedSpecs.toList()
            )
        }
    }

    private fun itemPressed(specModel: SpecModel) = intent {
        // Toggling relies on SpecModel's equality to match pressed items with the stored copies.
        if (selectedSpecs.contains(specModel))
            selectedSpecs.remove(specModel) else
            selectedSpecs.add(specModel)
        reduce {
            state.copy(selectedList = selectedSpecs.toList())
        }
    }

    private fun navigationBack() = intent {
        postSideEffect(MySpecsSideEffect.NavigationBack)
    }

    private fun saveSelectedSpec() = intent {
        repository.updateSpecs(selectedSpecs.map {
            it.name
        })
        // The profile is fetched again after the update so the holder holds the saved specs before
        // going back.
        userProfileRepository.getProfile()
            .also {
                userDataHolder.setUserProfile(it)
            }
        postSideEffect(MySpecsSideEffect.NavigationBack)
    }

    override fun handleError(throwable: Throwable) {
        intent {
            postSideEffect(MySpecsSideEffect.ShowError(throwable))
        }
    }

    fun uiAction(action: MySpecsAction) = when (action) {
        is MySpecsAction.BackButtonPressed -> navigationBack()
        is MySpecsAction.SaveButtonPressed -> saveSelectedSpec()
        is MySpecsAction.LoadSpecs -> initAction()
        is MySpecsAction.SpecItemPressed -> itemPressed(action.item)
    }

}
