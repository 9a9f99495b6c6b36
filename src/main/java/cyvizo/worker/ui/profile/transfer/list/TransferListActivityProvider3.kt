/*
 * Returns the host activity of the fragment on each call; requireActivity throws while the
 * fragment is detached.
 */
package cyvizo.worker.ui.profile.transfer.list

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class TransferListActivityProvider3(
    private val receiver: Fragment
) : () -> FragmentActivity {

    override fun invoke() = receiver.requireActivity()
}
