/*
 * Sealed one-off effects: navigate back, or show an error carrying its Throwable.
 */
package cyvizo.worker.ui.profile.spec.models

sealed class MySpecsSideEffect {

    data object NavigationBack : MySpecsSideEffect()
    data class ShowError(val error: Throwable) : MySpecsSideEffect()

}
