/*
 * An immutable user profile that Android can pass between components as a Parcel. It also builds a
 * display name from the name parts when no ready full name is present. The profile's writeToParcel
 * puts every field into the Parcel in a fixed order, and the matching Creator reads them back in
 * that same order. The nested legals and analytics models, and the avatar, FNS and TalkBank
 * models, each write their own block inline. Any field added, removed or reordered must change
 * both sides together, or every later read gets the wrong value.
 */
package cyvizo.worker.domain.models.profile

import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import cyvizo.worker.clustering.core.LatLng
import cyvizo.worker.data.entity.network.home.profile.request.UserGender
import cyvizo.worker.utils.extensions.capitalizeFirstLetter

/**
 * Nullable fields travel as nullable Parcel values or behind a presence flag. Non-null strings are
 * read back with a not-null assertion.
 */
data class UserProfileModel(
        val acceptAgreement: Boolean,
        val balance: Double,
        val potentialBalance: Double,
        val createdAt: Date,
        val deleted: Boolean,
        val hadJobs: Boolean,
        val id: String,
        val inn: String?,
        private val isSelfEmployed: Boolean?,
        val phone: String,
        val role: String,
        val unreadMessagesCount: Int,
        val updatedAt: String,
        val user: String,
        val avatar: List<UserAvatarModel>,
        val fnsConnectionStatus: FnsConnectionStatusModel,
        val passportSeries: String?,
        val passportNumber: String?,
        val firstName: String?,
        val lastName: String?,
        val middleName: String?,
        val isFnsEnabled: Boolean,
        val analytics: UserProfileAnalyticsModel,
        val mobileTeam: Boolean,
        val fullName: String?,
        val location: LatLng?,
        val specs: List<String>?,
        val customSpecs: List<String>?,
        val email: String?,
        val citizenshipCode: String?,
        val migrationStatus: String?,
        val identityType: String?,
        val employeeStatus: String?,
        val birthday: Date?,
        val gender: UserGender?,
        val hasTalkBankJob: Boolean,
        val hasRaiffeisenJob: Boolean,
        val hasCivilJob: Boolean,
        val talkBankStatus: TalkBankStatusModel,
        val isFirstFullPassportUpload: Boolean,
        val snils: String,
        val legals: AcceptedLegalsModel,
        val autoWithdrawCardId: String?,
        val referralUrl: String?
) : Parcelable {

    // Only a null fullName triggers composition; a non-null fullName is returned as is, even when
    // empty.
    fun obtainFullName(): String? {
        return fullName ?: createFullName()
    }

    // Builds the name as last, first, middle, skipping null or blank parts, each passed through
    // capitalizeFirstLetter. The space goes before the first and middle names whether or not
    // anything precedes them. So with a blank lastName and a firstName of "a", the result starts
    // with a space.
    private fun createFullName(): String? {
        val sfio = StringBuilder()
        if (!lastName.isNullOrBlank()) {
            sfio.append(lastName.capitalizeFirstLetter())
        }

        if (!firstName.isNullOrBlank()) {
            sfio.append(" ").append(firstName.capitalizeFirstLetter())
        }

        if (!middleName.isNullOrBlank()) {
            sfio.append(" ").append(middleName.capitalizeFirstLetter())
        }

        // When all three parts are null or blank the builder stays empty and the method returns
        // null instead of an empty string.
        return if (sfio.isNotBlank()) {
            sfio.toString()
        } else {
            null
        }
    }

    // The stored flag is nullable; a missing value reads as false here.
    fun isSelfEmployed(): Boolean {
        return isSelfEmployed ?: false
    }

    // Booleans are written as ints 1 or 0. Creator.createFromParcel reads these fields in exactly
    // this order, so the two must be edited together.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (acceptAgreement) 1 else 0)
        parcel.writeDouble(balance)
        parcel.writeDouble(potentialBalance)
        // The Date goes through Java serialization; the Creator casts it back to Date.
        parcel.writeSerializable(createdAt)
        parcel.writeInt(if (deleted) 1 else 0)
        parcel.writeInt(if (hadJobs) 1 else 0)
        parcel.writeString(id)
        parcel.writeString(inn)
        // A nullable Boolean takes a presence int first. For example, false writes 1 then 0, null
        // writes a single 0, and the reader checks the first int before reading a second.
        isSelfEmployed?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        parcel.writeString(phone)
        parcel.writeString(role)
        parcel.writeInt(unreadMessagesCount)
        parcel.writeString(updatedAt)
        parcel.writeString(user)
        // A count prefix lets the reader rebuild the list with List(size), calling the avatar
        // creator once per element.
        parcel.writeInt(avatar.size)
        avatar.forEach {
            it.writeToParcel(parcel, flags)
        }
        // Nested models write their fields inline without a class name, so the reader must call
        // the matching CREATOR directly at this position.
        fnsConnectionStatus.writeToParcel(parcel, flags)
        parcel.writeString(passportSeries)
        parcel.writeString(passportNumber)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(middleName)
        parcel.writeInt(if (isFnsEnabled) 1 else 0)
        analytics.writeToParcel(parcel, flags)
        parcel.writeInt(if (mobileTeam) 1 else 0)
        parcel.writeString(fullName)
        // Same presence-flag scheme as isSelfEmployed. The LatLng payload follows only when the
        // flag is 1 and is read back through the parcelize creator.
        location?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        // writeStringList marks a null list, so createStringArrayList on the reading side returns
        // null rather than an empty list.
        parcel.writeStringList(specs)
        parcel.writeStringList(customSpecs)
        parcel.writeString(email)
        parcel.writeString(citizenshipCode)
        parcel.writeString(migrationStatus)
        parcel.writeString(identityType)
        parcel.writeString(employeeStatus)
        // A null birthday serializes as null, which is why the reader casts to Date? here and not
        // Date.
        parcel.writeSerializable(birthday)
        gender?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        parcel.writeInt(if (hasTalkBankJob) 1 else 0)
        parcel.writeInt(if (hasRaiffeisenJob) 1 else 0)
        parcel.writeInt(if (hasCivilJob) 1 else 0)
        talkBankStatus.writeToParcel(parcel, flags)
        parcel.writeInt(if (isFirstFullPassportUpload) 1 else 0)
        parcel.writeString(snils)
        legals.writeToParcel(parcel, flags)
        parcel.writeString(autoWithdrawCardId)
        parcel.writeString(referralUrl)
    }

    // No file descriptors are written, so the flag mask is 0.
    override fun describeContents(): Int {
        return 0
    }

    // Three acceptance flags, declared var so they can be changed after construction, and
    // parcelled as three ints.
    data class AcceptedLegalsModel(
            var userAgreement: Boolean,
            var privacyPolicy: Boolean,
            var consentProcessingPersonalData: Boolean
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (userAgreement) 1 else 0)
            parcel.writeInt(if (privacyPolicy) 1 else 0)
            parcel.writeInt(if (consentProcessingPersonalData) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<AcceptedLegalsModel> {
            /**
             * Any nonzero int reads as true, matching the 1/0 written above.
             */
            override fun createFromParcel(parcel: Parcel): AcceptedLegalsModel {
                return AcceptedLegalsModel(
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                )
            }

            override fun newArray(size: Int): Array<AcceptedLegalsModel?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<AcceptedLegalsModel> = Creator()
        }
    }

    // Aggregate figures for the profile. Only gender may be null and is written as a nullable
    // string.
    data class UserProfileAnalyticsModel(
            val age: Int,
            val autoCheckStatus: Boolean,
            val rating: Double,
            val totalEarned: Double,
            val totalJobsBooked: Int,
            val totalJobsDone: Int,
            val totalPayments: Double,
            val gender: String?
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(age)
            parcel.writeInt(if (autoCheckStatus) 1 else 0)
            parcel.writeDouble(rating)
            parcel.writeDouble(totalEarned)
            parcel.writeInt(totalJobsBooked)
            parcel.writeInt(totalJobsDone)
            parcel.writeDouble(totalPayments)
            parcel.writeString(gender)
        }

        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<UserProfileAnalyticsModel> {
            /**
             * The argument order mirrors writeToParcel: int, flag, three doubles with the two
             * counts between them, then the string.
             */
            override fun createFromParcel(parcel: Parcel): UserProfileAnalyticsModel {
                return UserProfileAnalyticsModel(
                        parcel.readInt(),
                        parcel.readInt() != 0,
                        parcel.readDouble(),
                        parcel.readDouble(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readDouble(),
                        parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<UserProfileAnalyticsModel?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<UserProfileAnalyticsModel> = Creator()
        }
    }

    // Rebuilds a profile by reading fields in the order writeToParcel wrote them. Each `!!` throws
    // NullPointerException if a null string sits where a required field is expected.
    class Creator : Parcelable.Creator<UserProfileModel> {
        override fun createFromParcel(parcel: Parcel): UserProfileModel {
            return UserProfileModel(
                    parcel.readInt() != 0,
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readSerializable() as Date,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    List(parcel.readInt()) { UserAvatarModel.CREATOR.createFromParcel(parcel) },
                    FnsConnectionStatusModel.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    UserProfileAnalyticsModel.CREATOR.createFromParcel(parcel),
                    parcel.readInt() != 0,
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else kotlinx.parcelize.parcelableCreator<LatLng>().createFromParcel(parcel),
                    parcel.createStringArrayList(),
                    parcel.createStringArrayList(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readSerializable() as Date?,
                    if (parcel.readInt() == 0) null else kotlinx.parcelize.parcelableCreator<UserGender>().createFromParcel(parcel),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    TalkBankStatusModel.CREATOR.createFromParcel(parcel),
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    AcceptedLegalsModel.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readString(),
            )
        }

        /**
         * Returns an empty array of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<UserProfileModel?> {
            return arrayOfNulls(size)
        }
    }

    // @JvmField exposes CREATOR as a static field, which is where Android looks for a Parcelable's
    // creator.
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserProfileModel> = Creator()
    }
}
