package app.analytics.mapping

import app.analytics.util.encodeToPropertyMap
import kotlinx.serialization.serializer

/** The event's serial properties by serial name, null properties kept. */
inline fun <reified T> toPropertyMap(value: T): Map<String, Any?> = encodeToPropertyMap(serializer<T>(), value)
