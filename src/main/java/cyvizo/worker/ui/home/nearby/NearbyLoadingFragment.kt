/*
 * Bottom sheet that only shows a waiting layout. It passes its dismiss callback to the base and
 * defines no click handlers.
 */
package cyvizo.worker.ui.home.nearby

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cyvizo.worker.databinding.DialogBottomWaitingForNearByLoadingBinding

class NearbyLoadingFragment(callback: (DialogInterface) -> Unit = {}) : BaseNearbyFragment(callback) {


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passing false leaves the fragment machinery to attach the returned root to the dialog.
        val binding = DialogBottomWaitingForNearByLoadingBinding.inflate(inflater, container, false)
        return binding.root
    }

}
