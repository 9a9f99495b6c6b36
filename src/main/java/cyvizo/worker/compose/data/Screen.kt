/*
 * Lists navigation destinations as a sealed hierarchy whose route strings a NavHost matches.
 * PdfDocumentScreen builds a concrete route from its three values, while routePattern holds the
 * template that declares them as placeholders.
 */
package cyvizo.worker.compose.data

import androidx.annotation.StringRes
import cyvizo.worker.domain.models.documents.DocumentPageModel

sealed class Screen(val route: String) {

    data object SelectSeverTypeBottom: Screen("selectServerTypeBottom")

    data object AboutApp : Screen("about")

    data class PdfDocumentScreen(
        @StringRes val docName: Int,
        val docLink: String,
        val fileType: DocumentPageModel.FileType
    ) : Screen("documentScreen/$docName/$docLink/$fileType") {

        companion object {

            const val DOCUMENT_NAME_KEY_ARG = "docName"
            const val DOCUMENT_LINK_KEY_ARG = "docLink"
            const val FILE_TYPE_KEY_ARG = "fileType"

            /**
             * Placeholder names must equal the key constants above.
             */
            const val routePattern = "documentScreen/{${DOCUMENT_NAME_KEY_ARG}}/{${DOCUMENT_LINK_KEY_ARG}}/{${FILE_TYPE_KEY_ARG}}"
        }
    }
}
