// Plain stand-in for the Mindbox SDK's configuration (cloud.mindbox:mobile-sdk is not served by
// any registry): called members only.
package cloud.mindbox.mobile_sdk

import android.content.Context

class MindboxConfiguration private constructor(
    val endpointId: String,
    val shouldCreateCustomer: Boolean,
    val subscribeCustomerIfCreated: Boolean,
) {
    class Builder(private val context: Context, private val endpointId: String) {
        private var shouldCreateCustomer = true
        private var subscribeCustomerIfCreated = false

        fun shouldCreateCustomer(value: Boolean): Builder = apply { shouldCreateCustomer = value }

        fun subscribeCustomerIfCreated(value: Boolean): Builder = apply { subscribeCustomerIfCreated = value }

        fun build() = MindboxConfiguration(endpointId, shouldCreateCustomer, subscribeCustomerIfCreated)
    }
}
