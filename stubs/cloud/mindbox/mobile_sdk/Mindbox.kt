// Plain stand-in for the Mindbox SDK (cloud.mindbox:mobile-sdk), which no registry serves: only
// the members the app calls. It sends nothing; it records operations, push reports and tokens in
// memory and gives the device a random UUID on init.
package cloud.mindbox.mobile_sdk

import android.content.Context
import cloud.mindbox.mobile_sdk.logger.Level
import cloud.mindbox.mobile_sdk.models.operation.request.OperationBodyRequestBase
import cloud.mindbox.mobile_sdk.pushes.MindboxPushService
import java.util.UUID

object Mindbox {
    /** One recorded call: an operation, a push report or a token update. */
    data class Record(val kind: String, val name: String, val body: Any?)

    private val records = mutableListOf<Record>()
    private val uuidSubscribers = mutableMapOf<String, (String) -> Unit>()

    var configuration: MindboxConfiguration? = null
        private set
    var pushServices: List<MindboxPushService> = emptyList()
        private set
    var logLevel: Level = Level.ERROR
        private set
    private var deviceUuid: String? = null

    /** What the app has sent so far, oldest first. */
    val recorded: List<Record> get() = synchronized(records) { records.toList() }

    @JvmStatic
    fun setLogLevel(level: Level) {
        logLevel = level
    }

    @JvmStatic
    fun init(context: Context, configuration: MindboxConfiguration, pushServices: List<MindboxPushService>) {
        this.configuration = configuration
        this.pushServices = pushServices
        val uuid = deviceUuid ?: UUID.randomUUID().toString().also { deviceUuid = it }
        uuidSubscribers.values.toList().forEach { it(uuid) }
        uuidSubscribers.clear()
    }

    /** Calls [subscription] with the device UUID once it is known; returns the subscription id. */
    @JvmStatic
    fun subscribeDeviceUuid(subscription: (String) -> Unit): String {
        val id = UUID.randomUUID().toString()
        val uuid = deviceUuid
        if (uuid != null) subscription(uuid) else uuidSubscribers[id] = subscription
        return id
    }

    @JvmStatic
    fun updateFmsToken(context: Context, token: String) = record("token", "fms", token)

    @JvmStatic
    fun onPushReceived(context: Context, uniqueKey: String) = record("push", "received", uniqueKey)

    @JvmStatic
    fun onPushClicked(context: Context, uniqueKey: String, buttonUniqueKey: String?) =
        record("push", "clicked", listOfNotNull(uniqueKey, buttonUniqueKey))

    @JvmStatic
    fun <T : OperationBodyRequestBase> executeAsyncOperation(context: Context, operationSystemName: String, operationBody: T) =
        record("operation", operationSystemName, operationBody)

    private fun record(kind: String, name: String, body: Any?) {
        synchronized(records) { records.add(Record(kind, name, body)) }
    }
}
