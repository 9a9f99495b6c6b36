/*
 * A linear layout manager built from a context alone, with predictive item animations turned off.
 */
package cyvizo.worker.ui.favorite.child

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class NonPredictableAnimationLayoutManager(context: Context) : LinearLayoutManager(context) {
    override fun supportsPredictiveItemAnimations() = false
}
