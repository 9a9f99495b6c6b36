/*
 * Calls Mindbox and Azure endpoints through ClientApi. It fetches a hub id chosen by build type,
 * registers the push token in an Azure installation, and creates a Mindbox mobile installation for
 * a device. No state is kept between calls.
 */
package cyvizo.worker.data.datasource

import cyvizo.worker.data.core.network.api.ClientApi
import cyvizo.worker.data.core.network.client.UrlProvider
import cyvizo.worker.data.entity.network.home.mindbox.AzureRequestBody
import cyvizo.worker.data.entity.network.home.mindbox.GetEndpointHabIdResponse
import cyvizo.worker.data.entity.network.mindbox.MindboxRequest
import cyvizo.worker.utils.BuildTypeUtils
import okhttp3.ResponseBody

@Suppress("TooGenericExceptionCaught")
class MindboxDataSource(private val api: ClientApi) {

    /**
     * Every non-release build uses the staging endpoint.
     */
    suspend fun getHabIdMindbox(): GetEndpointHabIdResponse =
        if (!BuildTypeUtils.isReleaseBuild()) {
            api.getHabIdMindboxStaging()
        } else {
            api.getHabIdMindboxProduction()
        }

    suspend fun sendAzureToken(
        azureUrl: String,
        azureToken: String,
        pushToken: String,
        installationId: String,
    ): ResponseBody = api.pushTokenToAzure(
        azureUrl = azureUrl,
        sasToken = azureToken,
        azureBody = AzureRequestBody(
            installationId = installationId,
            pushChannel = pushToken
        )

    )

    companion object {
        // Passed whole as secretKeyFull, with the prefix and quotes included.
        private const val KEY = "Mindbox secretKey=\"<MINDBOX_SECRET_KEY>\""
    }

    @Suppress("MaxLineLength")
    suspend fun makeDirectMindboxMobileInstallation(
        model: String,
        deviceId: String,
    ): ResponseBody = run {
        // The device id goes into the URL, while the body carries only the model.
        val url = UrlProvider.getMindboxUrlInstall(deviceId = deviceId)
        api.makeDirectMindboxMobileInstallation(
            url = url,
            secretKeyFull = KEY,
            body = MindboxRequest.newInstance(model)
        )
    }
}
