/*
 * Waiting screen shown during the bank and tax service connection; it only binds the layout and
 * sends both of its exits back to the common bank connection screen.
 */
package cyvizo.worker.ui.profile.payments.banks.banks

import android.os.Bundle
import android.view.View
import cyvizo.worker.R
import cyvizo.worker.databinding.FragmentWaitBankMyTaxConnectionBinding
import cyvizo.worker.ui.base.BaseFragment
import cyvizo.worker.utils.extensions.popTo

class BankWaitingMyTaxConnectionFragment : BaseFragment(R.layout.fragment_wait_bank_my_tax_connection) {

    private lateinit var binding: FragmentWaitBankMyTaxConnectionBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentWaitBankMyTaxConnectionBinding.bind(view)

        binding.banksConnectionHeader.apply {
            // The back arrow and the OK button behave the same: both pop the stack down to
            // CommonBanksConnectionFragment rather than one step.
            setBackClickListener {
                navigator().popTo(requireActivity(), CommonBanksConnectionFragment::class.java)
            }
        }

        binding.btnOkey.setOnClickListener {
            navigator().popTo(requireActivity(), CommonBanksConnectionFragment::class.java)
        }
    }
}
