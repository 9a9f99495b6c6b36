/*
 * A RecyclerView whose save hook calls the layout manager's onSaveInstanceState and then returns
 * the RecyclerView's own saved state; restoring defers to the superclass.
 */
package cyvizo.worker.ui.view

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class RecyclerViewWithState @kotlin.jvm.JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {


    override fun onSaveInstanceState(): Parcelable? {
        layoutManager?.onSaveInstanceState()
        return super.onSaveInstanceState()
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        super.onRestoreInstanceState(state)
    }
}
