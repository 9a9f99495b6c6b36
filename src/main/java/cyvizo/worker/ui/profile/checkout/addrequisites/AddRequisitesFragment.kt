/*
 * Shows a dialog fragment where the user types a new payment card number or views a stored card,
 * with an Orbit view model handling the logic. newInstance packs an optional existing CardModel
 * and a flow into the arguments, and the viewModel delegate reads them back through the private
 * Bundle extensions. Typing, Save and Delete send actions to viewModel.uiAction. The view model
 * answers with state (button enablement, loading, screen mode) and with side effects (navigation,
 * fragment results, dialogs, toasts), which handleState and handleSideEffect apply. The card field
 * is formatted by one masked text watcher at a time, and changeCardMask swaps it.
 */
package cyvizo.worker.ui.profile.checkout.addrequisites

import android.app.Dialog
import android.os.Bundle
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.redmadrobot.inputmask.MaskedTextChangedListener
import cyvizo.worker.R
import cyvizo.worker.databinding.FragmentAddNewCardBinding
import cyvizo.worker.domain.models.transactions.CardModel
import cyvizo.worker.ui.base.BaseDialogFragment
import cyvizo.worker.ui.common.dialog.CustomDialogCreator
import cyvizo.worker.ui.common.models.toPlaneString
import cyvizo.worker.ui.profile.checkout.addrequisites.models.AddRequisitesAction
import cyvizo.worker.ui.profile.checkout.addrequisites.models.AddRequisitesFlow
import cyvizo.worker.ui.profile.checkout.addrequisites.models.AddRequisitesScreenMode
import cyvizo.worker.ui.profile.checkout.addrequisites.models.AddRequisitesSideEffect
import cyvizo.worker.ui.profile.checkout.addrequisites.models.AddRequisitesState
import cyvizo.worker.utils.extensions.getParcelableModel
import cyvizo.worker.utils.extensions.hide
import cyvizo.worker.utils.extensions.hideKeyboard
import cyvizo.worker.utils.extensions.setSingleClickListener
import cyvizo.worker.utils.extensions.show
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.orbitmvi.orbit.viewmodel.observe

class AddRequisitesFragment : BaseDialogFragment(R.layout.fragment_add_new_card) {

    private lateinit var binding: FragmentAddNewCardBinding

    /**
     * Koin builds the view model with the flow and card read from the arguments. The flow falls
     * back to CardListFlow when missing, and the card stays null when adding a new one.
     */
    private val viewModel: AddRequisitesViewModel by viewModel { parametersOf(arguments.getFlowFromArgs(), arguments.getCardModel()) }

    /**
     * Keeps the installed mask watcher so changeCardMask can detach it before attaching another;
     * otherwise two masks would both reformat the same text.
     */
    private var cardTextWatcher: TextWatcher? = null

    /**
     * Only dialogs from ShowDialog side effects are stored here, so a later ShowDialog or
     * CloseDialog can dismiss them. The delete confirmation dialog is never kept.
     */
    private var dialog: Dialog? = null

    /**
     * extractedValue is the typed digits without spaces, and maskFilled turns true once every
     * required slot is filled. For example, 16 digits under the visible mask give a 16-character
     * value and true. The clear icon shows only while something is entered.
     */
    private val cardChangedListener = object : MaskedTextChangedListener.ValueListener {
        override fun onTextChanged(maskFilled: Boolean, extractedValue: String, formattedValue: String) {
            binding.cardTextInputLayout.isEndIconVisible = extractedValue.isNotEmpty()
            viewModel.uiAction(AddRequisitesAction.CardNumberChanged(extractedValue, maskFilled))
        }

    }

    companion object {

        const val FRAGMENT_RESULT_KEY = "ADD_REQUISITES_FRAGMENT_RESULT_KEY"
        const val FRAGMENT_RESULT_DELETE_KEY = "FRAGMENT_RESULT_DELETE_KEY"
        const val FRAGMENT_RESULT_ADD_KEY = "FRAGMENT_RESULT_ADD_KEY"

        private const val KEY_ARG_ADD_REQUISITES = "KEY_ARG_ADD_REQUISITES"

        private const val KEY_ARG_ADD_REQUISITES_FLOW = "KEY_ARG_ADD_REQUISITES_FLOW"

        /**
         * Square brackets hold user-entered digits (0 = required digit) and the spaces are fixed
         * separators, so 16 digits show as four groups of four.
         */
        private const val CARD_VISIBLE_MASK = "[0000] [0000] [0000] [0000]"

        // Shows only the last four digits of an existing card
        private const val CARD_INVISIBLE_MASK = "{****} {****} {****} [0000]"

        private fun getArgs(model: CardModel?, flow: AddRequisitesFlow): Bundle {
            return Bundle().apply {
                putParcelable(KEY_ARG_ADD_REQUISITES, model)
                putParcelable(KEY_ARG_ADD_REQUISITES_FLOW, flow)
            }
        }

        /**
         * A null bundle yields null, which the view model receives as "no existing card".
         */
        private fun Bundle?.getCardModel(): CardModel? {
            return this?.getParcelableModel(
                KEY_ARG_ADD_REQUISITES,
                CardModel::class.java
            )
        }

        /**
         * Missing or unreadable flow data falls back to CardListFlow, matching the newInstance
         * default.
         */
        private fun Bundle?.getFlowFromArgs(): AddRequisitesFlow {
            return this.getParcelableModel(
                KEY_ARG_ADD_REQUISITES_FLOW,
                AddRequisitesFlow::class.java
            ) ?: AddRequisitesFlow.CardListFlow
        }

        /**
         * Calling with no arguments opens the add-card mode in the card-list flow.
         */
        fun newInstance(
            existCard: CardModel? = null,
            flow: AddRequisitesFlow = AddRequisitesFlow.CardListFlow
        ) =
            AddRequisitesFragment().apply {
                arguments = getArgs(existCard, flow)
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAddNewCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding collection to viewLifecycleOwner means state and side effects arrive only while
        // the view, and so binding, exists.
        viewModel.observe(
            viewLifecycleOwner,
            state = this@AddRequisitesFragment::handleState,
            sideEffect = this@AddRequisitesFragment::handleSideEffect
        )
        // Starts in plain entry mode; if the state's screen mode is EditRequisites, setScreenMode
        // later switches to the hidden mask.
        binding.cardTextInputLayout.isEndIconVisible = false
        changeCardMask(CARD_VISIBLE_MASK)

        // The clear icon empties the field, re-enables it and restores the full mask. The text is
        // cleared while the old watcher is still attached, so the view model first hears an empty
        // value.
        binding.cardTextInputLayout.setEndIconOnClickListener {
            binding.edtCard.setText("")
            binding.edtCard.isEnabled = true
            changeCardMask(CARD_VISIBLE_MASK)
        }
        binding.imgBack.setSingleClickListener {
            // Focus is dropped and the keyboard hidden before leaving, so the keyboard does not
            // stay open over the previous screen.
            binding.edtCard.clearFocus()
            hideKeyboard()
            navigator().popFragment()
        }
        binding.btnSaveCard.setOnClickListener {
            binding.edtCard.clearFocus()
            hideKeyboard()
            viewModel.uiAction(AddRequisitesAction.SaveButtonPressed)
        }
        binding.txtDeleteCard.run {
            setSingleClickListener {
                showDeleteConfirmDialog(it)
            }
        }
    }

    private fun handleSideEffect(sideEffect: AddRequisitesSideEffect) {
        when (sideEffect) {
            AddRequisitesSideEffect.NavigateBack -> {
                navigator().popFragment()
            }
            is AddRequisitesSideEffect.Navigation -> {
                navigator().pushFragment(sideEffect.destination)
            }
            is AddRequisitesSideEffect.SetFragmentResult -> {
                // Delivered through the parent fragment manager, so a listener registered there
                // under requestKey receives the bundle.
                parentFragmentManager.setFragmentResult(
                    sideEffect.requestKey,
                    sideEffect.result
                )
            }

            is AddRequisitesSideEffect.ShowDialog -> {
                // Dismisses any earlier side-effect dialog so at most one stays tracked and
                // visible.
                dialog?.dismiss()
                dialog = CustomDialogCreator.makeDialog(
                    context = requireContext(),
                    title = sideEffect.title,
                    message = sideEffect.message,
                    positiveButton = sideEffect.positiveButtonText?.let {
                        CustomDialogCreator.ButtonData(
                            text = it,
                            onClick = ::closeSideEffectDialog
                        )
                    }
                )
            }

            AddRequisitesSideEffect.CloseDialog -> {
                dialog?.dismiss()
            }
            is AddRequisitesSideEffect.ShowToast -> {
                Toast.makeText(
                    requireContext(),
                    sideEffect.text.toPlaneString(requireContext()),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    private fun closeSideEffectDialog(dialog: Dialog) {
        dialog.dismiss()
    }

    /**
     * Runs for every emitted state, so setScreenMode reapplies the title, mask and text each time.
     * The returned binding comes only from the apply expression.
     */
    private fun handleState(state: AddRequisitesState): FragmentAddNewCardBinding =
        binding.apply {
            btnSaveCard.isEnable = state.isButtonEnabled
            btnSaveCard.isLoading = state.isButtonLoading
            setScreenMode(state.screenMode)
        }

    private fun changeCardMask(mask: String) {
        cardTextWatcher?.let { binding.edtCard.removeTextChangedListener(it) }
        cardTextWatcher =
            MaskedTextChangedListener.installOn(binding.edtCard, mask, cardChangedListener)
    }

    private fun setScreenMode(screenMode: AddRequisitesScreenMode) {
        when (screenMode) {
            is AddRequisitesScreenMode.OnlyCard -> {
                binding.txtTitle.text = getString(R.string.txt_add_credit_card)
            }
            is AddRequisitesScreenMode.EditRequisites -> {
                binding.txtTitle.text = getString(R.string.txt_edit_credit_card)
                binding.txtDeleteCard.show()
                // The mask is swapped before setting text so the stored digits fill the last group
                // behind the three fixed asterisk groups.
                changeCardMask(CARD_INVISIBLE_MASK)
                setExistCardText(screenMode.cardLastNumbers)
                binding.btnSaveCard.hide()
            }
        }
    }

    /**
     * Makes the stored number read-only: the field is disabled, recoloured and its clear icon
     * hidden.
     */
    private fun setExistCardText(cardLastNumber: String) {
        binding.txtCardNumberDescription.hide()
        binding.edtCard.setText(cardLastNumber)
        binding.edtCard.setTextColor(getContextCompatColor(R.color.high))
        binding.edtCard.isEnabled = false
        binding.cardTextInputLayout.isEndIconVisible = false
    }

    /**
     * The built dialog is not stored in the dialog field, so CloseDialog side effects do not
     * affect it.
     */
    private fun showDeleteConfirmDialog(view: View) {
        CustomDialogCreator.makeDialog(
            context = requireContext(),
            title = getString(R.string.txt_title_delete_card),
            message = getString(R.string.txt_desc_delete_card) + "\n\n" + getString(R.string.txt_delete_card_additional),
            positiveButton = CustomDialogCreator.ButtonData(getString(R.string.button_delete), onClick = ::onDeleteConfirmed),
            negativeButton = CustomDialogCreator.ButtonData(getString(R.string.button_cancel), onClick = ::closeDeleteDialog)
        )
    }

    /**
     * The dialog is closed first, then DeleteButtonPressed leaves the follow-up (result,
     * navigation) to the view model.
     */
    private fun onDeleteConfirmed(dialog: Dialog) {
        dialog.dismiss()
        viewModel.uiAction(AddRequisitesAction.DeleteButtonPressed)
    }

    private fun closeDeleteDialog(dialog: Dialog) {
        dialog.dismiss()
    }

}
