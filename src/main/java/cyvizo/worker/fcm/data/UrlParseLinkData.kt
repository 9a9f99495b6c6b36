/*
 * Classifies an app link by the first segment of its URL path, after first completing relative
 * links against the test server endpoint. It keeps the remaining segments and the parsed Uri so
 * that DeepLinkMapper can read ids and query parameters from them.
 */
package cyvizo.worker.fcm.data

import android.net.Uri
import cyvizo.worker.data.core.network.client.UrlProvider

/**
 * originalLink holds the completed absolute link, and additionalParameters are the path segments
 * after the first, such as ["42"] for the path /schedules/42.
 */
data class UrlParseLinkData(
    val originalLink: String,
    val type: Type,
    val additionalParameters: List<String>,
    val originalQueryUri: Uri? = null,
) {
    enum class Type {
        SCHEDULE,
        JOB,
        REDIRECT_LINK,
        DOCUMENT,
        PROFILE,
        CHATS,
        CITY,
        BALANCE,
        DEDUCTION,
        JOBS_LIST,
        FAVORITE,
        RATE,
        MAP,
        SUPPORT,
        EXTERNAL_LINK,
    }

    companion object {
        fun parse(urlString: String): UrlParseLinkData {
            // Relative links are appended to the test server endpoint
            val link = if (urlString.startsWith("http")) {
                urlString
            } else {
                val base = UrlProvider.getTestServerEndpoint()
                val stringBuilder = StringBuilder(base)
                if (base.endsWith("/") && urlString.startsWith("/")) {
                    // Removing the base's trailing slash leaves exactly one slash at the join, so
                    // a base ending in "/" plus "/jobs/7" gives ".../jobs/7" rather than
                    // ".../jobs/7" with a doubled slash.
                    stringBuilder.replace(base.length - 1, base.length, "")
                }
                stringBuilder.append(urlString).toString()
            }

            val parse = Uri.parse(link)
            val pathSegments = parse?.pathSegments ?: emptyList()
            val key = pathSegments.firstOrNull()

            val type = if (key != null) {
                when (key) {
                    "article" -> Type.EXTERNAL_LINK
                    "schedule", "schedules" -> Type.SCHEDULE
                    "jobs" -> Type.JOB
                    "chat", "chats" -> Type.CHATS
                    "profile" -> {
                        if (pathSegments.size >= 2) {
                            // Under profile, the second segment chooses documents or balance; any
                            // other second segment is treated as a redirect, and profile alone
                            // opens the profile.
                            when (pathSegments[1]) {
                                "documents" -> Type.DOCUMENT
                                "balance" -> Type.BALANCE
                                else -> Type.REDIRECT_LINK
                            }
                        } else {
                            Type.PROFILE
                        }
                    }
                    "deduction" -> Type.DEDUCTION
                    "jobs-list" -> Type.JOBS_LIST
                    "favorite" -> Type.FAVORITE
                    "rate" -> Type.RATE
                    "support" -> Type.SUPPORT
                    "map" -> Type.MAP
                    else -> Type.REDIRECT_LINK
                }
            } else {
                Type.REDIRECT_LINK
            }

            // A link with no path segments, such as a bare host with a ?city= query, is typed CITY
            // whatever type was computed above; otherwise the first segment is dropped, because
            // its only job was to choose the type.
            return if (pathSegments.isNotEmpty()) {
                val list = pathSegments.drop(1)
                UrlParseLinkData(
                    originalLink = link,
                    type = type,
                    additionalParameters = list,
                    originalQueryUri = parse
                )
            } else {
                UrlParseLinkData(
                    originalLink = link,
                    type = Type.CITY,
                    additionalParameters = emptyList(),
                    originalQueryUri = parse
                )
            }
        }
    }
}
