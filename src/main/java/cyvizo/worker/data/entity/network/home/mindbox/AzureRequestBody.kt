/*
 * Installation registration body; platform defaults to "gcm" unless the caller sets it.
 */
package cyvizo.worker.data.entity.network.home.mindbox

data class AzureRequestBody(
    val installationId: String,
    val pushChannel: String,
    val platform: String = "gcm"
)
