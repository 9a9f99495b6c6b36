// Plain stand-in for the Mindbox Firebase push module (cloud.mindbox:mindbox-firebase is not
// served by any registry).
package cloud.mindbox.mindbox_firebase

import cloud.mindbox.mobile_sdk.pushes.MindboxPushService

object MindboxFirebase : MindboxPushService {
    override val tag: String get() = "FCM"
}
