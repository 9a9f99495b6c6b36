/*
 * Editor-action listener that runs a callback only when the IME action ID matches the one given at
 * construction and returns true to consume it; other actions return false and are left unhandled.
 */
package cyvizo.worker.utils.view

import android.view.KeyEvent
import android.widget.TextView

class ImeHandler(private val actionId: Int, private val onAction: () -> Unit) :
    TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        return if (actionId == this.actionId) {
            onAction()
            true
        } else {
            false
        }
    }

}
