/*
 * Works as its own text editor for a numeric code. The soft keyboard edits a private Editable
 * through the InputConnection this view returns, and a TextWatcher span on that Editable copies
 * each change into a row of ItemViewPinCode cells and notifies the listener. bind must run before
 * any text changes, because it sets the lateinit listener and the code length and builds the cells
 * as a horizontal ConstraintSet chain. clearPinCode and setText restart input and rebuild the
 * Editable. wrongPinCode marks the cells INVALID. The submitted code is read back from the cells,
 * not from the Editable.
 */
package cyvizo.worker.ui.view.auth

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.Selection
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat
import cyvizo.worker.databinding.ViewPinCodeBinding
import cyvizo.worker.ui.view.enums.PinCodeViewState
import cyvizo.worker.utils.BuildTypeUtils
import cyvizo.worker.utils.extensions.layoutInflater

/**
 * UI custom view that handles only numerical codes.
 * Length of the code is set via [bind].
 * Code changes and completed input are reported through [listener].
 */
class ViewPinCode : ConstraintLayout {

    /**
     * Assigned only in bind; onTextChanged, the ENTER key path and setText all read it, so they
     * fail if they run before bind.
     */
    lateinit var listener: EventsListener

    private var _binding: ViewPinCodeBinding? = ViewPinCodeBinding.inflate(context.layoutInflater(), this, true)
    private val binding get() = _binding!!

    /**
     * Kept in left-to-right order: cell i shows character i of the Editable.
     */
    private val currentDigits = mutableListOf<ItemViewPinCode>()
    /**
     * Replaced by each initEditable call; the input connection returns whichever instance is
     * current when the IME asks.
     */
    private lateinit var mEditable: Editable
    private var mImm: InputMethodManager

    /**
     * When false, onTouchEvent neither requests focus nor passes the touch on, so the click
     * listener does not fire either.
     */
    var isViewClickable: Boolean = true
    /**
     * Stays 4 until bind supplies a length.
     */
    private var codeLength: Int = 4

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    init {
        mImm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Runs before bind, so the watcher exists at once even though listener is not yet set.
        initEditable("")

        isFocusableInTouchMode = true
        setOnClickListener {
            showKeyboardForView()
        }
    }

    private fun initEditable(source: String) {
        mEditable = Editable.Factory.getInstance().newEditable(source)
        // Places the caret at the end so that committed digits are appended.
        Selection.setSelection(mEditable, source.length)
        // The watcher is attached as a span over the whole text with inclusive ends, so it keeps
        // covering text inserted at either edge, even while the text is empty.
        mEditable.setSpan(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Do nothing.
            }

            override fun onTextChanged(newText: CharSequence, start: Int, before: Int, count: Int) {
                // While every digit is marked invalid, ignore text that still contains the current code.
                if (currentDigits.all { digit -> digit.currentState == PinCodeViewState.INVALID } && newText.contains(
                        validationCodeValue
                    )
                ) {
                    return
                }
                // With 4 cells, text "123" fills cells 1, 2 and 3, leaves the last empty and
                // reports "123"; the edit that makes it "1234" also submits the code.
                setTextToView(newText.toString())
                listener.doOnCodeChanged(validationCodeValue)
                // LengthFilter caps the text at codeLength, so this matches only when the last
                // slot has been filled.
                if (mEditable.toString().length == codeLength) {
                    listener.sendValidationCode(validationCodeValue)
                }
            }

            override fun afterTextChanged(s: Editable?) {
                // Do nothing.
            }
        }, 0, mEditable.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        // Keeps an edit (returns null) only when both the existing text and the inserted text are
        // digits; otherwise the inserted text is replaced with nothing.
        val digitFilter = InputFilter { source, start, end, dest, dstart, dend ->
            if (TextUtils.isDigitsOnly(dest.toString()) && TextUtils.isDigitsOnly(source.toString())) {
                null
            } else {
                ""
            }
        }
        // The limit is fixed when the editable is built, so bind, clearPinCode and setText build a
        // new one to apply the current codeLength.
        mEditable.filters = arrayOf(InputFilter.LengthFilter(codeLength), digitFilter)
    }

    private fun setTextToView(
        newText: String
    ) {
        // Padding with spaces to the cell count makes zip visit every cell, and a space yields no
        // digit, so that cell becomes EMPTY. For example, "12" with 4 cells becomes "12  ", giving
        // FILLED 1, FILLED 2, EMPTY, EMPTY.
        newText
            .padEnd(currentDigits.size)
            .asIterable()
            .zip(currentDigits) { newChar, digit ->
                val symbol = newChar.digitToIntOrNull()
                if (symbol == null) {
                    digit.setViewValidState(PinCodeViewState.EMPTY)
                    digit.currentValue = ""
                } else {
                    digit.setViewValidState(PinCodeViewState.FILLED, "$symbol")
                    digit.currentValue = "$symbol"
                }
            }
    }

    /**
     * The length is stored before initEditable so the new LengthFilter uses it; the old cells are
     * then discarded and new ones built.
     */
    fun bind(listener: EventsListener, codeLength: Int) {
        this.listener = listener
        this.codeLength = codeLength
        initEditable("")

        currentDigits.clear()
        binding.constraintView.removeAllViews()
        (0 until codeLength).forEach { index ->
            ItemViewPinCode(context)
                .also { itemView ->
                    itemView.id = ViewCompat.generateViewId()
                    currentDigits.add(itemView)
                    binding.constraintView.addView(itemView)
                }
        }

        // Copies the container's current constraints, pins each cell to the top and bottom of the
        // parent, and chains the cells horizontally between the parent's start and end.
        ConstraintSet()
            .apply {
                clone(binding.constraintView)
                currentDigits
                    .forEachIndexed { index, view ->
                        connect(
                            view.id,
                            ConstraintSet.TOP,
                            ConstraintSet.PARENT_ID,
                            ConstraintSet.TOP
                        )
                        connect(
                            view.id,
                            ConstraintSet.BOTTOM,
                            ConstraintSet.PARENT_ID,
                            ConstraintSet.BOTTOM
                        )
                        getConstraint(view.id).layout.horizontalWeight = 0f
                        // Index 0 is tested first, so a single cell takes that branch and is tied
                        // to both parent edges. With 3 cells: cell 0 runs from the parent start to
                        // cell 1, cell 1 sits between its neighbours, and cell 2 runs from cell 1
                        // to the parent end.
                        when (index) {
                            0 -> {
                                connect(
                                    view.id,
                                    ConstraintSet.START,
                                    ConstraintSet.PARENT_ID,
                                    ConstraintSet.START
                                )
                                if (currentDigits.size - 1 == index) {
                                    connect(
                                        view.id,
                                        ConstraintSet.END,
                                        ConstraintSet.PARENT_ID,
                                        ConstraintSet.END
                                    )
                                } else {
                                    connect(
                                        view.id,
                                        ConstraintSet.END,
                                        currentDigits[index + 1].id,
                                        ConstraintSet.START
                                    )
                                }
                            }

                            currentDigits.size - 1 -> {
                                connect(
                                    view.id,
                                    ConstraintSet.END,
                                    ConstraintSet.PARENT_ID,
                                    ConstraintSet.END
                                )
                                connect(
                                    view.id,
                                    ConstraintSet.START,
                                    currentDigits[index - 1].id,
                                    ConstraintSet.END
                                )
                            }

                            else -> {
                                connect(
                                    view.id,
                                    ConstraintSet.START,
                                    currentDigits[index - 1].id,
                                    ConstraintSet.END
                                )
                                connect(
                                    view.id,
                                    ConstraintSet.END,
                                    currentDigits[index + 1].id,
                                    ConstraintSet.START
                                )
                            }
                        }
                    }
            }
            .applyTo(binding.constraintView)

        currentDigits
            .forEach { itemView ->
                itemView.setViewValidState(PinCodeViewState.EMPTY)
            }
    }

    /**
     * Building a fresh Editable does not fire the watcher, so no listener callback runs here.
     * setTextToView is still needed because the EMPTY calls above leave currentValue unchanged.
     */
    fun clearPinCode() {
        currentDigits
            .forEach { itemView ->
                itemView.setViewValidState(PinCodeViewState.EMPTY)
            }
        // Makes the IME drop the state it holds for the old Editable.
        mImm.restartInput(this)
        initEditable("")
        setTextToView("")
    }

    /**
     * Empty cells add nothing, so one digit typed into 4 cells gives "1".
     */
    val validationCodeValue: String
        get() = currentDigits.joinToString("") { item -> item.currentValue }

    /**
     * Returning true tells the framework this view takes text input, which lets the soft keyboard
     * attach to it.
     */
    override fun onCheckIsTextEditor(): Boolean {
        return true
    }

    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection {
        outAttrs.inputType = EditorInfo.TYPE_CLASS_NUMBER
        outAttrs.imeOptions = EditorInfo.IME_ACTION_DONE
        outAttrs.initialSelStart = 0
        outAttrs.initialSelEnd = 0
        // With fullEditor set to true, IME commits and deletes go into mEditable and pass through
        // its filters and watcher.
        return object : BaseInputConnection(this, true) {
            override fun getEditable(): Editable? {
                return mEditable
            }

            /**
             * Digit keys are committed only while the text is shorter than codeLength. DEL removes
             * one character before the caret. ENTER submits the current value whatever its length.
             * The event is still passed to the base class afterwards.
             */
            override fun sendKeyEvent(event: KeyEvent): Boolean {
                if (event.action == KeyEvent.ACTION_DOWN) {
                    val keyCode = event.keyCode
                    if (keyCode >= KeyEvent.KEYCODE_0 && event.keyCode <= KeyEvent.KEYCODE_9) {
                        if (mEditable.toString().length < codeLength) {
                            commitText(
                                event.keyCharacterMap.getNumber(event.keyCode).toString(),
                                1
                            )
                        }
                    } else if (event.keyCode == KeyEvent.KEYCODE_DEL) {
                        deleteSurroundingText(1, 0)
                    } else if (event.keyCode == KeyEvent.KEYCODE_ENTER) {
                        listener.sendValidationCode(validationCodeValue)
                    }
                }
                return super.sendKeyEvent(event)
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP && isViewClickable) {
            requestFocus()
            // Reports a caret at 0 to the IME, first with a composing region of 0..0 and then with
            // -1, -1, which means no composing region.
            mImm.updateSelection(this, 0, 0, 0, 0)
            mImm.updateSelection(this, 0, 0, -1, -1)
        }
        return isViewClickable && super.onTouchEvent(event)
    }

    /**
     * A new Editable does not notify the watcher, so this method updates the cells and the
     * listener itself. The filters are installed after the text is placed, so newText does not go
     * through them.
     */
    fun setText(newText: String) {
        // restart the input connection (if any) before updating the editable text
        mImm.restartInput(this)
        initEditable(newText)
        setTextToView(newText)
        listener.doOnCodeChanged(newText)
        // Submission happens here only when BuildTypeUtils reports a release or QA build; in other
        // builds only the change callback runs.
        if (BuildTypeUtils.isReleaseBuild() || BuildTypeUtils.isQABuild()) {
            listener.sendValidationCode(newText)
        }
    }

    fun showKeyboardForView() {
        // Focus and the keyboard request are posted to run on the view's queue after 100 ms.
        postDelayed({
            requestFocus()
            mImm.showSoftInput(this, 0)
        }, 100)
    }

    /**
     * Cells that hold a digit keep it in the INVALID colour, while empty cells show the filled
     * placeholder. Values are kept, so onTextChanged ignores text that still contains the code
     * until the text no longer contains it.
     */
    fun wrongPinCode() {
        currentDigits
            .forEach { itemView ->
                itemView.setViewValidState(PinCodeViewState.INVALID)
            }
    }

    /**
     * doOnCodeChanged receives the joined cell values after each accepted change.
     * sendValidationCode fires when the code is full, on ENTER, or from setText in release and QA
     * builds.
     */
    interface EventsListener {
        fun doOnCodeChanged(code: String)
        fun sendValidationCode(code: String)
    }
}
