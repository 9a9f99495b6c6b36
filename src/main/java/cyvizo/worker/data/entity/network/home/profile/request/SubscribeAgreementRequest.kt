package cyvizo.worker.data.entity.network.home.profile.request

import v3.FragmentActionHandler

/**
 * Each flag is a required Boolean; mobilePush is annotated as "mobilepush" in lowercase.
 */
data class SubscribeAgreementRequest(
    val sms: Boolean,
    val email: Boolean,
    @FragmentActionHandler("mobilepush") val mobilePush: Boolean
)
