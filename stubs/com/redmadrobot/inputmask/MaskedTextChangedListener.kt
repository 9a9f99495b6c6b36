// Stand-in for com.redmadrobot.inputmask.MaskedTextChangedListener (input-mask-android is not
// served by the registry). A mask such as "[000]-[000]-[000] [00]" has slots in brackets ("0" or
// "9" = one digit, any other slot character = one letter or digit); characters outside brackets
// are written by the mask, those in braces without the braces ("{****}" writes "****"). Each edit
// is reformatted and the listener gets whether every slot is filled, the slot characters alone and
// the formatted text.
package com.redmadrobot.inputmask

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

open class MaskedTextChangedListener(
    private val format: String,
    private val field: EditText,
    private val valueListener: ValueListener?
) : TextWatcher {

    interface ValueListener {
        fun onTextChanged(maskFilled: Boolean, extractedValue: String, formattedValue: String)
    }

    // One entry per mask position: the slot character (digit or any) or a literal.
    private class Position(val char: Char, val slot: Boolean)

    private val positions: List<Position> = run {
        val out = ArrayList<Position>()
        var inSlot = false
        for (c in format) {
            when {
                c == '[' -> inSlot = true
                c == ']' -> inSlot = false
                c == '{' || c == '}' -> {}
                else -> out.add(Position(c, inSlot))
            }
        }
        out
    }

    private var selfChange = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (selfChange || s == null) return
        val extracted = extract(s.toString())
        val formatted = format(extracted)
        if (formatted != s.toString()) {
            selfChange = true
            s.replace(0, s.length, formatted)
            selfChange = false
        }
        valueListener?.onTextChanged(extracted.length == positions.count { it.slot }, extracted, formatted)
    }

    private fun accepts(slot: Char, c: Char) = if (slot == '0' || slot == '9') c.isDigit() else c.isLetterOrDigit()

    // Leading literals of the mask are skipped, then the typed characters fill the slots in order.
    private fun extract(text: String): String {
        var rest = text
        for (p in positions) {
            if (p.slot || rest.isEmpty() || rest[0] != p.char) break
            rest = rest.substring(1)
        }
        val out = StringBuilder()
        val slots = positions.filter { it.slot }
        for (c in rest) {
            if (out.length == slots.size) break
            if (accepts(slots[out.length].char, c)) out.append(c)
        }
        return out.toString()
    }

    // Literals are written up to the last filled slot; an empty value stays empty.
    private fun format(value: String): String {
        if (value.isEmpty()) return ""
        val out = StringBuilder()
        var used = 0
        for (p in positions) {
            if (p.slot) {
                if (used == value.length) break
                out.append(value[used++])
            } else {
                if (used == value.length) break
                out.append(p.char)
            }
        }
        return out.toString()
    }

    companion object {
        fun installOn(editText: EditText, primaryFormat: String, valueListener: ValueListener?): MaskedTextChangedListener {
            val listener = MaskedTextChangedListener(primaryFormat, editText, valueListener)
            editText.addTextChangedListener(listener)
            return listener
        }
    }
}
