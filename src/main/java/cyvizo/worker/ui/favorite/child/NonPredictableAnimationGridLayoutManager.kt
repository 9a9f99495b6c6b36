/*
 * A grid layout manager that forwards each constructor to GridLayoutManager unchanged and turns
 * off predictive item animations. RecyclerView then skips its pre-layout pass and animates changes
 * with the simpler non-predictive behaviour.
 */
package cyvizo.worker.ui.favorite.child

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager

class NonPredictableAnimationGridLayoutManager : GridLayoutManager {
    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    constructor(context: Context?, spanCount: Int) : super(context, spanCount)

    constructor(
        context: Context?,
        spanCount: Int,
        orientation: Int,
        reverseLayout: Boolean
    ) : super(context, spanCount, orientation, reverseLayout)


    override fun supportsPredictiveItemAnimations() = false
}
