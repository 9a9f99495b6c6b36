/*
 * Converts date strings to and from IServerDate wrappers in both directions. Each subclass
 * supplies a pattern and, through newInstance, its concrete wrapper. Text is parsed as UTC with
 * the device locale.
 */
package cyvizo.worker.data.core.network.parser.mapper

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import cyvizo.worker.data.entity.network.home.common.date.IServerDate

internal abstract class AbstractDateMapper<T : IServerDate>(private val pattern: String)
    : JsonDeserializer<T>, JsonSerializer<T> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): T? {
        // A new format on each call keeps calls independent, as SimpleDateFormat holds mutable
        // state.
        val format: DateFormat = SimpleDateFormat(pattern, Locale.getDefault())
        format.timeZone = TimeZone.getTimeZone(TIME_ZONE)
        return try {
            // Unparseable text, or an element whose asString throws, ends in null after the stack
            // trace is printed.
            json?.asString?.let { value ->
                val date = format.parse(value)
                date?.let { newInstance(date) }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Formatting reuses the same pattern with the device locale and reads the wrapped value from
     * src.date.
     */
    override fun serialize(src: T, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement = JsonPrimitive(
            SimpleDateFormat(pattern, Locale.getDefault()).format(src.date)
    )

    /**
     * Wraps a parsed Date in the subclass's concrete type.
     */
    abstract fun newInstance(date: Date): T

    companion object {
        private const val TIME_ZONE = "UTC"
    }
}
