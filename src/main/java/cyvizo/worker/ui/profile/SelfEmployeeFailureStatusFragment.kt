/*
 * Shows the screen for a failed self-employed status check. Back and the check-again button both
 * pop only this screen. The go-to button replaces this screen and the one beneath it with
 * SelfEmployeeGetStatusFragment.
 */
package cyvizo.worker.ui.profile

import android.os.Bundle
import android.view.View
import cyvizo.worker.R
import cyvizo.worker.databinding.FragmentSelfEmployeeStateFailureBinding
import cyvizo.worker.ui.base.BaseFragment
import cyvizo.worker.utils.extensions.setSingleClickListener

class SelfEmployeeFailureStatusFragment : BaseFragment(contentLayoutId = R.layout.fragment_self_employee_state_failure) {

    private lateinit var binding: FragmentSelfEmployeeStateFailureBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentSelfEmployeeStateFailureBinding.bind(view)

        binding.deleteReceiptHeader.setBackClickListener {
            navigator().popFragment()
        }

        binding.btnCheckAgain.setSingleClickListener {
            navigator().popFragment()
        }

        binding.btnGoToSelfEmployee.setSingleClickListener {
            val navigator = navigator()
            // Pops two entries before pushing, so the new status screen takes the place of the
            // screen that was under this one.
            navigator.popFragments(2)
            navigator.pushFragment(SelfEmployeeGetStatusFragment())
        }
    }
}
