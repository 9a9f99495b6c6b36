package cyvizo.worker.ui.common.dialog

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.skydoves.balloon.radius.RadiusLayout
import util.dispatch.j_2
import util.dispatch.m_2
import cyvizo.worker.R
import cyvizo.worker.utils.extensions.setSingleClickListener
import t1.a_2

/**
 * Each call builds a fresh tooltip, so nothing is shared between screens.
 */
object TooltipCreator {

    /**
     * The layout must contain a view with id btn_dismiss, or the non-null ImageView assignment
     * below fails.
     */
    fun makeContestToolbar(context: Context, lifecycle: LifecycleOwner): m_2 {
        return createBalloon(context) {
            // Builder settings; sizes are given in dp and converted to pixels
            a = Int.MIN_VALUE.dpToPx
            c_2 = Int.MIN_VALUE.dpToPx
            z = R.layout.dialog_common_contest_tooltip

            h = 8.dpToPx
            m = h4.c.ALIGN_ANCHOR
            k = 10.dpToPx
            l = 0.5f

            d = 16.dpToPx
            f = 16.dpToPx
            e = 12.dpToPx
            g = 12.dpToPx

            // Kept as a float instead of going through dpToPx, so no fraction is dropped: 12dp at
            // density 2.75 gives 33f.
            r = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, Resources.getSystem().displayMetrics)
            q = ContextCompat.getColor(context, R.color.primary_90)
            H = h4.o_2.FADE
            E = lifecycle
        }.also { balloon ->
            val balloonCard = balloon.c_2.b as RadiusLayout
            val dismissButton: ImageView = balloonCard.findViewById(R.id.btn_dismiss)
            dismissButton.setSingleClickListener {
                balloon.c()
            }
        }
    }

    private inline fun createBalloon(
        context: Context,
        builder: j_2.() -> Unit
    ): m_2 {
        // The builder block runs in full before m_2 is constructed, so every setting is already in
        // place.
        return m_2(context, j_2(context).apply(builder))
    }

    /**
     * Uses the system display metrics, not those of the passed context. For example, 16dp at
     * density 2.0 gives 32f before a_2.V turns it into an Int.
     */
    private inline val Int.dpToPx: Int
        get() = a_2.V(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), Resources.getSystem().displayMetrics))
}
