/*
 * Turns a push notification's click URL into a parcelable MindboxData that names the screen or
 * action to open. http and https links are passed through whole as EXTERNAL_LINK. cyvizo links are
 * routed by host, and sometimes by path segments or query parameters, to a MindboxPushType with
 * optional data built through the new() helper. Unknown shapes inside a known host are reported to
 * Firebase and fall back to a default type. Anything that throws ends in the catch block.
 */
package cyvizo.worker.fcm.data.mindbox

import android.net.Uri
import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import cyvizo.worker.fcm.data.mindbox.MindboxPushType.*
import cyvizo.worker.utils.extensions.reportToFirebase

@Parcelize
data class MindboxData(
    val type: MindboxPushType,
    val uniqueKey: String? = null,
    val data: String? = null,
) : Parcelable {
    companion object {

        /**
         * Never throws. Any failure, including a scheme other than http, https or cyvizo, or a
         * cyvizo URL with no host, is reported and becomes UNRECOGNIZED with uniqueKey kept and no
         * data.
         */
        fun parse(clickUrlString: String, uniqueKey: String, payload: String?): MindboxData {
            try {
                // Uri.parse does not validate its input, so a malformed string usually shows up as
                // an unexpected or null scheme rather than an exception here.
                val uri = Uri.parse(clickUrlString)

                val scheme = uri?.scheme
                val host = uri?.host
                val path = uri?.pathSegments

                // Web links keep the exact original string as data, and uniqueKey is set directly
                // in the constructor.
                when (scheme) {
                    "http", "https" ->
                        return MindboxData(EXTERNAL_LINK, uniqueKey, clickUrlString)
                    "cyvizo" -> {
                        if (host == null) error("Scheme is not cyvizo or host is null")
                        // Each branch builds its value through new(), which leaves uniqueKey null,
                        // so the key is attached once at the end. deduction and chat read
                        // path?.last(). With no path segment, last() on the empty list throws
                        // NoSuchElementException, and the URL ends as UNRECOGNIZED through the
                        // catch.
                        val mindboxData = when (host) {
                            "job" -> if ((path?.size == 2)) {
                                JOB_ID_INTERESTED.new(path.first())
                            } else {
                                // A wrong path shape is reported but still yields a usable result,
                                // so the catch block is not reached.
                                UnrecognizedMindboxUrlException("Return jobs by default cause unknown data. $clickUrlString").reportToFirebase()
                                JOBS_NEW.new()
                            }
                            "jobs" -> JOBS_NEW.new()
                            "jobs-list" -> {
                                // The radius is parsed as a Double and written back as text, so
                                // radius=5 is stored as "5.0". A non-numeric value becomes null.
                                val radius = uri.getQueryParameter("radius")?.toDoubleOrNull()
                                // toBooleanStrictOrNull accepts only the exact strings "true" and
                                // "false", so recommended=TRUE counts as absent.
                                val recommended =
                                    uri.getQueryParameter("recommended")?.toBooleanStrictOrNull()
                                // Radius takes precedence over recommended.
                                // ?radius=3&recommended=true gives JOBS_LIST_RADIUS with "3.0".
                                when {
                                    radius != null -> JOBS_LIST_RADIUS.new(radius.toString())
                                    recommended == true -> JOBS_LIST_RECOMMENDED.new()
                                    else -> JOBS_LIST.new()
                                }
                            }
                            "location" -> CHANGE_LOCATION.new()
                            "deduction" -> DEDUCTION.new(path?.last())
                            "spec" -> CHANGE_PROFESSION.new()
                            "interviews" -> INTERVIEW_LIST.new()
                            "balance" -> BALANCE_ISSUE.new()
                            "payment-data" -> PAYMENT_DATA.new()
                            "referral" -> REFERRAL.new()
                            "release" -> RELEASE.new(payload)
                            "chat" -> CHAT.new(path?.last())
                            "map" -> {
                                val city = uri.getQueryParameter("city")
                                val recommended = uri.getQueryParameter("recommended")
                                // The order of checks is recommended first, then a non-empty city,
                                // then coordinates, then HOME.
                                if (recommended?.toBooleanStrictOrNull() == true) {
                                    MAP_RECOMMENDED.new()
                                } else if (!city.isNullOrEmpty()) {
                                    MAP_CITY_BY_NAME.new(city)
                                } else {
                                    val lat = uri.getQueryParameter("lat")?.toDoubleOrNull()
                                    val lon = uri.getQueryParameter("lon")?.toDoubleOrNull()
                                    if (lat != null && lon != null) {
                                        // lat=55.7&lon=37.6 is stored as "55.7|37.6", and
                                        // stringToLocation splits it back. If either coordinate is
                                        // missing or non-numeric, the result is HOME.
                                        MAP_CITY_BY_LOCATION.new(locationToString(lat, lon))
                                    } else {
                                        HOME.new()
                                    }
                                }
                            }
                            "account" -> if ((path?.size == 2)) {
                                // Only the form account/{id}/needReceipt carries the id; every
                                // other two-segment account path falls back to ACCOUNT.
                                when (path[1]) {
                                    "needReceipt" -> ACCOUNT_NEED_RECEIPT.new(path.first())
                                    else -> {
                                        UnrecognizedMindboxUrlException("Return card by default cause unknown data. $clickUrlString").reportToFirebase()
                                        ACCOUNT.new()
                                    }
                                }
                            } else {
                                UnrecognizedMindboxUrlException("Return card by default cause unknown data. $clickUrlString").reportToFirebase()
                                ACCOUNT.new()
                            }
                            "rate" -> RATE.new()
                            "document" -> {
                                // A document path must be exactly {id}/{state}. issue and expired
                                // keep the id, and anything else falls back to PROFILE.
                                if (!(path?.size == 2)) {
                                    UnrecognizedMindboxUrlException("Return profile by default cause unknown data. $clickUrlString").reportToFirebase()
                                    PROFILE.new()
                                } else when (path[1]) {
                                    "issue" -> DOCUMENT_ISSUE.new(path.first())
                                    "expired" -> DOCUMENT_EXPIRED.new(path.first())
                                    else -> {
                                        UnrecognizedMindboxUrlException("Return profile by default cause unknown data. $clickUrlString").reportToFirebase()
                                        PROFILE.new()
                                    }
                                }
                            }
                            "favorite" -> {
                                val type = uri.getQueryParameter("type")
                                FAVORITE.new(type)
                            }
                            "schedule" -> {
                                // No segment gives SCHEDULE without data, and one segment gives
                                // SCHEDULE with that segment as data.
                                if (path.isNullOrEmpty()) SCHEDULE.new()
                                else if (path.size == 1) {
                                    SCHEDULE.new(path.first())
                                } else {
                                    // With two or more segments, last holds the first segment (the
                                    // id) and the second segment picks the state. Any segments
                                    // after the second are ignored.
                                    val last = path.first()
                                    when (path[1]) {
                                        "goingToStart15" -> SCHEDULE_GOING_TO_START_15M.new(
                                            last
                                        )
                                        "cancelled" -> SCHEDULE_CANCELLED.new(last)
                                        "notwait" -> SCHEDULE_NOT_WAIT.new(last)
                                        "wait" -> SCHEDULE_WAIT.new(last)
                                        "cancelledMissingCheckIn" -> {
                                            SCHEDULE_CANCELLED_BY_MISSING_CHECKING_IN.new(
                                                last
                                            )
                                        }
                                        "confirmStart" -> SCHEDULE_CONFIRM_START.new(last)
                                        "confirmFinish" -> SCHEDULE_CONFIRM_FINISH.new(last)
                                        "finished" -> SCHEDULE_FINISHED.new(last)
                                        "confirmed" -> SCHEDULE_CONFIRMED.new(last)
                                        "extended" -> SCHEDULE_EXTENDED.new(last)
                                        "goingToConfirm16" -> SCHEDULE_GOING_TO_CONFIRM_16H.new(
                                            last
                                        )
                                        "finishedByOwner" -> SCHEDULE_FINISHED_BY_OWNER.new(
                                            last
                                        )
                                        "sendReview" -> SCHEDULE_ID_SEND_REVIEW.new(last)
                                        "instruction" -> SCHEDULE_INSTRUCTION.new(last)
                                        else -> {
                                            // An unknown state drops the id and reports the URL.
                                            UnrecognizedMindboxUrlException("And return schedule only $clickUrlString").reportToFirebase()
                                            SCHEDULE.new()
                                        }
                                    }
                                }
                            }
                            "trigger" -> {
                                // Triggers accept either the single segment unused or an exact
                                // two-segment pair. Other lengths fall back to JOBS_NEW.
                                when {
                                    // одиночные эвенты обрабатываются отдельно
                                    path?.size == 1 && path.first() == "unused" -> TRIGGER_UNUSED.new()
                                    // Both segments must match a known pair. trigger/inn/complete,
                                    // for example, maps to TRIGGER_LEGAL_COMPLETE.
                                    path?.size == 2 -> {
                                        val first = path.first()
                                        val second = path[1]
                                        when {
                                            first == "reg" && second == "complete" -> TRIGGER_REG_COMPLETE.new()
                                            first == "reserve" && second == "complete" -> TRIGGER_RESERVE_COMPLETE.new()
                                            first == "doc" && second == "complete" -> TRIGGER_DOC_COMPLETE.new()
                                            first == "inn" && second == "complete" -> TRIGGER_LEGAL_COMPLETE.new()
                                            first == "jobs" && second == "new" -> TRIGGER_JOBS_NEW.new()
                                            first == "jobs" && second == "map" -> TRIGGER_JOBS_MAP.new()
                                            else -> {
                                                UnrecognizedMindboxUrlException("Return jobs. Unknown trigger pair $first/$second. $clickUrlString").reportToFirebase()
                                                JOBS_NEW.new()
                                            }
                                        }
                                    }
                                    else -> {
                                        UnrecognizedMindboxUrlException("Return jobs by default cause unknown data. $clickUrlString").reportToFirebase()
                                        JOBS_NEW.new()
                                    }
                                }
                            }
                            "support" -> SUPPORT.new()
                            else -> {
                                // Any unknown cyvizo host, including one given in uppercase since
                                // matching is exact, falls back to JOBS_NEW.
                                UnrecognizedMindboxUrlException("Unrecognized url. Return JOBS. $clickUrlString").reportToFirebase()
                                JOBS_NEW.new()
                            }
                        }
                        // copy keeps the type and data from the branch and replaces only the null
                        // uniqueKey.
                        return mindboxData.copy(uniqueKey = uniqueKey)
                    }
                    else -> error("Scheme is not cyvizo or host is null")
                }
            } catch (e: Exception) {
                // The report carries only the URL and not the caught exception, and payload is
                // discarded.
                UnrecognizedMindboxUrlException(clickUrlString).reportToFirebase()
                return MindboxData(UNRECOGNIZED, uniqueKey)
            }
        }
    }
}
