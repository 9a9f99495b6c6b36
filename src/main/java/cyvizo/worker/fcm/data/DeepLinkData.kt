/*
 * Lists each destination a link can open as a subtype that carries only what that screen needs, so
 * a when over the sealed hierarchy can cover every case. Destinations that need no data are
 * singleton data objects.
 */
package cyvizo.worker.fcm.data

import cyvizo.worker.clustering.core.LatLng
import cyvizo.worker.domain.models.common.DocumentGroupType
import cyvizo.worker.ui.common.redirect.FavoriteType
import cyvizo.worker.ui.home.map.models.ActiveHomeTab

/**
 * Where a push or a parsed link leads; DeepLinkMapper builds it, HomeActivity.deepLinkAction
 * opens it. isFromPush is set by the mapper for pushes.
 */
sealed class DeepLinkData {

    /**
     * Declared in the sealed class body, so it is left out of every subtype's equals, hashCode and
     * copy: a copy() starts at false, and two values that differ only in this flag are equal. On
     * the data objects, which are singletons, a flag once set stays set for later uses of that
     * object.
     */
    var isFromPush: Boolean = false

    /**
     * With no arguments this opens the default tab with no city, coordinates, recommendation flag
     * or radius.
     */
    data class HomeScreen(
        val cityName: String? = null,
        val cityCoords: LatLng? = null,
        val tab: ActiveHomeTab = ActiveHomeTab.DEFAULT_TAB,
        val isRecommended: Boolean? = null,
        val radius: Double? = null
    ) : DeepLinkData()

    data class JobDetails(val jobId: String) : DeepLinkData()

    data class FavouriteScreen(val tab: FavoriteType) : DeepLinkData()

    data class ChatScreen(val chatId: String?) : DeepLinkData()

    data object ScheduleList : DeepLinkData()

    data class ScheduleDetails(val scheduleId: String, val isInstruction: Boolean) : DeepLinkData()

    data object ProfileScreen : DeepLinkData()

    data class UserDocuments(val documentGroup: DocumentGroupType) : DeepLinkData()

    data class TransferList(val deductionId: String?) : DeepLinkData()

    data class TransactionDetails(val transactionId: String) : DeepLinkData()

    data object MyLocation : DeepLinkData()

    data object MySpecs : DeepLinkData()

    data object Interview : DeepLinkData()

    data object Support : DeepLinkData()

    data object PaymentData : DeepLinkData()

    data object Rate : DeepLinkData()

    data object Referral : DeepLinkData()

    data class ExternalLink(val link: String) : DeepLinkData()

    data class RedirectLink(val link: String) : DeepLinkData()

    data class Onboarding(val isNeedShowRecommendedJobsAfterFlow: Boolean) : DeepLinkData()

    data class CheckUpdate(val releaseData: String) : DeepLinkData()
}
