// Plain stand-in for the Mindbox SDK's operation body base (cloud.mindbox:mobile-sdk is not served
// by any registry).
package cloud.mindbox.mobile_sdk.models.operation.request

/** Base of the bodies sent with Mindbox operations. */
open class OperationBodyRequestBase
