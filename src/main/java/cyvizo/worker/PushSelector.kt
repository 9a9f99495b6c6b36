/*
 * Supplies the push services the Mindbox SDK should use; the list holds only the Firebase provider
 * and is rebuilt on each read.
 */
package cyvizo.worker

import cloud.mindbox.mindbox_firebase.MindboxFirebase
import cloud.mindbox.mobile_sdk.pushes.MindboxPushService
import cyvizo.worker.viewmodel.PushTypeSelector

class PushSelector : PushTypeSelector {

    override val pushType: List<MindboxPushService>
        get() = listOf(
            MindboxFirebase
        )
}
