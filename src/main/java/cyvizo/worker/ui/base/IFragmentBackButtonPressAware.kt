package cyvizo.worker.ui.base

/**
 * Implementers that don't override this never consume the back press.
 */
interface IFragmentBackButtonPressAware {

    /** Returns true when the back press has been handled. */
    fun handleBackPress(): Boolean = false
}
