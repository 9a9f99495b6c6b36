/*
 * Writes nulls selectively during serialization. For a class with at least one SerializeNull
 * field, its adapter keeps JSON nulls for those fields and removes nulls under every other
 * declared key, whatever the writer's own serializeNulls setting. Reading goes unchanged to the
 * next adapter in the chain. Keys are matched by SerializedName value, falling back to the field
 * name.
 */
package cyvizo.worker.data.core.network.parser

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.lang.reflect.Field

class SerializableAsNullConverter : TypeAdapterFactory {

    /**
     * The JSON key for a field is the first SerializedName value, else the declared name.
     * Alternate names are not considered.
     */
    private fun Field.serializedName(): String = serializedName(declaredAnnotations) ?: name

    private fun serializedName(annotations: Array<Annotation>): String? {
        return annotations.filterIsInstance<SerializedName>().firstOrNull()?.value
    }

    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        // Only fields declared on this class are inspected. Inherited fields are in neither list,
        // so their nulls are kept.
        val allFields = type.rawType.declaredFields

        val annotatedFields = allFields.filter { it.declaredAnnotations.filterIsInstance<SerializeNull>().isNotEmpty() }
        val annotatedNames = annotatedFields.map { it.serializedName() }
        // fields without @SerializeNull: their null values are dropped before writing
        val names = allFields.map { it.serializedName() } - annotatedNames
        // Returning null makes Gson fall through to its other adapters, so classes with no marked
        // fields serialize as usual.
        if (annotatedNames.isEmpty()) {
            return null
        }

        // getDelegateAdapter skips this factory, so the delegate is the adapter Gson would
        // otherwise use, and this factory does not call itself again.
        val delegateAdapter = gson.getDelegateAdapter(this, type)
        val jsonElementTypeAdapter = gson.getAdapter(JsonElement::class.java)

        return object : TypeAdapter<T>() {
            override fun read(reader: JsonReader): T {
                return delegateAdapter.read(reader)
            }

            override fun write(writer: JsonWriter, value: T) {
                if (value == null) {
                    writer.nullValue()
                    return
                }
                // The value becomes a tree so keys can be removed. For example,
                // {"a":null,"b":null} with only b marked becomes {"b":null}.
                val jsonObject = delegateAdapter.toJsonTree(value).asJsonObject
                names.filter { jsonObject.get(it) is JsonNull }
                        .forEach { jsonObject.remove(it) }

                // The flag is forced on so the remaining nulls, the marked ones, are written. It
                // is then restored so later writes on the same writer keep the caller's setting.
                val oldSerializeNulls: Boolean = writer.serializeNulls
                writer.serializeNulls = true
                jsonElementTypeAdapter.write(writer, jsonObject)
                writer.serializeNulls = oldSerializeNulls
            }
        }
    }
}
