package cyvizo.worker.viewmodel

import cloud.mindbox.mobile_sdk.pushes.MindboxPushService

/**
 * Implementers supply the list of Mindbox push services they select.
 */
interface PushTypeSelector {
    val pushType: List<MindboxPushService>
}
