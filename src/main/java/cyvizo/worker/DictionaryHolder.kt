/*
 * Process-wide mutable holder for documents required to reserve a job, initially empty.
 */
package cyvizo.worker

import cyvizo.worker.domain.models.documents.RequiredDocumentModel

object DictionaryHolder {
    var docsForJobReservation: List<RequiredDocumentModel> = emptyList()
}
