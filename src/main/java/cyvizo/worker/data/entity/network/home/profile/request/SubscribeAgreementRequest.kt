/*
 * Per-channel subscription flags; mobilePush is sent under the key mobilepush.
 */
package cyvizo.worker.data.entity.network.home.profile.request

import com.google.gson.annotations.SerializedName

data class SubscribeAgreementRequest(
    val sms: Boolean,
    val email: Boolean,
    @SerializedName("mobilepush") val mobilePush: Boolean
)
