/*
 * Returns the host activity of the fragment on each call; requireActivity throws if the fragment
 * is not attached.
 */
package cyvizo.worker.ui.profile.transfer.list

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class TransferListActivityProvider1(
    private val receiver: Fragment
) : () -> FragmentActivity {

    override fun invoke() = receiver.requireActivity()
}
