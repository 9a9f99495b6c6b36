/*
 * Shows one transaction's details in a dialog fragment. The TransactionModel arrives in the
 * argument Bundle, which getArgs writes and fromArgs reads, and showData draws the title, amount,
 * time, client block, payment state and act/receipt stepper from it. For an income transaction
 * with an id, the fragment also asks the activity-scoped ProfileTransactionsViewModel for a fresh
 * copy. Each successful result on transactionEmitter replaces the model field and redraws through
 * showData. Both the bottom button and the stepper lead to ActSignFragment, which opens only when
 * the model has an act PDF and an id.
 */
package cyvizo.worker.ui.profile.transfer.details

import android.os.Bundle
import android.view.View
import cyvizo.worker.GlideApp
import cyvizo.worker.R
import cyvizo.worker.TheApplication
import cyvizo.worker.data.processor.ImageModel
import cyvizo.worker.databinding.FragmentTransactionDetailsBinding
import cyvizo.worker.domain.models.common.PaymentStatus
import cyvizo.worker.domain.models.common.ReceiptStatus
import cyvizo.worker.domain.models.transactions.TransactionModel
import cyvizo.worker.ui.base.BaseDialogFragment
import cyvizo.worker.ui.common.models.Outcome
import cyvizo.worker.ui.profile.SupportFragment
import cyvizo.worker.ui.profile.act.ActSignFragment
import cyvizo.worker.ui.view.ViewActReceiptStepper
import cyvizo.worker.utils.TimeZonedDateFormat
import cyvizo.worker.utils.extensions.disable
import cyvizo.worker.utils.extensions.enable
import cyvizo.worker.utils.extensions.getContextCompatColor
import cyvizo.worker.utils.extensions.getParcelableModel
import cyvizo.worker.utils.extensions.hide
import cyvizo.worker.utils.extensions.setSingleClickListener
import cyvizo.worker.utils.extensions.show
import cyvizo.worker.utils.extensions.toAmountString
import cyvizo.worker.viewmodel.profile.ProfileTransactionsViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import java.util.TimeZone
import kotlin.math.abs

class FragmentTransactionsDetails : BaseDialogFragment(R.layout.fragment_transaction_details) {

    /**
     * Scoped to the activity, so this is the same instance that any other fragment of that
     * activity gets through activityViewModel.
     */
    private val viewModel by activityViewModel<ProfileTransactionsViewModel>()
    /**
     * Set from the arguments in onViewCreated and replaced by onTransactionOutcome. It must be set
     * before showData or initializeBottomButton run, because both read it.
     */
    private lateinit var model: TransactionModel

    private lateinit var binding: FragmentTransactionDetailsBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentTransactionDetailsBinding.bind(view)
        // If fromArgs returns null, this throws instead of drawing an empty screen. Callers must
        // build the arguments with getArgs so that the key matches.
        model = fromArgs(requireArguments()) ?: throw Exception("FragmentTransactionsDetails model is null")

        // showData, called just below, replaces this text in each of its type branches.
        binding.txtTransactionDetailsName.text = model.title

        binding.swipeRefreshTransactions.setColorSchemeColors(getContextCompatColor(R.color.colorPrimary))
        binding.toolbar.setBackClickListener { onBackClicked(it) }

        showData()

        val transactionId = model.id
        // Refresh is offered only when both ids exist. transactionId is taken as a non-null local,
        // so the listener can pass it without checking again.
        if (model.clientId != null && transactionId != null) {
            binding.swipeRefreshTransactions.enable()

            binding
                .swipeRefreshTransactions
                .setOnRefreshListener { onReloadRequested(transactionId) }
        } else {
            binding.swipeRefreshTransactions.disable()
        }

        // Observed with viewLifecycleOwner, so updates stop when the view is destroyed.
        viewModel.transactionEmitter.observe(viewLifecycleOwner) { onTransactionOutcome(it) }
        binding.stepper.setListeners { openActSignScreen() }

        // Only income transactions are fetched on open. Other types show only what the arguments
        // carried.
        if (model.type == TransactionModel.TransactionType.INCOME && transactionId != null) {
            viewModel.getTransaction(transactionId, model)
        }

        initializeBottomButton()
    }

    /**
     * Runs from onViewCreated and again at the end of each showData, so the button follows the
     * latest receiptStatus. For example, a reload that moves NEED_ACT to CORRECT hides the button.
     */
    private fun initializeBottomButton() {
        if (model.receiptStatus == ReceiptStatus.NEED_ACT) {
            binding.btnState.text = getString(R.string.res_fixme_act_fill_desc)
            binding.btnState.show()

            binding.btnState.setSingleClickListener { openActSignScreen() }
        } else {
            binding.btnState.hide()
        }
    }

    /**
     * Does nothing when actPdf or id is null, so taps on the stepper or the button have no effect
     * for such transactions. ActSignFragment receives the whole model through its own getArgs.
     */
    private fun openActSignScreen() {
        val act = model.actPdf
        if (act != null && model.id != null) {
            ActSignFragment()
                .also { it.arguments = ActSignFragment.getArgs(model) }
                .also { navigator().pushFragment(it) }
        }
    }

    /**
     * Every outcome clears the refresh spinner, but only Success swaps the model, so a failure
     * leaves the previous data on screen. The cast throws ClassCastException if the success
     * payload is not a TransactionModel.
     */
    private fun onTransactionOutcome(outcome: Outcome<*>) {
        binding.swipeRefreshTransactions.isRefreshing = false
        if (outcome is Outcome.Success) {
            model = outcome.data as TransactionModel
            showData()
        }
    }

    private fun onBackClicked(view: View) {
        navigator().popFragment()
    }

    private fun onReloadRequested(transactionId: String) {
        viewModel.getTransaction(transactionId, model)
    }

    private fun setActGreen(text: String) {
        binding.stepper.setActState(true, text)
    }

    /**
     * Animates the ACT step to inactive first, then sets its failed text. setActGreen only sets
     * the text with a true state.
     */
    private fun setActRed(text: String) {
        binding.stepper.animateState(
            ViewActReceiptStepper.State(
                ViewActReceiptStepper.Step.ACT,
                isActive = false,
                animate = true,
            ),
        )
        binding.stepper.setActState(false, text)
    }

    private fun setActState(state: Boolean) {
        binding.stepper.animateState(
            ViewActReceiptStepper.State(
                ViewActReceiptStepper.Step.ACT,
                isActive = state,
                animate = true,
            ),
        )
    }

    /**
     * Draws every field from the model and runs again after each reload. Because of this, each
     * branch explicitly shows or hides its views rather than relying on what the layout had
     * before.
     */
    private fun showData() {
        when (model.type) {
            TransactionModel.TransactionType.INCOME -> {
                binding.txtTransactionDetailsName.text = getString(R.string.res_fixme_transactions_payment_received)

                // For income, CORRECT and BANK_PROCESSED receipts reuse the payment-received
                // string as the subtitle. Every other status, null included, gets the
                // amount-for-work string.
                binding.txtTransactionDetailsSubName.text = when (model.receiptStatus) {
                    ReceiptStatus.CORRECT,
                    ReceiptStatus.BANK_PROCESSED,
                    -> getString(R.string.res_fixme_transactions_payment_received)

                    else -> getString(R.string.res_fixme_transactions_payment_amount_for_work)
                }

                // Strips a fixed leading phrase from the title. removePrefix returns a title that
                // lacks that phrase unchanged.
                binding.txtClientNameInTransactionDetails.text = model.title.removePrefix("Оплата подработки ")
            }

            TransactionModel.TransactionType.WITHDRAWAL -> {
                binding.txtTransactionDetailsName.text = getString(R.string.res_fixme_transactions_withdraw)
                binding.txtTransactionDetailsSubName.text = getString(R.string.res_fixme_transactions_payment_amount)
            }

            else -> {
                binding.txtTransactionDetailsName.text = getString(R.string.res_fixme_transactions_paymentoutcome)
                binding.txtTransactionDetailsSubName.text = getString(R.string.res_fixme_transactions_payment_amount)
            }
        }

        // The sign comes from the type, and the amount is shown as an absolute value. A stored
        // -1500 on a withdrawal therefore shows "-" beside 1500 as formatted by toAmountString.
        binding.txtTransactionAmountFlag.text = if (model.type == TransactionModel.TransactionType.INCOME) {
            "+"
        } else {
            "-"
        }

        binding.txtTransactionAmountValue.text = abs(model.amount).toAmountString()

        // Times use the fixed Europe/Moscow zone, not the device zone. Moscow is UTC+3, so a
        // createdAt of 12:00 UTC shows as 15:00.
        binding.txtTransactionDateTime.text = TimeZonedDateFormat(
            "HH:mm, dd.MM.yyyy",
            TimeZone.getTimeZone("Europe/Moscow"),
        ).format(model.createdAt)

        val clientAddress = model.address
        val clientId = model.clientId

        // The client block needs both an address and a clientId. The logo is loaded by clientId
        // through ImageModel and cropped to a circle. Because Glide is given the application
        // instance, the load is not tied to this fragment's lifecycle.
        if (clientAddress != null && clientId != null) {
            GlideApp
                .with(TheApplication.instance)
                .load(ImageModel(clientId))
                .circleCrop()
                .into(binding.imgClientLogoInTransactionDetails)

            binding.txtClientAddressInTransactionDetails.text = clientAddress.fullAddress()

            binding.llClientContainer.show()
        } else {
            binding.llClientContainer.hide()
        }

        // Pending states get warning text with a red dot, and rejections get secondary text with
        // the same dot. Done states get success text and turn the INCOME step on, and null hides
        // the row. The receipt block further down runs later, so for fine or NEED_ACT receipts its
        // setWithdrawStatus call replaces the one made here.
        when (model.paymentStatus) {
            PaymentStatus.NEW, PaymentStatus.SYNCED, PaymentStatus.BANK_PROCESSED -> {
                binding.llTransactionState.show()

                binding.txtTransactionState.setTextColor(requireContext().getContextCompatColor(R.color.colorTextWarning))
                binding.txtTransactionState.text = getString(R.string.res_fixme_transactions_payment_status_new)
                binding.imgTransactionState.setImageResource(R.drawable.ic_transactions_red_point)

                binding.stepper.setWithdrawStatus(false, getString(R.string.res_fixme_transactions_payment_status_new))
            }

            PaymentStatus.REJECTED, PaymentStatus.BANK_REJECTED -> {
                binding.llTransactionState.show()

                binding.txtTransactionState.setTextColor(requireContext().getContextCompatColor(R.color.colorTextSecondary2))
                binding.txtTransactionState.text = getString(R.string.res_fixme_transactions_payment_status_rejected)
                binding.imgTransactionState.setImageResource(R.drawable.ic_transactions_red_point)

                binding.stepper.setWithdrawStatus(false, getString(R.string.res_fixme_transactions_payment_status_rejected))
            }

            PaymentStatus.DONE, PaymentStatus.BANK_DONE -> {
                binding.llTransactionState.show()

                binding.txtTransactionState.setTextColor(requireContext().getContextCompatColor(R.color.colorTextSuccess))
                binding.txtTransactionState.text = getString(R.string.res_fixme_transactions_payment_status_paid)

                binding.stepper.setWithdrawStatus(true, getString(R.string.res_fixme_transactions_payment_status_paid_description))
                binding.stepper.animateState(
                    ViewActReceiptStepper.State(
                        ViewActReceiptStepper.Step.INCOME,
                        isActive = true,
                        animate = true,
                    ),
                )
            }

            null -> {
                binding.llTransactionState.hide()

                binding.stepper.setWithdrawStatus(false, getString(R.string.res_fixme_transactions_payment_amount_for_work))
            }
        }

        // Without a clientId, the raw title is shown in a separate description block instead.
        if (model.clientId == null) {
            binding.llWhenNoIdPresentedDescription.show()

            binding.txtWhenNoIdPresented.text = model.title
        } else {
            binding.llWhenNoIdPresentedDescription.hide()
        }

        // Resets to the plain docs view before the receipt branch, because an earlier render may
        // have hidden the docs or shown the error view.
        binding.llDocsContainer.show()
        binding.viewTransactionError.hide()

        // CORRECT, BANK_RECEIPT, BANK_PROCESSED and NOT_NEEDED mark ACT green and INCOME active.
        // NEED_ACT marks both inactive with a non-fiscal note. ERROR swaps the docs for an error
        // view that opens SupportFragment on tap, and null hides the docs without showing the
        // error.
        when (model.receiptStatus) {
            ReceiptStatus.CORRECT,
            ReceiptStatus.BANK_RECEIPT,
            ReceiptStatus.BANK_PROCESSED,
            ReceiptStatus.NOT_NEEDED,
            -> {
                setActGreen(getString(R.string.res_fixme_viewactreceiptwidget_success_reason))
                setActState(true)

                binding.stepper.setWithdrawStatus(true, getString(R.string.res_fixme_transactions_payment_status_paid_description))
                binding.stepper.animateState(
                    ViewActReceiptStepper.State(
                        ViewActReceiptStepper.Step.INCOME,
                        isActive = true,
                        animate = true,
                    ),
                )
            }

            ReceiptStatus.NEED_ACT -> {
                binding.stepper.setWithdrawStatus(false, getString(R.string.res_fixme_transactions_payment_status_paid_description_non_fiscal))

                setActRed(getString(R.string.res_fixme_transactions_docsview_needact))
                setActState(false)

                binding.stepper.animateState(
                    ViewActReceiptStepper.State(
                        ViewActReceiptStepper.Step.INCOME,
                        isActive = false,
                        animate = true,
                    ),
                )
            }

            ReceiptStatus.ERROR -> {
                binding.llDocsContainer.hide()
                binding.viewTransactionError.show()

                binding.viewTransactionError.setSingleClickListener { navigator().pushFragment(SupportFragment()) }
            }

            null -> {
                binding.llDocsContainer.hide()
            }
        }

        // Repeated here so that a model swapped in by onTransactionOutcome also updates the bottom
        // button.
        initializeBottomButton()
    }

    companion object {
        /**
         * The key getArgs writes under and fromArgs reads; a mismatch makes fromArgs return null
         * and onViewCreated throw.
         */
        private const val BUNDLE_KEY = "bundle_key_transaction"

        fun fromArgs(args: Bundle): TransactionModel? = args.getParcelableModel(BUNDLE_KEY, TransactionModel::class.java)

        /**
         * Builds the Bundle a caller sets as this fragment's arguments before pushing it.
         * putParcelable requires TransactionModel to be Parcelable.
         */
        fun getArgs(transactionModel: TransactionModel) = Bundle().apply {
            putParcelable(BUNDLE_KEY, transactionModel)
        }
    }
}
