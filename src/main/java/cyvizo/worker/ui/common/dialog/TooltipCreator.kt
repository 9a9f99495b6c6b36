package cyvizo.worker.ui.common.dialog

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonSizeSpec
import com.skydoves.balloon.radius.RadiusLayout
import cyvizo.worker.R
import cyvizo.worker.utils.extensions.setSingleClickListener
import kotlin.math.roundToInt

/**
 * Each call builds a fresh tooltip, so nothing is shared between screens.
 */
object TooltipCreator {

    /**
     * The layout must contain a view with id btn_dismiss, or the non-null ImageView assignment
     * below fails.
     */
    fun makeContestToolbar(context: Context, lifecycle: LifecycleOwner): Balloon {
        return createBalloon(context) {
            // Builder settings; sizes are given in dp, the builder converts them to pixels
            setWidth(BalloonSizeSpec.WRAP)
            setHeight(BalloonSizeSpec.WRAP)
            setLayout(R.layout.dialog_common_contest_tooltip)

            setMarginRight(8)
            setArrowSize(10)
            setArrowPosition(0.5f)
            setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)

            setPaddingLeft(16)
            setPaddingTop(12)
            setPaddingRight(16)
            setPaddingBottom(12)

            // A float dp value, so no fraction is dropped: 12dp at density 2.75 gives 33f.
            setCornerRadius(12f)
            setBackgroundColor(ContextCompat.getColor(context, R.color.primary_90))
            setBalloonAnimation(BalloonAnimation.FADE)
            setLifecycleOwner(lifecycle)
        }.also { balloon ->
            val balloonCard = balloon.getContentView() as RadiusLayout
            val dismissButton: ImageView = balloonCard.findViewById(R.id.btn_dismiss)
            dismissButton.setSingleClickListener {
                balloon.dismiss()
            }
        }
    }

    private inline fun createBalloon(
        context: Context,
        builder: Balloon.Builder.() -> Unit
    ): Balloon {
        // The builder block runs in full before the Balloon is constructed, so every setting is
        // already in place.
        return Balloon.Builder(context).apply(builder).build()
    }

    /**
     * Uses the system display metrics, not those of the passed context. For example, 16dp at
     * density 2.0 gives 32f before roundToInt turns it into an Int.
     */
    private inline val Int.dpToPx: Int
        get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), Resources.getSystem().displayMetrics).roundToInt()
}
