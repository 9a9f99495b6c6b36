/*
 * Draws a horizontal row of star images, built once in init from styled attributes (count, size,
 * padding, empty and filled drawables) with defaults for each. Assigning currentRating repaints
 * the stars, filled up to the rating and empty after it, and stores the rating clamped to
 * 0..starCount. A tap on a star reports its 1-based position to the listener unless
 * setClickable(false) was called. A tap does not change currentRating itself, so the listener has
 * to assign it for the stars to repaint.
 */
package cyvizo.worker.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.IntRange
import androidx.core.content.ContextCompat
import cyvizo.worker.R
import kotlin.math.roundToInt
import android.graphics.drawable.Drawable

class RatingBarView(context: Context, attributeSet: AttributeSet) :
    LinearLayout(context, attributeSet){

    private var onRatingListener: OnRatingListener? = null
    private var starImageSize = 0f
    private var starCount = 0
    private var starEmptyDrawable: Drawable? = null
    private var starFillDrawable: Drawable? = null
    private var starPadding = 0
    @IntRange
    var currentRating = 0
        set(value) {
            // setStar receives the zero-based index of the last star to fill and clamps it itself,
            // so 7 with five stars fills all five, and 0 empties every star.
            setStar(value - 1)
            field = getValidRating(value)
        }
    private var mClickable = true

    init {
        orientation = HORIZONTAL
        val typeArray = context.obtainStyledAttributes(attributeSet, R.styleable.RatingBarView)
        // getDimension returns the fallback as given, so a missing attribute means 20 pixels, not
        // 20 dp.
        starImageSize = typeArray.getDimension(R.styleable.RatingBarView_starImageSize, 20f)
        starCount = typeArray.getInteger(R.styleable.RatingBarView_starCount, 5)
        starEmptyDrawable = typeArray.getDrawable(R.styleable.RatingBarView_starEmpty)
            ?: ContextCompat.getDrawable(context, R.drawable.star_gray)
        starFillDrawable = typeArray.getDrawable(R.styleable.RatingBarView_starFill)
            ?: ContextCompat.getDrawable(context, R.drawable.star_filled)
        starPadding =
            typeArray.getDimension(R.styleable.RatingBarView_starPadding, 0f).toInt()
        typeArray.recycle()
        // Child index equals star index, and setStar relies on this when it casts getChildAt(ind)
        // to ImageView.
        for (ind in 0 until starCount) {
            val imageView = getStarImageView(context)
            imageView.setOnClickListener {
                if(mClickable) {
                    // Each listener captures its own ind, so the first star reports 1 and the last
                    // reports starCount.
                    onRatingListener?.onRating(ind + 1)
                }
            }
            addView(imageView)
        }
    }


    private fun getStarImageView(context: Context): ImageView {
        val imageView = ImageView(context)
        // Each star view is square, the image size plus padding on both sides, so a 20 px star
        // with 4 px padding is 28 px across.
        val layoutParams =
            LayoutParams((starImageSize + (starPadding * 2)).roundToInt(), (starImageSize + (starPadding * 2)).roundToInt())
        imageView.layoutParams = layoutParams
        imageView.setPadding(starPadding, starPadding, starPadding, starPadding)
        imageView.setImageDrawable(starEmptyDrawable)
        return imageView
    }


    /**
     * Clamps into 0..starCount: with five stars, -3 becomes 0 and 9 becomes 5.
     */
    @IntRange
    private fun getValidRating(rating: Int): Int {
        var tempRating = rating
        if (tempRating > starCount) {
            tempRating = starCount
        } else if (tempRating < 0) {
            tempRating = 0
        }
        return tempRating
    }


    /**
     * Clamps into -1..starCount-1, where -1 means that no star is filled.
     */
    @IntRange
    private fun getValidStarInd(starInd: Int): Int {
        var tempStarInd = starInd
        if (tempStarInd >= starCount) {
            tempStarInd = starCount - 1
        } else if (tempStarInd < 0) {
            tempStarInd = -1
        }
        return tempStarInd
    }


    /**
     * Fills stars 0..index and then empties stars from the last one down to index+1; for rating 3
     * of 5 the index is 2, so stars 0, 1 and 2 are filled and 4 and 3 are emptied.
     */
    private fun setStar(star: Int) {
        val starIndValid = getValidStarInd(star)
        when {
            // Skipped when the index is -1, so a rating of 0 leaves only the emptying loop to run.
            starIndValid >= 0 -> {
                for (ind in 0..starIndValid) {
                    (getChildAt(ind) as ImageView).setImageDrawable(starFillDrawable)
                }
            }
        }
        when {
            starIndValid + 1 <= starCount - 1 -> {
                for (ind in (starCount - 1) downTo starIndValid + 1) {
                    (getChildAt(ind) as ImageView).setImageDrawable(starEmptyDrawable)
                }
            }
        }
    }

    /**
     * Only toggles the flag and does not call super, so the stars still receive taps, but the
     * listener is not told of them.
     */
    override fun setClickable(clickable: Boolean) {
        mClickable = clickable
    }

    fun setOnRatingListener(onRatingListener: OnRatingListener?) {
        this.onRatingListener = onRatingListener
    }

    interface OnRatingListener {
        fun onRating(@IntRange(from = 1, to = Long.MAX_VALUE) ratingScore: Int)
    }

}
