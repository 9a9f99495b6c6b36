/*
 * Sends analytics events and user properties through an Amplitude client taken from the
 * Koin-provided Analytics. The constructor pulls its DataStore2 and Analytics from the global Koin
 * container, so Koin must be started first or it throws IllegalStateException. trackEvent runs
 * SendEventLambda on a background scope, which reads sentEventTypes and the repository for its
 * once-only checks. setUserProperties builds an Identify of SET operations and tracks it as an
 * identify event right away on the caller's thread.
 */
package cyvizo.shared.analytics

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.analytics.events.ReportEvent
import com.amplitude.common.jvm.ConsoleLogger
import cyvizo.shared.data.DataStore2
import com.amplitude.core.events.Identify
import com.amplitude.core.events.IdentifyEvent
import com.amplitude.core.events.IdentifyOperation
import org.koin.core.context.GlobalContext

class AnalyticsTracker {
    /**
     * Holds report types that SendEventLambda has already sent; it lives only as long as this
     * instance.
     */
    val sentEventTypes = ArrayList<Any?>()
    val repository: DataStore2
    val analytics: Analytics
    val scope: CoroutineScope

    init {
        val application = GlobalContext.getKoinApplicationOrNull()
            ?: throw IllegalStateException("KoinApplication has not been started")
        val rootScope = application.koin
        repository = rootScope.get(DataStore2::class, null, null) as DataStore2
        val secondApplication = GlobalContext.getKoinApplicationOrNull()
            ?: throw IllegalStateException("KoinApplication has not been started")
        analytics = secondApplication.koin.get(Analytics::class, null, null) as Analytics
        // SupervisorJob keeps one failed send from cancelling the other launched sends.
        scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    }

    /** Sends the event to Amplitude in the background, after the once-only checks of SendEventLambda. */
    fun trackEvent(event: ReportEvent) {
        scope.launch { SendEventLambda(event, this@AnalyticsTracker)() }
    }

    /**
     * Null values are skipped, and the rest go under the SET operation, e.g. {"plan" to "pro",
     * "age" to null} yields one SET map holding only plan.
     */
    fun setUserProperties(properties: Map<String, Any?>) {
        val amplitudeAnalytics = analytics as AmplitudeAnalytics
        val identify = Identify()
        for ((key, value) in properties) {
            if (value != null) {
                val operation = IdentifyOperation.SET
                synchronized(identify) {
                    // An empty key is logged and ignored rather than sent.
                    if (key.length == 0) {
                        val message = "Attempting to perform operation " + operation.operationType +
                            " with a null or empty string property, ignoring"
                        ConsoleLogger.logger.warn(message)
                    } else if (identify.properties.containsKey(IdentifyOperation.CLEAR_ALL.operationType)) {
                        ConsoleLogger.logger.warn("This Identify already contains a \$clearAll operation, ignoring operation %s")
                    } else if (identify.propertySet.contains(key)) {
                        val message = "Already used property " + key + " in previous operation, ignoring operation " +
                            operation.operationType
                        ConsoleLogger.logger.warn(message)
                    } else {
                        // The inner map for an operation is created on its first key, then filled
                        // on later ones.
                        if (!identify.properties.containsKey(operation.operationType)) {
                            identify.properties.put(operation.operationType, LinkedHashMap<String, Any>())
                        }
                        (identify.properties.get(operation.operationType) as MutableMap<String, Any>).put(key, value)
                        identify.propertySet.add(key)
                    }
                }
            }
        }
        val amplitude = amplitudeAnalytics.client
        val identifyEvent = IdentifyEvent()
        identifyEvent.eventType = "\$identify"
        // Copies the operations, nested maps included
        val userProperties = synchronized(identify) {
            // Copying under the lock keeps the sent map apart from the Identify, so later edits to
            // it cannot change the event.
            val copy = identify.properties.toMutableMap()
            for ((key, value) in copy) {
                if (value is Map<*, *>) {
                    copy.put(key, value.toMutableMap())
                }
            }
            copy
        }
        identifyEvent.userProperties = userProperties
        // The identify event is tracked even when no property survived the loop.
        amplitude.track(identifyEvent)
    }
}
