/*
 * Holds remote config values under their Gson keys and renders them as key -> value lines.
 */
package cyvizo.worker.data.config

import kotlin.reflect.full.memberProperties
import kotlin.reflect.jvm.javaField
import com.google.gson.annotations.SerializedName

data class RemoteConfigFields(

    @field:SerializedName(LAST_CRITICAL_VERSION_FIELD)
    val lastCriticalVersion: Int?
) {

    companion object {
        const val LAST_CRITICAL_VERSION_FIELD = "last_critical_version"
    }

    /**
     * The field: target puts SerializedName on the backing field, where javaField can read it;
     * otherwise the property name is used. A null version renders as "last_critical_version ->
     * null".
     */
    override fun toString() = RemoteConfigFields::class.memberProperties
        .joinToString(separator = "\n") { property ->
            val field = property.javaField
            val keyAnnotation = field?.getAnnotation(SerializedName::class.java)
            "${keyAnnotation?.value ?: property.name} -> ${property.get(this)}"
        }
}
