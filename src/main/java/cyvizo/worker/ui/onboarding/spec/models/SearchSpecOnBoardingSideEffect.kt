/*
 * One-off effects: showing a carried Throwable as an error, or going back.
 */
package cyvizo.worker.ui.onboarding.spec.models

sealed class SearchSpecOnBoardingSideEffect {
    data class ShowError(val error: Throwable) : SearchSpecOnBoardingSideEffect()
    data object NavigationBack: SearchSpecOnBoardingSideEffect()
}
