/*
 * Maps a document group code string to DocumentGroupType, or to null when the code is null or
 * unknown.
 */
package cyvizo.worker.data.mappers

import cyvizo.worker.domain.models.common.DocumentGroupType

object DocumentGroupMapper {

    fun convert(docGroup: String?): DocumentGroupType? {
        return if (docGroup != null) {
            // Exact, case-sensitive match; callers must handle null.
            when (docGroup) {
                "passport" -> DocumentGroupType.PASSPORT
                "drive" -> DocumentGroupType.DRIVE
                "med", "medical" -> DocumentGroupType.MEDICAL
                "snils" -> DocumentGroupType.SNILS
                else -> null
            }
        } else null
    }
}
