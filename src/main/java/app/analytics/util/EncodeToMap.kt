/*
 * Turns a serializable value into plain Kotlin values for analytics: it encodes to a JsonElement
 * with analyticsJson, then toPlain walks the tree, giving Map, List, null, String, Boolean, Long
 * or Double.
 */
package app.analytics.util

import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.serializer

/**
 * encodeDefaults = true keeps properties still at their default values in the map instead of
 * dropping them.
 */
@PublishedApi
internal val analyticsJson = Json { encodeDefaults = true }

/** The event's serial properties by serial name; null properties are left out. */
inline fun <reified T> encodeToMapAny(value: T): Map<String, Any> =
    encodeToPropertyMap(serializer<T>(), value).filterValues { it != null }.mapValues { it.value!! }

/** The event's serial properties by serial name, nulls kept; lists and nested objects as List and Map. */
fun <T> encodeToPropertyMap(serializer: SerializationStrategy<T>, value: T): Map<String, Any?> {
    // A value that does not encode to a JSON object, such as an enum or a primitive, yields an
    // empty map.
    val element = analyticsJson.encodeToJsonElement(serializer, value)
    @Suppress("UNCHECKED_CAST")
    return (element as? JsonObject)?.let { toPlain(it) as Map<String, Any?> } ?: emptyMap()
}

private fun toPlain(element: JsonElement): Any? = when (element) {
    JsonNull -> null
    is JsonObject -> element.mapValues { toPlain(it.value) }
    is JsonArray -> element.map { toPlain(it) }
    is JsonPrimitive -> when {
        element.isString -> element.content
        // Unquoted primitives are tried as Boolean, then Long, then Double: 3 becomes 3L and 3.5
        // becomes 3.5.
        element.booleanOrNull != null -> element.booleanOrNull
        element.longOrNull != null -> element.longOrNull
        else -> element.doubleOrNull
    }
}
