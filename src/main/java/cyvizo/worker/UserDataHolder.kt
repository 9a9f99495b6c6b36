/*
 * Holds the current user's profile, a fallback user id and the document list in memory. Profile
 * updates are also saved to AppPreferences. Both profile and document updates send a local
 * "user_data_updated" broadcast, so listeners can read the data again. Readers get a copy of the
 * document list, and clear wipes both the in-memory state and the stored user data.
 */
package cyvizo.worker

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import cyvizo.worker.domain.models.documents.DocumentPageModel
import cyvizo.worker.domain.models.legal.LegalType
import cyvizo.worker.domain.models.profile.UserProfileModel

class UserDataHolder(val preferences: AppPreferences) {

    var userProfile: UserProfileModel? = null
        private set

    /**
     * This id is returned by getUserId only when no profile is held.
     */
    private var userId: String? = null

    private val userDocuments = ArrayList<DocumentPageModel>()

    fun setUserProfile(userProfileModel: UserProfileModel) {
        // The lock lives in the companion object, so it is shared by every instance of this class.
        synchronized(mutex) {
            userProfile = userProfileModel
            preferences.setUser(userProfileModel)
            LocalBroadcastManager.getInstance(TheApplication.instance).sendBroadcast(Intent("user_data_updated"))
        }
    }


    /**
     * Sets all three legal flags on the held profile in place, then saves and broadcasts it
     * through setUserProfile; it does nothing when there is no profile.
     */
    fun setUserLegals() {
        userProfile?.apply {
            legals.privacyPolicy = true
            legals.userAgreement = true
            legals.consentProcessingPersonalData = true

            setUserProfile(this)
        }
    }

    /**
     * The profile id wins, so a profile with id "a" and a stored userId "b" yields "a".
     */
    fun getUserId() = userProfile?.id ?: userId

    fun setUserId(userId: String?) {
        this.userId = userId
    }

    fun setUserDocuments(docs: List<DocumentPageModel>) {
        userDocuments.clear()
        userDocuments.addAll(docs)
        LocalBroadcastManager.getInstance(TheApplication.instance).sendBroadcast(Intent("user_data_updated"))
    }

    /**
     * Returns a new list, so changes made by callers do not affect the held documents.
     */
    fun getUserDocuments() = ArrayList(userDocuments)

    @JvmName("userProfileModel")
    fun getUserProfile() = userProfile

    /**
     * Adds entries in a fixed order: user agreement, privacy policy, then consent. The result is
     * empty when no profile is held.
     */
    fun getUnacceptedLegals(): java.util.ArrayList<LegalType> {
        val profile = userProfile
        val legals = ArrayList<LegalType>()
        profile?.let {
            if (!it.legals.userAgreement) legals.add(LegalType.USER_AGREEMENT)
            if (!it.legals.privacyPolicy) legals.add(LegalType.PRIVACY_POLICY)
            if (!it.legals.consentProcessingPersonalData) legals.add(LegalType.CONSENT_PROCESSING_PERSONAL_DATA)
        }
        return legals
    }

    fun hasProfile() = userProfile != null

    /**
     * Clears memory and preferences, including the FCM data, but sends no broadcast.
     */
    fun clear() {
        userDocuments.clear()
        preferences.clearUser()
        preferences.clearFCM()
        preferences.clearAllData()
        userProfile = null
        userId = null
    }

    companion object {
        private val mutex = Any()
    }
}
