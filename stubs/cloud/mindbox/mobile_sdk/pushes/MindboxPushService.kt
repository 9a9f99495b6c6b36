// Plain stand-in for the Mindbox SDK's push service type (cloud.mindbox:mobile-sdk is not served
// by any registry).
package cloud.mindbox.mobile_sdk.pushes

/** A push provider Mindbox can take tokens from; [tag] names it. */
interface MindboxPushService {
    val tag: String
}
