package cyvizo.worker.viewmodel

import cloud.mindbox.mobile_sdk.pushes.a_2

/**
 * Implementers supply the list of a_2 push types they select.
 */
interface PushTypeSelector {
    val pushType: List<a_2>
}
