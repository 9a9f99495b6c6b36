package cyvizo.worker.data.entity.network.home.profile.request

import v3.FragmentActionHandler

class SelfEmployeeConnectionChangeRequest(
    val fns: FnsRequestType
) {
    enum class FnsRequestType {
        @FragmentActionHandler("connect") CONNECT,
        @FragmentActionHandler("disconnect") DISCONNECT
    }
}
