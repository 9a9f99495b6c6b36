/*
 * Bottom sheet shown when nothing nearby was found, with a subscribe button and a close icon.
 * Subscribe passes this dialog to onSubscribeCall and leaves dismissal to that caller. Close
 * dismisses directly, which fires the dismiss callback through the base.
 */
package cyvizo.worker.ui.home.nearby

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import cyvizo.worker.databinding.DialogBottomLoadedNothingNearByBinding
import cyvizo.worker.utils.extensions.setSingleClickListener

class NearbyNothingToShow(
    private val onSubscribeCall: (DialogFragment) -> Unit = {},
    callback: (DialogInterface) -> Unit = {}
) :
    BaseNearbyFragment(callback) {
    // Set in onCreateView and rebound in onViewCreated; reading it before onCreateView throws.
    private lateinit var binding: DialogBottomLoadedNothingNearByBinding

    private fun onSubscribeClicked(v: View) {
        onSubscribeCall(this)
    }

    private fun onCloseClicked(v: View) {
        // Allowing state loss lets close work even after the host has saved its state.
        dismissAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogBottomLoadedNothingNearByBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DialogBottomLoadedNothingNearByBinding.bind(view)
        // Both buttons use the single-click wrapper with the private handlers as function
        // references.
        binding.btnSubscribe.setSingleClickListener(::onSubscribeClicked)
        binding.imgClose.setSingleClickListener(::onCloseClicked)
    }
}
