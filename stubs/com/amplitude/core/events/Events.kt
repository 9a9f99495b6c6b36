// Plain stand-in for the Amplitude SDK's event types (com.amplitude:analytics-android is not
// served by any registry): called members only.
package com.amplitude.core.events

open class BaseEvent {
    open var eventType: String = ""
    var eventProperties: MutableMap<String, Any?>? = null
    var userProperties: MutableMap<String, Any?>? = null
    var userId: String? = null
    var deviceId: String? = null
}

class IdentifyEvent : BaseEvent() {
    override var eventType: String = "\$identify"
}

/** User property operations, keyed by operation type ("\$set", ...). */
class Identify {
    val propertySet: MutableSet<String> = mutableSetOf()
    val properties: MutableMap<String, Any?> = mutableMapOf()
}

enum class IdentifyOperation(val operationType: String) {
    SET("\$set"),
    CLEAR_ALL("\$clearAll"),
}
