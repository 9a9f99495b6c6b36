/*
 * A user document is either a server link or a local file.
 */
package cyvizo.worker.ui.profile.documents.models

import java.io.File

sealed class UserDocument {
    data class ServerFile(
        val link: String
    ) : UserDocument()

    data class LocalFile(
        val file: File
    ) : UserDocument()
}
