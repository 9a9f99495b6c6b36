/*
 * Request body sending an fns action, serialized as "connect" or "disconnect" through the nested
 * enum's names.
 */
package cyvizo.worker.data.entity.network.home.profile.request

import com.google.gson.annotations.SerializedName

class SelfEmployeeConnectionChangeRequest(
    val fns: FnsRequestType
) {
    enum class FnsRequestType {
        @SerializedName("connect") CONNECT,
        @SerializedName("disconnect") DISCONNECT
    }
}
