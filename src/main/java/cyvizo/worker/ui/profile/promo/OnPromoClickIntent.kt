/*
 * Two click outcomes, each carrying a link; a when over them is exhaustive.
 */
package cyvizo.worker.ui.profile.promo

sealed class OnPromoClickIntent {

    data class OpenLink(val link: String) : OnPromoClickIntent()

    data class OpenOtherApp(val link: String) :OnPromoClickIntent()
}
