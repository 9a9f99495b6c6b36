package cyvizo.worker.ui.home.map.child.models

/**
 * [HomeMapSubViewModel] side effects sent to the view
 */

sealed class HomeMapSubSideEffect {
    /**
     * Holds the throwable passed to handleError, for the view to show.
     */
    data class ShowError(val throwable: Throwable) : HomeMapSubSideEffect()
}
