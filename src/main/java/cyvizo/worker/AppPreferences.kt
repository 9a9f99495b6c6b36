/*
 * Persists the app's settings, session data and one-time flags in one private SharedPreferences
 * file, exposing each value as a property or a get/set pair keyed by a constant from the companion
 * object. Reads return a fixed default when a key is absent. Structured values (user profile, sent
 * events, viewed jobs) are stored as Gson JSON strings, and read failures become null or an empty
 * set. Most setters write through the apply-based edit, while the custom URL and server type
 * commit synchronously. The server address comes from combining the build type, a stored URL and a
 * stored server type.
 */
package cyvizo.worker

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.analytics.events.ReportType
import java.util.Date
import timber.log.Timber
import cyvizo.worker.data.core.network.client.ServerType
import cyvizo.worker.domain.models.common.CityModel
import cyvizo.worker.domain.models.profile.UserProfileModel
import cyvizo.worker.ui.home.map.models.ActiveHomeTab
import cyvizo.worker.utils.BuildTypeUtils
import cyvizo.worker.viewmodel.jobs.ViewedJobModel

class AppPreferences(context: Context) {
    private val preferences: SharedPreferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)

    /**
     * Reads the day/night mode and a nonzero profile deletion date before clear() and writes them
     * back afterwards, so these two values survive the wipe; reordering these steps would lose
     * them. A stored deletion date of 0 counts as absent and is not restored.
     */
    fun clearAllData() {
        val savedDayNightMode = getDayNightMode()
        val savedDeleteProfileDate = preferences.getLong(KEY_DELETE_PROFILE_DATE, 0)
        setLmkShown(false)
        preferences.edit {
            clear()
            if (savedDeleteProfileDate != 0L) {
                putLong(KEY_DELETE_PROFILE_DATE, savedDeleteProfileDate)
            }
        }
        // The mode is written back in its own edit after the clearing edit, stored again as its
        // ordinal.
        setDayNightMode(savedDayNightMode)
    }

    /** One boolean setting written from a coroutine. */
    inner class BooleanData(private val key: String) {
        /**
         * Writes through the same edit path as the non-suspending setters, under the key this
         * instance was built with.
         */
        suspend fun set(value: Boolean) {
            preferences.edit { putBoolean(key, value) }
        }
    }

    /** Whether the job mini-card sheet on the map was last left open (expanded) or closed (hidden). */
    val isSearchFavoriteOpenedData = BooleanData(KEY_SEARCH_FAVORITE_OPENED)

    fun clearCity() {
        preferences.edit {
            remove(KEY_SELECTED_CITY)
        }
    }

    fun clearFCM() {
        preferences.edit {
            remove(KEY_FCM)
        }
    }

    fun clearToken() {
        preferences.edit {
            remove(KEY_TOKEN)
        }
    }

    fun clearUser() {
        preferences.edit {
            remove(KEY_USER)
        }
    }

    /**
     * Stored as the tab's position field, not its ordinal. Any stored position that matches no tab
     * falls back to DEFAULT_TAB, and so does the 0 default when nothing was saved, unless a tab
     * has position 0.
     */
    var activeHomeTab: ActiveHomeTab
        get() = preferences.getInt(KEY_ACTIVE_HOME_FRAGMENT_STATE, 0)
            .let { id ->
                ActiveHomeTab.values().firstOrNull { enum -> enum.position == id } ?: ActiveHomeTab.DEFAULT_TAB
            }
        set(value) {
            preferences.edit {
                putInt(KEY_ACTIVE_HOME_FRAGMENT_STATE, value.position)
            }
        }

    /**
     * Setting null passes null to putString, which removes the key, so city = null and clearCity
     * leave the same stored state.
     */
    var city: CityModel?
        get() = CityModel.deserializeSafety(preferences.getString(KEY_SELECTED_CITY, null))
        set(cityModel) {
            preferences.edit {
                putString(KEY_SELECTED_CITY, cityModel?.serializeSafety())
            }
        }

    var customUrl: String
        get() {
            val qAServerLink = if (BuildTypeUtils.isQABuild()) "" else null

            // An empty QA link falls back to the stored one
            val customLink = qAServerLink?.takeIf { it.isNotEmpty() } ?: preferences.getString("url", null)

            // With no link available, QA builds default to the AUTO_QA domain and every other
            // build to the MOBILE domain.
            val doFallbackToMobileServer = BuildTypeUtils.isQABuild()
            val defaultDomain = if (doFallbackToMobileServer) ServerType.AUTO_QA.domain else ServerType.MOBILE.domain

            return if (customLink.isNullOrEmpty()) {
                "https://$defaultDomain/"
            } else {
                val domainPath = if (!customLink.startsWith("http")) "https://$customLink" else customLink
                if (!domainPath.endsWith("/")) "$domainPath/" else domainPath
            }
        }
        set(url) {
            // Strips one trailing slash on write; the getter adds it back on read.
            val validValue = if (url.endsWith("/")) url.substring(0, url.length - 1) else url
            val domainPath = if (!validValue.startsWith("http")) "https://$validValue" else validValue
            // commit = true blocks until the value is written to disk, unlike the apply used by
            // most setters here.
            preferences.edit(commit = true) {
                putString("url", domainPath)
            }
        }

    /**
     * The stored int indexes entries directly, so the AUTO, DAY, NIGHT order must stay fixed, and
     * a value outside 0..2 would throw.
     */
    fun getDayNightMode(): DayNightMode {
        val mode = preferences.getInt(KEY_DAY_NIGHT_MODE, DayNightMode.AUTO.ordinal)
        return DayNightMode.entries[mode]
    }

    fun setDayNightMode(dayNightMode: DayNightMode) {
        preferences.edit {
            putInt(KEY_DAY_NIGHT_MODE, dayNightMode.ordinal)
        }
    }

    /**
     * 0 means no date has been stored; clearAllData relies on the same sentinel.
     */
    val deleteProfileDate: Long
        get() = preferences.getLong(KEY_DELETE_PROFILE_DATE, 0L)

    fun setDeleteProfileDate(date: Date) {
        preferences.edit {
            putLong(KEY_DELETE_PROFILE_DATE, date.time)
        }
    }

    val fcmData: String?
        get() = preferences.getString(KEY_FCM, null)

    fun setFcmData(fcmToken: String) {
        preferences.edit {
            putString(KEY_FCM, fcmToken)
        }
    }

    /**
     * When nothing is stored, the default of -1 yields a Date one millisecond before the epoch,
     * which is earlier than any real timestamp.
     */
    val lastDateUpdateDialog: Date
        get() = Date(preferences.getLong(KEY_LAST_DATE_UPDATE_DIALOG, -1))

    /**
     * Records the current time, not a passed-in date.
     */
    fun setLastDateUpdateDialog() {
        preferences.edit {
            putLong(KEY_LAST_DATE_UPDATE_DIALOG, Date().time)
        }
    }

    val mindBoxDeviceUUID: String?
        get() = preferences.getString(KEY_MINDBOX_DEVICE_UUID, null)

    fun putMindBoxDeviceUUID(deviceUUID: String) {
        preferences.edit {
            putString(KEY_MINDBOX_DEVICE_UUID, deviceUUID)
        }
    }

    /**
     * Defaults to true, so the message stays allowed until false is stored.
     */
    var postNotificationPermissionMessageAllowed: Boolean
        get() = preferences.getBoolean(KEY_NOTIFICATION_PERMISSION_ASKED, true)
        set(canShowDialog) {
            preferences.edit {
                putBoolean(KEY_NOTIFICATION_PERMISSION_ASKED, canShowDialog)
            }
        }

    /**
     * A missing key or JSON that fails to parse reads as an empty set. Each read returns a new
     * set, so changes to it are not persisted until the setter is called.
     */
    var sentEvents: Set<ReportType>
        get() {
            val events = preferences.getString(KEY_SENT_EVENTS, null)
            return if (events == null) {
                mutableSetOf()
            } else {
                try {
                    val type = object : TypeToken<Set<ReportType>>() {}.type
                    Gson().fromJson<Set<ReportType>>(events, type).toSet()
                } catch (e: Exception) {
                    mutableSetOf()
                }
            }
        }
        set(events) {
            preferences
                .edit {
                    putString(KEY_SENT_EVENTS, Gson().toJson(events))
                }
        }

    var serverType: ServerType
        get() {
            val serverType = if (BuildTypeUtils.isDebugBuild()) {
                val serverTypeRaw = preferences.getString(KEY_SERVER_TYPE, null)
                val fallbackToUrlHost = serverTypeRaw.isNullOrEmpty()
                // Without a stored type, the host of the custom URL is used
                val domain = if (fallbackToUrlHost) {
                    customUrl.trimEnd('/')
                        .replace("https://", "")
                } else {
                    serverTypeRaw
                }
                ServerType.toServerType(domain)
            } else {
                ServerType.PROD
            }
            return serverType
        }
        set(serverType) {
            // Stores the domain string, which is the form the getter passes back to toServerType.
            preferences.edit(commit = true) {
                putString(KEY_SERVER_TYPE, serverType.domain)
            }
        }

    /**
     * A missing token reads as an empty string, never null.
     */
    fun getToken(): String {
        return preferences.getString(KEY_TOKEN, "") ?: ""
    }

    fun setToken(token: String) {
        preferences.edit {
            putString(KEY_TOKEN, token)
        }
    }

    /**
     * A parse error is logged and returned as null, the same result as having no stored user.
     */
    fun getUser(): UserProfileModel? {
        return try {
            preferences.getString(KEY_USER, null)
                ?.let { Gson().fromJson(it, UserProfileModel::class.java) }
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
    }

    fun setUser(userProfileModel: UserProfileModel) {
        // runCatching swallows serialization or write failures, leaving the previously stored user
        // in place.
        runCatching {
            val userRaw = Gson().toJson(userProfileModel)
            preferences.edit {
                putString(KEY_USER, userRaw)
            }
        }
    }

    /**
     * Each conversation has its own key built from its id, so drafts for different conversations
     * do not overwrite each other.
     */
    fun getUserStoredMessage(conversationId: String): String? {
        return preferences.getString("chat_$conversationId", null)
    }

    /**
     * Writes one key per user id; no getter in this class reads it back.
     */
    fun setUserRegisteredFirstTimeInMobileApp(userId: String) {
        preferences.edit {
            putInt("reg$userId", 1)
        }
    }

    fun setUserStoredMessages(conversationId: String, text: String) {
        preferences.edit {
            putString("chat_$conversationId", text)
        }
    }

    /**
     * Uses the same JSON-set scheme as sentEvents; equality of ViewedJobModel decides which
     * entries collapse as duplicates when the set is rebuilt.
     */
    var viewedJobs: Set<ViewedJobModel>
        get() {
            val events = preferences.getString(KEY_VIEWED_JOBS, null)
            return if (events == null) {
                mutableSetOf()
            } else {
                try {
                    val type = object : TypeToken<Set<ViewedJobModel>>() {}.type
                    Gson().fromJson<Set<ViewedJobModel>>(events, type).toSet()
                } catch (e: Exception) {
                    mutableSetOf()
                }
            }
        }
        set(viewedJobs) {
            preferences
                .edit {
                    putString(KEY_VIEWED_JOBS, Gson().toJson(viewedJobs))
                }
        }

    var isContestTooltipShown: Boolean
        get() = preferences.getBoolean(KEY_IS_CONTEST_TOOLTIP_SHOWN, false)
        set(value) {
            preferences.edit {
                putBoolean(KEY_IS_CONTEST_TOOLTIP_SHOWN, value)
            }
        }

    /**
     * Defaults to false until setDriveLicenseAdded stores true; no method here resets it except
     * clearAllData.
     */
    fun isDriveLicenseAdded(): Boolean {
        return preferences.getBoolean(KEY_DRIVE_LICENSE_ADDED, false)
    }

    fun isGeoPermissionsPermanentlyDenied(): Boolean {
        return preferences.getBoolean(GEO_PERMISSIONS_PERMANENTLY_DENIED, false)
    }

    /**
     * Clears the denial by storing false rather than removing the key; both read as false.
     */
    fun setGeoPermissionsEnabled() {
        preferences.edit {
            putBoolean(GEO_PERMISSIONS_PERMANENTLY_DENIED, false)
        }
    }

    fun setGeoPermissionsPermanentlyDenied() {
        preferences.edit {
            putBoolean(GEO_PERMISSIONS_PERMANENTLY_DENIED, true)
        }
    }

    fun isLmkShown(): Boolean {
        return preferences.getBoolean(KEY_IS_LMK_SHOWN, false)
    }

    /**
     * The default argument marks the flag as shown; clearAllData passes false explicitly.
     */
    fun setLmkShown(isShow: Boolean = true) {
        preferences.edit {
            putBoolean(KEY_IS_LMK_SHOWN, isShow)
        }
    }

    val isMapShown: Boolean
        get() = preferences.getBoolean(KEY_IS_MAP_SHOWN, false)

    fun setMapShown() {
        preferences.edit {
            putBoolean(KEY_IS_MAP_SHOWN, true)
        }
    }

    fun setDriveLicenseAdded() {
        preferences.edit {
            putBoolean(KEY_DRIVE_LICENSE_ADDED, true)
        }
    }

    fun isMedicalAdded(): Boolean {
        return preferences.getBoolean(KEY_MEDICAL_ADDED, false)
    }

    fun setMedicalAdded() {
        preferences.edit {
            putBoolean(KEY_MEDICAL_ADDED, true)
        }
    }

    /**
     * Held only in memory: it is not persisted and starts as false for each new instance.
     */
    var mindboxInstallationInProgress: Boolean = false

    /**
     * Any non-empty stored key counts as installed; its value is not compared with anything here.
     */
    fun isMindboxInstalledForKey(): Boolean {
        val res = preferences.getString(KEY_MINDBOX_INSTALLED_KEY, null)
        return !res.isNullOrEmpty()
    }

    fun setMindboxInstalledForKey(key: String) {
        preferences.edit {
            putString(KEY_MINDBOX_INSTALLED_KEY, key)
        }
    }

    fun isPassportAdded(): Boolean {
        return preferences.getBoolean(KEY_ALL_PASSPORT_ADDED, false)
    }

    fun setPassportAdded() {
        preferences.edit {
            putBoolean(KEY_ALL_PASSPORT_ADDED, true)
        }
    }

    fun isRecommendedJobsShown(): Boolean {
        return preferences.getBoolean(KEY_IS_RECOMMENDED_JOBS_SHOWN, false)
    }

    fun setRecommendedJobsShown() {
        preferences.edit {
            putBoolean(KEY_IS_RECOMMENDED_JOBS_SHOWN, true)
        }
    }

    val isTelegramBotBSShown: Boolean
        get() = preferences.getBoolean(KEY_IS_TELEGRAM_BOT_SHOWN, false)

    fun setTelegramBotBSShown() {
        preferences.edit {
            putBoolean(KEY_IS_TELEGRAM_BOT_SHOWN, true)
        }
    }

    fun setUserSeenActiveJob() {
        preferences.edit {
            putBoolean(KEY_USER_SEEN_ACTIVE_JOB, true)
        }
    }

    /**
     * isNullOrBlank treats a whitespace-only token as not saved, a stricter check than the
     * isNullOrEmpty used for the installed key.
     */
    fun isTokenSaved(): Boolean {
        val res = preferences.getString(KEY_TOKEN_MINDBOX_SAVED, null)
        return !res.isNullOrBlank()
    }

    fun setTokenMindboxSaved(token: String) {
        preferences.edit {
            putString(KEY_TOKEN_MINDBOX_SAVED, token)
        }
    }

    /**
     * Persisted by ordinal, so reordering or inserting entries changes what already stored values
     * mean.
     */
    enum class DayNightMode {
        AUTO, DAY, NIGHT
    }

    /**
     * These strings are the persisted key names; renaming one orphans any data stored under the
     * old string.
     */
    companion object {
        private const val GEO_PERMISSIONS_PERMANENTLY_DENIED = "sp_permissions_geo"
        private const val KEY_MINDBOX_DEVICE_UUID = "sp_mindbox_device_uuid"
        private const val KEY_LAST_DATE_UPDATE_DIALOG = "sp_last_date_update_dialog"
        private const val KEY_SELECTED_CITY = "sp_city"
        private const val KEY_SEARCH_FAVORITE_OPENED = "sp_search_favorite_opened"
        private const val KEY_FCM = "sp_user_fcm"
        private const val KEY_ACTIVE_HOME_FRAGMENT_STATE = "sp_active_home_fragment_state"
        private const val KEY_TOKEN = "sp_token"
        private const val KEY_USER = "sp_user"
        private const val KEY_DELETE_PROFILE_DATE = "sp_delete_profile_date"
        private const val KEY_SERVER_TYPE = "sp_server_type"
        private const val KEY_IS_LMK_SHOWN = "sp_lmk_shown"
        private const val KEY_IS_MAP_SHOWN = "sp_map_lmk_shown"
        private const val KEY_DRIVE_LICENSE_ADDED = "sp_key_drive"
        private const val KEY_MEDICAL_ADDED = "sp_key_medical"
        private const val KEY_MINDBOX_INSTALLED_KEY = "sp_mindbox_key"
        private const val KEY_TOKEN_MINDBOX_SAVED = "sp_token_minbox_saved"
        private const val KEY_ALL_PASSPORT_ADDED = "sp_key_all_passport"
        private const val KEY_IS_RECOMMENDED_JOBS_SHOWN = "sp_recommended_jobs_shown"
        private const val KEY_IS_CONTEST_TOOLTIP_SHOWN = "sp_contest_tooltip_shown"
        private const val KEY_VIEWED_JOBS = "sp_viewed_jobs"
        private const val KEY_DAY_NIGHT_MODE = "sp_day_night"
        private const val KEY_NOTIFICATION_PERMISSION_ASKED = "sp_count_notification_permission_asked"
        private const val KEY_IS_TELEGRAM_BOT_SHOWN = "sp_telegram_bot_shown"

        private const val KEY_USER_SEEN_ACTIVE_JOB = "sp_user_seen_active_job"

        private const val KEY_SENT_EVENTS = "sp_sent_events"
        /**
         * Name of the preferences file, opened in MODE_PRIVATE by the constructor.
         */
        private const val SP_NAME = "CyviZo"
    }
}
