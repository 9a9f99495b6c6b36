package maskinput

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import textmask.MaskTextWatcher

/**
 * Input masks for text fields. A mask such as "+7 ([000]) [000]-[00]-[00]" has digit slots in
 * brackets ("0" = one digit); everything outside brackets is shown as typed by the mask.
 */
object MaskInputUtils {

    fun installMask(editText: EditText, format: String, watcher: MaskTextWatcher) {
        val slots = parse(format)
        editText.addTextChangedListener(object : TextWatcher {
            private var selfChange = false

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (selfChange || s == null) return
                val digits = extractDigits(s.toString(), slots)
                val formatted = format(digits, slots)
                if (formatted != s.toString()) {
                    selfChange = true
                    s.replace(0, s.length, formatted)
                    selfChange = false
                }
                val slotCount = slots.count { it == null }
                watcher.onTextChanged(digits.length == slotCount, digits, formatted)
            }
        })
    }

    // One entry per mask position: a literal character, or null for a digit slot.
    private fun parse(format: String): List<Char?> {
        val out = ArrayList<Char?>()
        var inSlot = false
        for (c in format) {
            when {
                c == '[' -> inSlot = true
                c == ']' -> inSlot = false
                inSlot -> out.add(null)
                else -> out.add(c)
            }
        }
        return out
    }

    // The leading literals of the mask (e.g. "+7 (") are skipped before digits are collected.
    private fun extractDigits(text: String, slots: List<Char?>): String {
        var rest = text
        for (slot in slots) {
            if (slot == null || rest.isEmpty() || rest[0] != slot) break
            rest = rest.substring(1)
        }
        val slotCount = slots.count { it == null }
        return rest.filter { it.isDigit() }.take(slotCount)
    }

    // Literals are written up to the last filled slot; an empty input stays empty.
    private fun format(digits: String, slots: List<Char?>): String {
        if (digits.isEmpty()) return ""
        val out = StringBuilder()
        var used = 0
        for (slot in slots) {
            if (slot == null) {
                if (used == digits.length) break
                out.append(digits[used++])
            } else {
                if (used == digits.length && used > 0) break
                out.append(slot)
            }
        }
        return out.toString()
    }
}
