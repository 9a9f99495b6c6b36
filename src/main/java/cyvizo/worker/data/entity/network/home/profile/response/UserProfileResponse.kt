/*
 * Turns the server's user profile JSON, as parsed by Gson, into the domain UserProfileModel. Gson
 * fills the fields from their JSON keys, and each nested response class converts its own part with
 * toModel. The outer toModel calls those converters and replaces missing optional values with
 * fixed defaults. It sends FNS and TalkBank statuses through their mappers, except that debug
 * builds take the TalkBank status from MockBankStatusHolder.
 */
package cyvizo.worker.data.entity.network.home.profile.response

import com.google.gson.annotations.SerializedName
import cyvizo.worker.clustering.core.LatLng
import cyvizo.worker.data.core.network.mock.MockBankStatusHolder
import cyvizo.worker.data.entity.network.home.common.date.ServerDateFull
import cyvizo.worker.data.entity.network.home.common.date.ServerDateOnly
import cyvizo.worker.data.entity.network.home.profile.request.UserGender
import cyvizo.worker.data.mappers.FnsConnectionStatusMapper
import cyvizo.worker.data.mappers.TalkBankStatusMapper
import cyvizo.worker.domain.models.common.FnsConnectionResponse
import cyvizo.worker.domain.models.common.FnsConnectionStatusResponse
import cyvizo.worker.domain.models.profile.UserProfileModel
import cyvizo.worker.utils.BuildTypeUtils

/**
 * Fields without SerializedName depend on the Gson naming setup matching their Kotlin names, so
 * renaming such a property changes the JSON key it reads.
 */
data class UserProfileResponse(
    @SerializedName("accept_agreement") val acceptAgreement: Boolean,
    val balance: Double,
    val potentialBalance: Double,
    val createdAt: ServerDateFull,
    val deleted: Boolean,
    val firstLoginAt: String,
    @SerializedName("full_name") val fullName: String?,
    @SerializedName("had_jobs") val hadJobs: Boolean,
    @SerializedName("_id") val id: String,
    val inn: String?,
    @SerializedName("is_self_employed") val isSelfEmployed: Boolean?,
    val phone: String,
    val role: String,
    val unreadMessagesCount: Int,
    val updatedAt: String,
    val user: String,
    @SerializedName("avatar") val avatars: List<UserAvatarResponse>?,
    @SerializedName("fns_connection_status") val fnsConnectionStatusResponse: FnsConnectionStatusResponse?,
    @SerializedName("passport_series") val passportSeries: String?,
    @SerializedName("passport_number") val passportNumber: String?,
    @SerializedName("firstname") val firstName: String?,
    @SerializedName("lastname") val lastName: String?,
    @SerializedName("middlename") val middleName: String?,
    @SerializedName("is_fns_enabled") val isFnsEnabled: Boolean?,
    val analytics: UserProfileAnalyticsResponse,
    @SerializedName("is_mobile_team") val mobileTeam: Boolean?,
    val location: Coordinates?,
    val spec: List<String>?,
    @SerializedName("custom_spec") val customSpec: List<String>?,
    val email: String?,
    val citizenship: String?,
    @SerializedName("employment_status") val employeeStatus: String?,
    val birthday: ServerDateOnly?,
    val gender: UserGender?,
    @SerializedName("hasTalkbankJob") val hasTalkBankJob: Boolean?,
    @SerializedName("hasRaiffeisenJob") val hasRaiffeisenJob: Boolean?,
    val hasCivilJob: Boolean?,
    @SerializedName("talkbank_connection_status") val talkBankStatus: String?,
    @SerializedName("first_passport_upload") val firstPassportUpload: ServerDateOnly?,
    val snils: String?,
    val legals: AcceptedLegalsResponse?,
    @SerializedName("priority_card") val autoWithdrawCardID: String?,
    val referralUrl: String?,
    val migrationStatus: String?,
    val identityType: String?
) {
    // Wraps the location object, whose coordinates array becomes a LatLng only when it holds at
    // least two numbers.
    data class Coordinates(
        @SerializedName("coordinates") val coorinates: List<Double>?
    ) {
        // The list holds longitude first, then latitude
        fun toModel(): LatLng? =
            if ((coorinates?.size ?: 0) > 1) {
                // For coordinates [37.6, 55.7] this gives lat 55.7 and lon 37.6, and any entries
                // after the second are ignored. A null list or a one-element list such as [37.6]
                // fails the size check and yields null, which leaves the model location unset.
                LatLng(lat = coorinates!![1], lon = coorinates[0])
            } else null
    }

    // Analytics block copied field by field into the domain model, with nothing derived, defaulted
    // or checked on the way.
    data class UserProfileAnalyticsResponse(
        val age: Int,
        val autoCheckStatus: Boolean,
        val rating: Double,
        val totalEarned: Double,
        val totalJobsBooked: Int,
        val totalJobsDone: Int,
        val totalPayments: Double,
        val gender: String?
    ) {
        fun toModel() = UserProfileModel.UserProfileAnalyticsModel(
            age = age,
            autoCheckStatus = autoCheckStatus,
            rating = rating,
            totalEarned = totalEarned,
            totalJobsBooked = totalJobsBooked,
            totalJobsDone = totalJobsDone,
            totalPayments = totalPayments,
            gender = gender
        )
    }

    // Flags showing which legal documents the user has accepted.
    data class AcceptedLegalsResponse(
        val userAgreement: Boolean,
        val privacyPolicy: Boolean,
        val agreementToProcessingUserData: Boolean
    ) {
        /**
         * Only the third flag changes its name, becoming consentProcessingPersonalData in the
         * domain model.
         */
        fun toModel() = UserProfileModel.AcceptedLegalsModel(
            userAgreement = userAgreement,
            privacyPolicy = privacyPolicy,
            consentProcessingPersonalData = agreementToProcessingUserData
        )
    }

    // Missing optional values get fixed defaults: isFnsEnabled becomes true, mobileTeam and the
    // three job flags become false, avatars become an empty list, snils becomes an empty string
    // and legals become all false. isFirstFullPassportUpload is true exactly when
    // first_passport_upload is absent, so any date at all turns it false.
    fun toModel(): UserProfileModel {
        // The FNS mapper gets isSelfEmployed with null turned into false. The model's own
        // isSelfEmployed field keeps the raw nullable value, so the two can differ when the server
        // omits the flag.
        return UserProfileModel(
            id = id,
            hadJobs = hadJobs,
            acceptAgreement = acceptAgreement,
            fnsConnectionStatus = FnsConnectionStatusMapper.convert(
                response = FnsConnectionResponse(
                    status = fnsConnectionStatusResponse,
                    isSelfEmployed = isSelfEmployed == true
                )
            ),
            isSelfEmployed = isSelfEmployed,
            avatar = avatars?.map { it.toModel() } ?: emptyList(),
            passportSeries = passportSeries,
            passportNumber = passportNumber,
            firstName = firstName,
            lastName = lastName,
            middleName = middleName,
            isFnsEnabled = isFnsEnabled ?: true,
            analytics = analytics.toModel(),
            specs = spec,
            customSpecs = customSpec,
            mobileTeam = mobileTeam ?: false,
            balance = balance,
            potentialBalance = potentialBalance,
            createdAt = createdAt.date,
            deleted = deleted,
            inn = inn,
            phone = phone,
            role = role,
            unreadMessagesCount = unreadMessagesCount,
            updatedAt = updatedAt,
            user = user,
            fullName = fullName,
            location = location?.toModel(),
            email = email,
            citizenshipCode = citizenship,
            employeeStatus = employeeStatus,
            birthday = birthday?.date,
            gender = gender,
            hasTalkBankJob = hasTalkBankJob ?: false,
            hasRaiffeisenJob = hasRaiffeisenJob ?: false,
            hasCivilJob = hasCivilJob ?: false,
            // Если это дебаг версия приложения, то используем мок. Иначе получаем статус из бэка
            talkBankStatus = if (BuildTypeUtils.isDebugBuild()) {
                // The holder is read on each toModel call, so a changed mock status shows up in
                // the next conversion, and the server's talkbank_connection_status is ignored.
                MockBankStatusHolder.talkBankStatus
            } else {
                // The raw string, possibly null, goes straight to TalkBankStatusMapper, which
                // alone decides how unknown or missing statuses are represented.
                TalkBankStatusMapper.convert(status = talkBankStatus)
            },
            isFirstFullPassportUpload = firstPassportUpload == null,
            snils = snils ?: "",
            legals = legals?.toModel() ?: UserProfileModel.AcceptedLegalsModel(
                userAgreement = false,
                privacyPolicy = false,
                consentProcessingPersonalData = false
            ),
            autoWithdrawCardId = autoWithdrawCardID,
            referralUrl = referralUrl,
            migrationStatus = migrationStatus,
            identityType = identityType
        )
    }
}
