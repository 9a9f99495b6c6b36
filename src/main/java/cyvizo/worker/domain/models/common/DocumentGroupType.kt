/*
 * Lists the kinds of personal document, each with its JSON name for Gson and Russian display
 * labels for several screens. toString finds the JSON name by reflection, so string templates and
 * logs give the wire value rather than the constant name.
 */
package cyvizo.worker.domain.models.common

import com.google.gson.annotations.SerializedName

enum class DocumentGroupType {
    @SerializedName("passport")
    PASSPORT,

    /**
     * Gson writes "medical" but reads either "medical" or "med"; toString returns "medical"
     * because it uses value only.
     */
    @SerializedName(value = "medical", alternate = ["med"])
    MEDICAL,

    @SerializedName("drive")
    DRIVE,

    @SerializedName("snils")
    SNILS;

    // Returns the serialized value from the constant's annotation, falling back to the enum name.
    override fun toString(): String {
        return try {
            // This lookup works because each enum constant is a public static field named after
            // the constant, e.g. MEDICAL.
            val field = DocumentGroupType::class.java.getField(name)
            val annotations = field.annotations

            for (annotation in annotations) {
                if (annotation is SerializedName) {
                    return annotation.value
                }
            }

            // All four constants are annotated, so this fallback and the catch below only matter
            // for a constant added without @SerializedName.
            super.toString()
        } catch (e: NoSuchFieldException) {
            super.toString()
        }
    }

    /**
     * Each when here has no else, so adding a constant stops compilation until every label
     * function handles it.
     */
    fun toUIName(): String {
        return when (this) {
            PASSPORT -> "Паспорт"
            MEDICAL -> "Медицинская книжка"
            DRIVE -> "Водительское удостоверение"
            SNILS -> "СНИЛС"
        }
    }

    fun toUINameInFavourite(): String {
        return when (this) {
            PASSPORT -> "паспорт"
            MEDICAL -> "медкнижка"
            DRIVE -> "водительское удостоверение"
            SNILS -> "СНИЛС"
        }
    }

    /**
     * Same as the favourite labels except MEDICAL, which uses a different word form here.
     */
    fun toUINameInReserved(): String {
        return when (this) {
            PASSPORT -> "паспорт"
            MEDICAL -> "медкнижку"
            DRIVE -> "водительское удостоверение"
            SNILS -> "СНИЛС"
        }
    }

    /**
     * Returns exactly the same labels as toUIName.
     */
    fun toUINameInScheduleBanner(): String {
        return when (this) {
            PASSPORT -> "Паспорт"
            MEDICAL -> "Медицинская книжка"
            DRIVE -> "Водительское удостоверение"
            SNILS -> "СНИЛС"
        }
    }
}
