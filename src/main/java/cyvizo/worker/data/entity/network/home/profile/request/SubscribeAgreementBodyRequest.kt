/*
 * Wraps the channel flags so they nest under a subscriptions JSON object.
 */
package cyvizo.worker.data.entity.network.home.profile.request

data class SubscribeAgreementBodyRequest(
    val subscriptions: SubscribeAgreementRequest
)
