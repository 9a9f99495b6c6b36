/*
 * Bottom sheet shown when nearby results have loaded, filling two texts from the counts passed to
 * its constructor. The close icon and the show-all button both only dismiss the sheet, and that
 * dismissal runs the close callback held by the base. Both counts default to 0, so a sheet built
 * without arguments shows zeros.
 */
package cyvizo.worker.ui.home.nearby

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cyvizo.worker.R
import cyvizo.worker.databinding.DialogBottomLoadedOkNearByBinding
import cyvizo.worker.utils.extensions.setSingleClickListener

class NearbySuccessFragment(
    private val nearbyCount: Int = 0,
    private val totalCount: Int = 0,
    closeCallback: (DialogInterface) -> Unit = {}
) : BaseNearbyFragment(closeCallback) {

    private lateinit var binding: DialogBottomLoadedOkNearByBinding

    private fun onDismissClicked(v: View) {
        dismissAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogBottomLoadedOkNearByBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding the already inflated view gives a binding equivalent to the one from
        // onCreateView.
        binding = DialogBottomLoadedOkNearByBinding.bind(view)
        // Show-all shares the dismiss handler, so pressing it just closes the sheet and triggers
        // the close callback.
        binding.imgCloseDialog.setSingleClickListener(::onDismissClicked)
        binding.btnShowAll.setSingleClickListener(::onDismissClicked)
        // Quantity string with 1 parameter plus singular and plural variants
        binding.txtNearByLoaded.text = getString(
            R.string.your_worker_see_only_people_within_distance_d,
            nearbyCount,
            requireContext().resources.getQuantityString(R.plurals.miles, nearbyCount)
        )

        // The plural form is picked by the same count that is shown: in English, 1 selects the
        // singular form and 12 the plural, as in the text above.
        binding.txtNearByLoadedCount.text =
            getString(
                R.string.showing_best_d_of_d_available_in_your_area,
                totalCount,
                requireContext().resources.getQuantityString(R.plurals.miles, totalCount)
            )
    }
}
