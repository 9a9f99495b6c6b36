/*
 * A dialog lets the user type a checkout amount and pick a saved card. Every input goes to
 * StartCheckoutViewModel as a CheckoutAction, and the screen is redrawn from each CheckoutState it
 * sends back. Flow runs one way: listeners call viewModel.uiAction, Orbit's observe passes states
 * to handleState, and one-off events go to handleSideEffect. The amount field has two looks: a
 * bare number while focused, and large digits with a small superscript ruble sign otherwise.
 * Paging, pull-to-refresh and results from the add-requisites screen all end up as list actions on
 * the same view model.
 */
package cyvizo.worker.ui.profile.checkout

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.AbsoluteSizeSpan
import android.text.style.SuperscriptSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import cyvizo.worker.R
import cyvizo.worker.databinding.FragmentStartCheckoutMoneyBinding
import cyvizo.worker.domain.models.transactions.CardModel
import cyvizo.worker.ui.base.BaseDialogFragment
import cyvizo.worker.ui.common.VerticalItemOffsetDecoration
import cyvizo.worker.ui.profile.checkout.models.CardViewData
import cyvizo.worker.ui.profile.checkout.models.CardViewFlow
import cyvizo.worker.ui.profile.checkout.models.CheckoutAction
import cyvizo.worker.ui.profile.checkout.models.CheckoutSideEffect
import cyvizo.worker.ui.profile.checkout.models.CheckoutState
import cyvizo.worker.ui.view.CustomTypefaceSpan
import cyvizo.worker.utils.EndlessRecyclerViewScrollListener
import cyvizo.worker.utils.extensions.dp
import cyvizo.worker.utils.extensions.getParcelableModel
import cyvizo.worker.utils.extensions.hideKeyboard
import cyvizo.worker.utils.extensions.onDone
import cyvizo.worker.utils.extensions.setSingleClickListener
import cyvizo.worker.utils.extensions.toAmountString
import cyvizo.worker.utils.extensions.vibrate
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.orbitmvi.orbit.viewmodel.observe

class StartCheckoutFragment : BaseDialogFragment(R.layout.fragment_start_checkout_money) {

    /**
     * Set in onCreateView; every handler below reads it, so none may run before the view is
     * inflated.
     */
    private lateinit var binding: FragmentStartCheckoutMoneyBinding
    /**
     * Koin builds the view model with CardViewFlow.CheckoutFlow as its injected parameter.
     */
    private val viewModel: StartCheckoutViewModel by viewModel {
        parametersOf(
            CardViewFlow.CheckoutFlow
        )
    }
    /**
     * Stays null until createAdapter runs in onViewCreated. A state handled while it is null shows
     * no empty view and submits no list.
     */
    private var adapter: CardListAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentStartCheckoutMoneyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // States and side effects are tied to viewLifecycleOwner, so they are only delivered to a
        // live view.
        viewModel.observe(
            lifecycleOwner = viewLifecycleOwner,
            state = ::handleState,
            sideEffect = ::handleSideEffect
        )
        binding.startCheckoutHeader.apply {
            setBackClickListener { onBackButtonClick(binding.root) }
        }

        binding.swipeCreditCards.setColorSchemeColors(getContextCompatColor(R.color.yellow))
        // A pull forces a reload. The spinner is stopped in handleState once a state reports
        // isLoading false.
        binding.swipeCreditCards.setOnRefreshListener {
            reloadCards()
        }

        binding.btnAddCardWhenNoCards.setSingleClickListener(::onNoCardsAddClick)
        binding.btnAddCard.setSingleClickListener(::onAddCardClick)
        binding.btnCheckOut.setSingleClickListener(::onContinueClick)

        createBalanceListeners()
        createAdapter()
        // The key must match the one the add-requisites screen uses to post its result.
        setFragmentResultListener("ADD_REQUISITES_FRAGMENT_RESULT_KEY", ::handleFragmentResult)
    }

    private fun createAdapter() {
        adapter = CardListAdapter(::onCardItemPressed)
        val layoutManager = LinearLayoutManager(requireContext())
        binding.rvUsersCard.also { rv ->
            rv.layoutManager = layoutManager
            rv.adapter = adapter
            val offset = 8.dp
            rv.addItemDecoration(VerticalItemOffsetDecoration(offset))
            // As the list is scrolled toward its end, onLoadMore sends a non-forced LoadCards with
            // the current item count.
            rv.addOnScrollListener(
                EndlessRecyclerViewScrollListener(layoutManager).withLoadMore(::onLoadMore)
            )
        }
    }

    @Suppress("MagicNumber")
    private fun createBalanceListeners() {
        // Gaining focus strips the ruble sign for editing; losing focus formats the amount and
        // adds it back.
        binding.edtCheckoutAmount.setOnFocusChangeListener { editText, value ->
            if (value) {
                formatAndDetachRubbleSymbol()
            } else {
                formatAndAttachRubbleSymbol()
            }
        }
        binding.edtCheckoutAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            // Commas become dots, then everything except digits and dots is dropped: "1 250,50 ₽"
            // becomes "1250.50", which gives 1250.5. An empty result or one with two dots, such as
            // "1.2.3", gives 0.0. setText in the format methods also fires this watcher, so every
            // reformat sends BalanceInput again.
            override fun afterTextChanged(s: Editable?) {
                val currentValue = binding.edtCheckoutAmount.text.toString().trim()
                val correctValue = currentValue.replace(",", ".")
                val number = correctValue.replace("[^\\d.]".toRegex(), "").toDoubleOrNull() ?: 0.0
                viewModel.uiAction(CheckoutAction.BalanceInput(number))
            }
        })
        // The root listener returns true and consumes the touch. The list listener returns false,
        // so scrolling and taps still reach the RecyclerView.
        binding.root.setOnTouchListener(::onRootTouch)
        binding.rvUsersCard.setOnTouchListener(::onCardsListTouch)
        binding.edtCheckoutAmount.onDone {
            binding.edtCheckoutAmount.clearFocus()
            hideKeyboard()
        }
        // Initial render: an empty field parses to 0, so it is cleared and the hint shows.
        formatAndAttachRubbleSymbol()
        // The hint starts at 1000.0 until a state with isShowSnackbar replaces it with
        // state.balance.
        setupHint(1000.0)
    }

    @Suppress("MagicNumber")
    private fun formatAndAttachRubbleSymbol() {
        val currentValue = binding.edtCheckoutAmount.text.toString().trim()
        val correctValue = currentValue.replace(",", ".")
        val number = correctValue.replace("[^\\d.]".toRegex(), "").toDoubleOrNull() ?: 0.0
        // Zero clears the field so the hint is visible instead of a zero amount.
        if (number == 0.0) {
            binding.edtCheckoutAmount.setText("")
        } else {
            val newValue = number.toAmountString()
            val newCurrency = " ₽"
            // This equals the full text length. With a five-character amount, the text is 7
            // characters: indices 0–5 get the 48dp digits, 6–7 the 20dp superscript sign, and the
            // space at index 5 gets no size span.
            val currencyDropLength = newValue.length + newCurrency.length
            val newNumber = "$newValue$newCurrency"

            val spannable = SpannableString(newNumber)
            val tf = ResourcesCompat.getFont(requireContext(), R.font.pragmatica)!!
            spannable.setSpan(
                AbsoluteSizeSpan(48, true),
                0,
                newValue.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            spannable.setSpan(
                AbsoluteSizeSpan(20, true),
                newValue.length + 1,
                currencyDropLength,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            spannable.setSpan(SuperscriptSpan(), newValue.length + 1, currencyDropLength, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            // The typeface span covers the whole string, including the separating space.
            spannable.setSpan(CustomTypefaceSpan("", tf), 0, spannable.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

            binding.edtCheckoutAmount.setText(spannable)
            // Place the cursor before the currency sign; failures are ignored
            try {
                binding.edtCheckoutAmount.setSelection(spannable.length - 1)
            } catch (e: Throwable) {
            }
        }
    }

    @Suppress("MagicNumber")
    private fun formatAndDetachRubbleSymbol() {
        val currentValue = binding.edtCheckoutAmount.text.toString().trim()
        val correctValue = currentValue.replace(",", ".")
        val number = correctValue.replace("[^\\d.]".toRegex(), "").toDoubleOrNull() ?: 0.0
        // A non-positive or unparseable amount shows "0" while editing, not an empty field.
        if (number <= 0) {
            binding.edtCheckoutAmount.setText("0")
        } else {
            val newNumber = number.toAmountString()
            // Spaces are removed and commas turned into dots, so the field holds a plain decimal
            // that the text watcher parses back to the same number.
            val withoutSpaces = newNumber.replace(" ", "")
            val correctNumber = withoutSpaces.replace(",", ".").trim()
            val spannable = SpannableString(correctNumber)
            val tf = ResourcesCompat.getFont(requireContext(), R.font.pragmatica)!!
            spannable.setSpan(
                AbsoluteSizeSpan(48, true),
                0,
                spannable.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            spannable.setSpan(CustomTypefaceSpan("", tf), 0, spannable.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            binding.edtCheckoutAmount.setText(spannable)
        }
    }

    @Suppress("MagicNumber")
    private fun setupHint(maxAvailable: Double) {
        // The hint uses the same two-size layout as the formatted amount, and the "до " prefix
        // falls inside the 48dp span.
        val newValue = "до ${maxAvailable.toAmountString()}"
        val newCurrency = " ₽"
        val currencyDropLength = newValue.length + newCurrency.length
        val newNumber = "$newValue$newCurrency"

        val spannable = SpannableString(newNumber)
        val tf = ResourcesCompat.getFont(requireContext(), R.font.pragmatica)!!
        spannable.setSpan(
            AbsoluteSizeSpan(48, true),
            0,
            newValue.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        spannable.setSpan(
            AbsoluteSizeSpan(20, true),
            newValue.length + 1,
            currencyDropLength,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        spannable.setSpan(SuperscriptSpan(), newValue.length + 1, currencyDropLength, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        spannable.setSpan(CustomTypefaceSpan("", tf), 0, spannable.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

        // The hint only shows while the field is empty, which formatAndAttachRubbleSymbol arranges
        // for a zero amount.
        binding.edtCheckoutAmount.hint = spannable
    }

    /**
     * An exhaustive when over CheckoutSideEffect. Errors are anchored to btnAddCard, and
     * dismissing the error dialog repeats the last action.
     */
    private fun handleSideEffect(sideEffect: CheckoutSideEffect) = when (sideEffect) {
        CheckoutSideEffect.NavigateBack -> {
            navigator().popFragment()
        }
        CheckoutSideEffect.Vibrate -> {
            context?.vibrate()
        }
        is CheckoutSideEffect.Navigation -> {
            navigator().pushFragment(sideEffect.destination)
        }
        is CheckoutSideEffect.ShowError -> {
            showError(
                sideEffect.throwable,
                binding.btnAddCard,
                ::onErrorDialogDismiss
            )
        }
    }

    /**
     * Redraws the whole screen from each state. The binding is returned only to give the
     * expression a value.
     */
    private fun handleState(state: CheckoutState): FragmentStartCheckoutMoneyBinding {
        binding.cardsLoadingAnimationView.visibility = if (state.isLoading) View.VISIBLE else View.GONE
        // This only stops the refresh spinner; the spinner is started by the swipe gesture itself.
        if (!state.isLoading) binding.swipeCreditCards.isRefreshing = false

        // isShowSnackbar also resets the hint to state.balance; the snackbar itself is shown at
        // the end of this method.
        if (state.isShowSnackbar) {
            setupHint(state.balance)
        }
        if (state.isBalanceUpdateNeeded) {
            // This setText fires the text watcher, which sends BalanceInput with this balance. The
            // field is reformatted only when unfocused, so a user who is editing keeps the plain
            // number.
            binding.edtCheckoutAmount.setText(state.balance.toString())
            if (!binding.edtCheckoutAmount.isFocused) {
                formatAndAttachRubbleSymbol()
            }
        }
        binding.edtCheckoutAmount.isEnabled = state.isBalanceEnabled

        // The empty view appears whenever the new state list is empty.
        val noCardsAdded = state.cards.isEmpty() && adapter != null
        binding.clNoCards.visibility = if (noCardsAdded) View.VISIBLE else View.GONE
        // INVISIBLE rather than GONE, so the card block keeps its layout space while the empty
        // view shows.
        binding.clCardsAdded.visibility = if (noCardsAdded) View.INVISIBLE else View.VISIBLE

        adapter?.submitList(state.cards)

        // The view model decides whether checkout is enabled; the fragment only applies the flag.
        binding.btnCheckOut.isEnabled = state.isCheckoutBtnEnabled

        if (state.isShowSnackbar) {
            Snackbar.make(requireView(), R.string.conversion_is_coming, Snackbar.LENGTH_SHORT).show()
        }
        return binding
    }


    private fun onBackButtonClick(view: View) = viewModel.uiAction(CheckoutAction.BackButtonPressed)

    private fun onNoCardsAddClick(view: View) = viewModel.uiAction(CheckoutAction.AddNewCardButtonPressed)

    private fun onAddCardClick(view: View) = viewModel.uiAction(CheckoutAction.AddNewCardButtonPressed)

    private fun onContinueClick(view: View) = viewModel.uiAction(CheckoutAction.ContinueButtonPressed)

    private fun onCardItemPressed(data: CardViewData) {
        // Vibrates locally at once, before the view model handles the selection.
        context?.vibrate()
        viewModel.uiAction(CheckoutAction.ListItemPressed(data))
    }

    /**
     * The current adapter count is passed as alreadyExistsCount, or 0 if the adapter does not
     * exist yet.
     */
    private fun reloadCards() = viewModel.uiAction(CheckoutAction.LoadCards(isForced = true, alreadyExistsCount = adapter?.itemCount ?: 0))

    /**
     * page and totalItemsCount from the scroll listener are ignored; the count comes from the
     * adapter instead.
     */
    private fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
        viewModel.uiAction(CheckoutAction.LoadCards(isForced = false, alreadyExistsCount = adapter?.itemCount ?: 0))
    }

    private fun onErrorDialogDismiss(dialog: DialogInterface) {
        dialog.dismiss()
        // Closing the error dialog retries whatever action failed.
        viewModel.uiAction(CheckoutAction.RepeatLastAction)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onRootTouch(view: View, event: MotionEvent): Boolean {
        binding.edtCheckoutAmount.clearFocus()
        hideKeyboard()
        // Returning true stops the touch from going any further than the root.
        return true
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onCardsListTouch(view: View, event: MotionEvent): Boolean {
        binding.edtCheckoutAmount.clearFocus()
        hideKeyboard()
        return false
    }

    @Suppress("UNUSED_PARAMETER")
    private fun handleFragmentResult(requestKey: String, bundle: Bundle) {
        // Both keys are read independently, so one result can add a card, delete one by its string
        // id, do both, or do nothing.
        val newItem = bundle.getParcelableModel("FRAGMENT_RESULT_ADD_KEY", CardModel::class.java)
        val deletedItem = bundle.getString("FRAGMENT_RESULT_DELETE_KEY")
        if (newItem != null) viewModel.uiAction(CheckoutAction.AddNewItem(newItem))
        if (deletedItem != null) viewModel.uiAction(CheckoutAction.DeleteItem(deletedItem))
    }
}
