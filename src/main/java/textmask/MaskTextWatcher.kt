package textmask

/**
 * Told after every edit of a masked field: whether all mask slots are filled, the entered digits
 * alone, and the text as shown.
 */
interface MaskTextWatcher {
    fun onTextChanged(maskFilled: Boolean, extractedValue: String, formattedValue: String)
}
