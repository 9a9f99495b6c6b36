/*
 * Works out how far a user's documents are complete for each document group, and builds the UI
 * models for the pages of those groups. getPagesForDocumentGroupType reads the dictionary's
 * docsForJobReservation to get the docType list that getGroupTypeState checks uploads against.
 * getIncompleteDocsMapForReservation and isRequiredDocsLoaded each reduce getGroupTypeState to a
 * pass or fail view. getUiDocuments walks the same dictionary tree and pairs each required page
 * with the user's matching upload.
 */
package cyvizo.worker.utils

import android.Manifest
import java.util.UUID
import cyvizo.worker.DictionaryHolder
import cyvizo.worker.UserDataHolder
import cyvizo.worker.domain.models.common.DocumentGroupType
import cyvizo.worker.domain.models.documents.DocumentPageModel
import cyvizo.worker.domain.models.documents.RequiredDocumentModel
import cyvizo.worker.ui.profile.documents.models.DocumentUiModel
import cyvizo.worker.ui.profile.documents.models.PageViewState
import cyvizo.worker.ui.profile.documents.models.UserDocument

class DocumentUtils(private val userDataHolder: UserDataHolder, private val dictionaryHolder: DictionaryHolder) {

    enum class DocumentState {
        APPROVED, WAITING, REJECTED, NOT_ALL_ADDED, EXPIRED
    }

    @Suppress("ComplexMethod")
    fun getGroupTypeState(
        docGroup: DocumentGroupType,
        documentList: List<DocumentPageModel>? = null,
    ): DocumentState {
        // A list passed by the caller replaces the documents stored in UserDataHolder, so a state
        // can be checked against data that has not been saved yet.
        val docList = documentList ?: userDataHolder.getUserDocuments()
        // SNILS skips the page counting and takes its state only from the profile field.
        if (docGroup == DocumentGroupType.SNILS) {
            return getSnilsState()
        }
        val requiredDocs = getPagesForDocumentGroupType(docGroup)
        val docTypes = mutableSetOf<String>()
        // Pages are counted by distinct docType, so two uploads of the same page count as one
        // loaded page.
        val userDocs = docList.filter { requiredDocs.contains(it.docType) }
        userDocs.forEach {
            docTypes.add(it.docType)
        }
        val loadedPagesCount = docTypes.size
        val requiredPagesCount = requiredDocs.size

        // A document counts as rejected when its error has non-empty advice.
        val invalidDocumentsCount = userDocs.count { !it.error?.advice.isNullOrEmpty() }
        val approvedDocumentsCount = userDocs.filter { it.isConfirmed }.distinctBy { it.docType }.size
        val expiredDocumentExists = userDocs.any { it.isExpired }

        // The checks run in order, so a missing page outranks expiry and expiry outranks
        // rejection. For example, with 3 required pages all loaded, one expired and one rejected,
        // the result is EXPIRED. With 2 pages loaded and only 1 confirmed, the result is WAITING.
        // A group with no required pages and no uploads gets 0 == 0 and is APPROVED.
        return when {
            requiredPagesCount > loadedPagesCount -> DocumentState.NOT_ALL_ADDED

            expiredDocumentExists -> DocumentState.EXPIRED

            invalidDocumentsCount != 0 -> DocumentState.REJECTED

            approvedDocumentsCount == loadedPagesCount -> DocumentState.APPROVED

            else -> DocumentState.WAITING
        }
    }

    private fun getSnilsState(): DocumentState {
        val userProfile = userDataHolder.getUserProfile()
        return when {
            // Only an empty string gives NOT_ALL_ADDED; a missing profile or a null SNILS falls
            // through to APPROVED.
            userProfile?.snils?.isEmpty() == true -> DocumentState.NOT_ALL_ADDED

            else -> DocumentState.APPROVED
        }
    }

    /**
     * Returns, in input order, the groups whose state is NOT_ALL_ADDED, EXPIRED or REJECTED, using
     * the stored documents each time.
     */
    fun getIncompleteDocsMapForReservation(requiredGroupTypes: List<DocumentGroupType>) = requiredGroupTypes
        .map { it to getGroupTypeState(it) }
        .filter { pair ->
            pair.second != DocumentState.APPROVED && pair.second != DocumentState.WAITING
        }.map { it.first }

    /**
     * Takes the first dictionary entry for the group and flattens the pages of all its subgroups;
     * a group that is not in the dictionary gives an empty list.
     */
    fun getPagesForDocumentGroupType(groupType: DocumentGroupType): List<String> {
        return dictionaryHolder.docsForJobReservation
            .find { it.docGroup == groupType }
            ?.subgroups?.flatMap { it.pages }
            ?.map { it.docType }
            ?: emptyList()
    }

    fun getPermissionsForDownloadDocument() =
        arrayOf(Manifest.permission.CAMERA)

    @Suppress("LongMethod")
    fun getUiDocuments(groupTypes: List<DocumentGroupType>): List<DocumentUiModel> {
        val allRequiredDocuments = dictionaryHolder.docsForJobReservation
        val requiredDocument = allRequiredDocuments.filter { groupTypes.contains(it.docGroup) }
        val userDocuments = userDataHolder.getUserDocuments()

        // Each required page is matched to the first stored document with the same docType. A page
        // with no upload gets a random id that changes on every call.
        return requiredDocument.map { jobParameterDocument ->
            val subgroups = jobParameterDocument.subgroups.map { subgroup ->
                val pages = subgroup.pages.map { documentPage ->
                    val userDocPage = userDocuments.find { it.docType == documentPage.docType }

                    DocumentUiModel.DocumentPageUiModel(
                        id = userDocPage?.id ?: UUID.randomUUID().toString(),
                        name = documentPage.name,
                        docType = documentPage.docType,
                        isConfirmed = userDocPage?.isConfirmed ?: false,
                        expiration = userDocPage?.expiration,
                        placeholderUrl = documentPage.placeholder,
                        userUrl = userDocPage?.fullUrl?.let { UserDocument.ServerFile(it) },
                        error = userDocPage?.error,
                    ).apply {
                        // A confirmed upload shows as APPROVED even if it has an error; an
                        // unconfirmed upload with no error shows as SUCCESS.
                        viewState = when {
                            userUrl == null -> PageViewState.READY_FOR_UPLOADING
                            userUrl != null && isConfirmed -> PageViewState.APPROVED
                            userUrl != null && error == null -> PageViewState.SUCCESS
                            else -> PageViewState.SERVER_ERROR_STATE
                        }
                    }
                }

                DocumentUiModel.SubgroupUiModel(
                    name = subgroup.name,
                    pages = pages
                )
            }
            DocumentUiModel(
                docGroup = jobParameterDocument.docGroup,
                name = jobParameterDocument.name,
                subgroups = subgroups
            )
        }
    }

    /**
     * WAITING passes too, so uploads that are complete but not yet confirmed count as loaded.
     */
    fun isRequiredDocsLoaded(docGroup: DocumentGroupType): Boolean {
        val state = getGroupTypeState(docGroup)
        return state == DocumentState.APPROVED || state == DocumentState.WAITING
    }

    companion object {
        const val PASSPORT_MAIN = "passport_main"
    }
}
