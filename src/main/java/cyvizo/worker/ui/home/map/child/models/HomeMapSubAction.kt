package cyvizo.worker.ui.home.map.child.models

/**
 * [HomeMapSubViewModel] actions received from the view
 */

sealed class HomeMapSubAction {
    /**
     * Carries no data; the filter is read again from the use case.
     */
    data object FilterChanged : HomeMapSubAction()
    data object ResetRadius : HomeMapSubAction()
}
