package cyvizo.worker.ui.profile.transfer.list

import androidx.fragment.app.Fragment

/**
 * Hands back the fragment it was built with, unchanged, on each call.
 */
class TransferListFragmentProvider3(
    private val receiver: Fragment
) : () -> Fragment {

    override fun invoke() = receiver
}
