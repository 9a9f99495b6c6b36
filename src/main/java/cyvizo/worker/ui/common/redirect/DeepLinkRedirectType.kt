/*
 * Models deep-link redirect targets as a sealed hierarchy whose one case carries a favorite
 * category.
 */
package cyvizo.worker.ui.common.redirect

sealed class DeepLinkRedirectType {

    data class Favorite(val type: FavoriteType) : DeepLinkRedirectType()
}
