/*
 * Open subclass that only hands its content layout id to BaseFragment.
 */
package cyvizo.worker.ui.base

open class BaseDialogFragment(
    contentLayoutId: Int
) : BaseFragment(contentLayoutId)
