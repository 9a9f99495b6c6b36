/*
 * Carries one card's display data; assigning state rewrites the stroke colour, so the two stay in
 * step.
 */
package cyvizo.worker.ui.profile.checkout.models

import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import cyvizo.worker.R

data class CardViewData(
    val id: String,
    val title: String,
    val subTitle: String,
    val paymentIcon: Drawable? = null,
    val isAutoWithdrawIconVisible: Boolean = false,
    @ColorRes var viewStrokeColor: Int = R.color.inter_gray_20_c6c9ce,
    var isArrowVisible: Boolean = true
) {
    var state: CardViewState = CardViewState.DEFAULT
        set(value) {
            field = value
            // Only SELECTED maps to lime; DEFAULT and any other state reset to gray.
            viewStrokeColor = when (state) {
                CardViewState.SELECTED -> R.color.lime_light_bbde60
                else -> R.color.inter_gray_20_c6c9ce
            }
        }
}
