/*
 * Turns two kinds of navigation input into DeepLinkData destinations: a push payload made of a
 * type and an optional string, and a parsed URL made of a type, its trailing path segments and the
 * parsed Uri. Each toDeepLink overload is a pure mapping built on one exhaustive when, so adding a
 * value to either type enum needs a new branch here. A missing or unusable payload usually falls
 * back to a broader screen, such as the schedule list, the home screen or the profile. Only the
 * push overload marks its result as coming from a push.
 */
package cyvizo.worker.fcm.data

import cyvizo.worker.clustering.core.LatLng
import cyvizo.worker.domain.models.common.DocumentGroupType
import cyvizo.worker.fcm.data.mindbox.MindboxData
import cyvizo.worker.fcm.data.mindbox.MindboxPushType.*
import cyvizo.worker.fcm.data.mindbox.stringToLocation
import cyvizo.worker.ui.common.redirect.FavoriteType
import cyvizo.worker.ui.home.map.models.ActiveHomeTab

object DeepLinkMapper {
    /**
     * push.data is the one free-form payload for every push type, and each branch reads it
     * differently: as an id, a city name, coordinates, a number, a document group name or a link.
     */
    fun toDeepLink(push: MindboxData): DeepLinkData {
        val deeplink = when (push.type) {
            SCHEDULE -> {
                if (push.data == null)
                    DeepLinkData.ScheduleList
                else
                    DeepLinkData.ScheduleDetails(
                        push.data, push.type == SCHEDULE_INSTRUCTION
                    )
            }
            HOME, MAP_NOT_ACTUAL -> DeepLinkData.HomeScreen()
            MAP_CITY_BY_NAME -> DeepLinkData.HomeScreen(cityName = push.data)
            MAP_CITY_BY_LOCATION -> {
                // A null payload is passed to stringToLocation as an empty string, and any result
                // that does not hold exactly two values leaves the coordinates null, so the home
                // screen opens without a city position.
                val location = stringToLocation(push.data ?: "")
                val latLng = if (location.size == 2) {
                    LatLng(location[0], location[1])
                } else null
                DeepLinkData.HomeScreen(cityCoords = latLng)
            }
            JOBS_NEW, JOBS_NEW_BOOKMARK,
            JOBS_NEW_PARAMETERS, JOB_ID_INTERESTED -> {
                // Job pushes that carry no job id open the home screen rather than a job card.
                if (push.data == null)
                    DeepLinkData.HomeScreen()
                else
                    DeepLinkData.JobDetails(push.data)
            }
            JOBS_LIST -> DeepLinkData.HomeScreen(tab = ActiveHomeTab.FromList)
            MAP_RECOMMENDED -> {
                DeepLinkData.HomeScreen(tab = ActiveHomeTab.FromMap, isRecommended = true)
            }
            JOBS_LIST_RADIUS -> {
                // The radius is parsed leniently, so "5" gives 5.0 while a null or non-numeric
                // payload gives a null radius and the list opens without one.
                val radius = push.data?.toDoubleOrNull()
                DeepLinkData.HomeScreen(tab = ActiveHomeTab.FromList, radius = radius)
            }
            // The payload goes through unchanged, so a push without data still opens the chat
            // screen with a null argument.
            CHAT -> DeepLinkData.ChatScreen(push.data)
            ACCOUNT -> DeepLinkData.TransferList(null)
            ACCOUNT_NEED_RECEIPT -> {
                // For this type the payload is a transaction id, and without one the user lands on
                // the general transfer list.
                if (push.data == null)
                    DeepLinkData.TransferList(null)
                else {
                    DeepLinkData.TransactionDetails(push.data)
                }
            }
            RELEASE ->
                if (push.data != null) {
                    DeepLinkData.CheckUpdate(releaseData = push.data)
                } else DeepLinkData.HomeScreen()
            PROFILE -> DeepLinkData.ProfileScreen
            DOCUMENT_EXPIRED, DOCUMENT_ISSUE -> {
                if (push.data == null)
                    DeepLinkData.ProfileScreen
                else {
                    // The payload is matched case-insensitively against the DocumentGroupType
                    // entry names, so any casing of an entry name matches that entry, and text
                    // that matches no entry opens the profile instead of the documents screen.
                    val mindBoxToCyviZoTypeDoc = push.data.let { type ->
                        DocumentGroupType.entries.find {
                            it.name.equals(
                                type,
                                ignoreCase = true
                            )
                        }
                    }
                    when (mindBoxToCyviZoTypeDoc) {
                        null -> DeepLinkData.ProfileScreen
                        else -> DeepLinkData.UserDocuments(documentGroup = mindBoxToCyviZoTypeDoc)
                    }
                }
            }
            BALANCE_ISSUE -> DeepLinkData.TransferList(null)
            REFERRAL -> DeepLinkData.Referral
            PAYMENT_DATA -> {
                DeepLinkData.PaymentData
            }
            JOBS_LIST_RECOMMENDED -> DeepLinkData.HomeScreen(
                tab = ActiveHomeTab.FromList,
                isRecommended = true
            )
            INTERVIEW_LIST -> {
                DeepLinkData.Interview
            }
            CHANGE_LOCATION -> DeepLinkData.MyLocation
            CHANGE_PROFESSION -> DeepLinkData.MySpecs
            SCHEDULE_CANCELLED, SCHEDULE_WAIT,
            SCHEDULE_NOT_WAIT, SCHEDULE_CONFIRM_START,
            SCHEDULE_CONFIRM_FINISH, SCHEDULE_FINISHED,
            SCHEDULE_GOING_TO_START_15M,
            SCHEDULE_CANCELLED_BY_MISSING_CHECKING_IN,
            SCHEDULE_CONFIRMED, SCHEDULE_EXTENDED,
            SCHEDULE_GOING_TO_CONFIRM_16H,
            SCHEDULE_FINISHED_BY_OWNER,
            SCHEDULE_ID_SEND_REVIEW, SCHEDULE_INSTRUCTION -> {
                // isInstruction is true only for SCHEDULE_INSTRUCTION, and a push without a
                // schedule id opens the schedule list.
                if (push.data == null)
                    DeepLinkData.ScheduleList
                else
                    DeepLinkData.ScheduleDetails(
                        push.data, push.type == SCHEDULE_INSTRUCTION
                    )
            }
            EXTERNAL_LINK -> {
                if (push.data != null)
                    DeepLinkData.ExternalLink(push.data)
                else
                    DeepLinkData.HomeScreen()
            }
            DEDUCTION -> {
                // The payload is used as the deduction id as it is, including when it is null.
                DeepLinkData.TransferList(deductionId = push.data)
            }
            FAVORITE -> {
                // If the payload is null, or valueOfOrNull returns null for it, the favourites
                // screen opens on the JOBS tab.
                val type = push.data?.let {
                    FavoriteType.valueOfOrNull(it)
                }
                DeepLinkData.FavouriteScreen(tab = type ?: FavoriteType.JOBS)
            }

            // The two onboarding triggers differ only in whether recommended jobs are shown once
            // the flow ends.
            TRIGGER_REG_COMPLETE -> DeepLinkData.Onboarding(
                isNeedShowRecommendedJobsAfterFlow = false
            )
            TRIGGER_DOC_COMPLETE ->  DeepLinkData.ProfileScreen
            TRIGGER_LEGAL_COMPLETE ->  DeepLinkData.Onboarding(
                isNeedShowRecommendedJobsAfterFlow = true
            )
            // These trigger types and UNRECOGNIZED have no screen of their own and open the home
            // screen with default arguments.
            TRIGGER_JOBS_MAP, TRIGGER_JOBS_NEW,
            TRIGGER_RESERVE_COMPLETE, TRIGGER_UNUSED,
            UNRECOGNIZED -> DeepLinkData.HomeScreen()
            RATE -> DeepLinkData.Rate
            SUPPORT -> DeepLinkData.Support
        }
        // The flag is set once after the when, so every destination this overload produces is
        // marked as coming from a push, while the URL overload leaves it untouched.
        deeplink.isFromPush = true
        return deeplink
    }

    /**
     * Ids come from the path segments after the first one, and filters come from query parameters
     * on originalQueryUri; when that Uri is null, every query-derived value here becomes null.
     */
    fun toDeepLink(link: UrlParseLinkData): DeepLinkData {
        return when (link.type) {
            UrlParseLinkData.Type.EXTERNAL_LINK -> DeepLinkData.ExternalLink(
                link = link.originalLink
            )
            UrlParseLinkData.Type.SCHEDULE -> {
                // The first extra segment is the schedule id, so a path /schedules/42 gives
                // scheduleId "42"; URL links never open the instruction view.
                if (link.additionalParameters.isEmpty())
                    DeepLinkData.ScheduleList
                else
                    DeepLinkData.ScheduleDetails(
                        scheduleId = link.additionalParameters.first(),
                        isInstruction = false
                    )
            }
            UrlParseLinkData.Type.JOB -> {
                if (link.additionalParameters.isNotEmpty()) {
                    DeepLinkData.JobDetails(link.additionalParameters.first())
                } else {
                    DeepLinkData.HomeScreen()
                }
            }
            UrlParseLinkData.Type.CITY -> {
                // CITY is produced for links with no path, and the city name is read from the
                // "city" query parameter.
                DeepLinkData.HomeScreen(
                    cityName = link.originalQueryUri?.getQueryParameter("city")
                )
            }
            UrlParseLinkData.Type.CHATS -> {
                DeepLinkData.ChatScreen(null)
            }
            UrlParseLinkData.Type.PROFILE,
            UrlParseLinkData.Type.DOCUMENT -> {
                DeepLinkData.ProfileScreen
            }
            UrlParseLinkData.Type.REDIRECT_LINK -> {
                DeepLinkData.RedirectLink(
                    link = link.originalLink
                )
            }
            UrlParseLinkData.Type.BALANCE-> {
                DeepLinkData.TransferList(null)
            }
            UrlParseLinkData.Type.DEDUCTION-> {
                DeepLinkData.TransferList(
                    deductionId = link.additionalParameters.lastOrNull()
                )
            }
            UrlParseLinkData.Type.JOBS_LIST -> {
                // toBooleanStrictOrNull accepts only exact "true" or "false", so "1", "TRUE" or a
                // missing parameter gives null, and radius follows the same lenient number parsing
                // as the push branch.
                DeepLinkData.HomeScreen(
                    tab = ActiveHomeTab.FromList,
                    isRecommended = link.originalQueryUri
                        ?.getQueryParameter("recommended")
                        ?.toBooleanStrictOrNull(),
                    radius = link.originalQueryUri
                        ?.getQueryParameter("radius")
                        ?.toDoubleOrNull()
                )
            }
            UrlParseLinkData.Type.FAVORITE -> {
                // An unknown or missing "type" parameter falls back to the JOBS tab, as in the
                // push branch.
                val type = link.originalQueryUri?.getQueryParameter("type")
                    ?.let { FavoriteType.valueOfOrNull(it) }
                DeepLinkData.FavouriteScreen(tab = type ?: FavoriteType.JOBS)
            }
            UrlParseLinkData.Type.MAP -> {
                DeepLinkData.HomeScreen(
                    tab = ActiveHomeTab.FromMap,
                    isRecommended = link.originalQueryUri
                        ?.getQueryParameter("recommended")
                        ?.toBooleanStrictOrNull()
                )
            }
            UrlParseLinkData.Type.SUPPORT -> DeepLinkData.Support
            UrlParseLinkData.Type.RATE -> DeepLinkData.Rate
        }
    }
}
