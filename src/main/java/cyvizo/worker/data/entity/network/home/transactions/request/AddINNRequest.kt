/*
 * Request body carrying one inn string, written under the field's own name.
 */
package cyvizo.worker.data.entity.network.home.transactions.request

data class AddINNRequest(
    val inn: String,
)
