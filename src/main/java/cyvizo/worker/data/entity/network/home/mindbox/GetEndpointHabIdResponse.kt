/*
 * Response giving an installation ID along with a hub name and connection string.
 */
package cyvizo.worker.data.entity.network.home.mindbox

class GetEndpointHabIdResponse(
    val installationId: String,
    val hubName: String,
    val connectionString: String,
)
