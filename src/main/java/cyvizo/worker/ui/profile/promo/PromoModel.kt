/*
 * Holds the resource ids and tap intent of one promo card; emoji and icon are optional.
 */
package cyvizo.worker.ui.profile.promo

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class PromoModel(
    @StringRes val title: Int,
    @DrawableRes val background: Int,
    val onClickIntent: OnPromoClickIntent,
    @StringRes val emoji: Int? = null,
    @DrawableRes val icon: Int? = null,
)
