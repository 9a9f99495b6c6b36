package cyvizo.shared.analytics

import globals.GlobalKoin
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.O_2
import kotlinx.coroutines.b0_2
import logging.EventLogger
import cyvizo.shared.data.DataStore2
import profile.UserIdentify
import tracking.IdentifyBuilder
import tracking.IdentifyEvent
import tracking.IdentifyOperation

class AnalyticsTracker {
    val sentEventTypes = ArrayList<Any?>()
    val repository: DataStore2
    val analytics: Analytics
    val scope: CoroutineScope

    /**
     * Throws IllegalStateException if Koin has not started. Dependencies are resolved once, at
     * construction.
     */
    init {
        val application = GlobalKoin.application
            ?: throw IllegalStateException("KoinApplication has not been started")
        val rootScope = application.koin.rootScope
        repository = rootScope.get(DataStore2::class, null, null) as DataStore2
        val secondApplication = GlobalKoin.application
            ?: throw IllegalStateException("KoinApplication has not been started")
        analytics = secondApplication.koin.rootScope.get(Analytics::class, null, null) as Analytics
        scope = CoroutineScope(O_2.c() + b0_2.a)
    }

    fun setUserProperties(properties: Map<String, Any?>) {
        val amplitudeAnalytics = analytics as AmplitudeAnalytics
        val identify: IdentifyBuilder = UserIdentify()
        for ((key, value) in properties) {
            // Null values are skipped without any operation or log. For example, {"plan" to "pro",
            // "age" to null} yields one SET entry holding only plan.
            if (value != null) {
                val operation = IdentifyOperation.SET
                synchronized(identify) {
                    // Empty keys are logged and dropped.
                    if (key.length == 0) {
                        val message = "Attempting to perform operation " + operation.operationType() +
                            " with a null or empty string property, ignoring"
                        EventLogger.log(3, message)
                    } else if (identify.operations.containsKey(IdentifyOperation.CLEAR_ALL.operationType())) {
                        EventLogger.log(3, "This Identify already contains a \$clearAll operation, ignoring operation %s")
                    } else if (identify.usedProperties.contains(key)) {
                        val message = "Already used property " + key + " in previous operation, ignoring operation " +
                            operation.operationType()
                        EventLogger.log(3, message)
                    } else {
                        if (!identify.operations.containsKey(operation.operationType())) {
                            // The map is created on first use and keeps the order in which
                            // properties were added.
                            identify.operations.put(operation.operationType(), LinkedHashMap<String, Any>())
                        }
                        (identify.operations.get(operation.operationType()) as MutableMap<String, Any>).put(key, value)
                        identify.usedProperties.add(key)
                    }
                }
            }
        }
        // The event is sent even when every property was skipped, with empty user properties.
        val amplitude = amplitudeAnalytics.amplitude
        val identifyEvent = IdentifyEvent()
        identifyEvent.type = "\$identify"
        // Copies the operations, nested maps included
        val userProperties = synchronized(identify) {
            val copy = identify.operations.toMutableMap()
            for ((key, value) in copy) {
                if (value is Map<*, *>) {
                    copy.put(key, value.toMutableMap())
                }
            }
            copy
        }
        identifyEvent.userProperties = userProperties
        amplitude.e(identifyEvent)
    }
}
