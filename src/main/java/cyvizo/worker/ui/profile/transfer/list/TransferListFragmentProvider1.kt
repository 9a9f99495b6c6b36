package cyvizo.worker.ui.profile.transfer.list

import androidx.fragment.app.Fragment

/**
 * Returns the fragment it was built with, unchanged, on every call.
 */
class TransferListFragmentProvider1(
    private val receiver: Fragment
) : () -> Fragment {

    override fun invoke() = receiver
}
