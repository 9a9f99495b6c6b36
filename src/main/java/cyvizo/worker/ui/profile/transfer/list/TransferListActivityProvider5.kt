/*
 * Returns the host activity of the fragment each time it is invoked; requireActivity throws when
 * no activity is attached.
 */
package cyvizo.worker.ui.profile.transfer.list

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class TransferListActivityProvider5(
    private val receiver: Fragment
) : () -> FragmentActivity {

    override fun invoke() = receiver.requireActivity()
}
