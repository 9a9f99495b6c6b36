/*
 * Turns a JSON string into the RepeatType entry whose serverValue equals it exactly, with case
 * counting.
 */
package cyvizo.worker.data.core.network.parser

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import cyvizo.worker.domain.models.common.RepeatType

class RepeatTypeDeserializer : JsonDeserializer<RepeatType> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): RepeatType? {
        return try {
            // A string that matches no entry gives null from find. If asString throws on an
            // unsuitable element, the catch prints the stack trace and also returns null, so the
            // field stays unset instead of failing the whole response.
            json?.asString?.let { type ->
                RepeatType.values()
                        .find { it.serverValue == type }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
    }

}
