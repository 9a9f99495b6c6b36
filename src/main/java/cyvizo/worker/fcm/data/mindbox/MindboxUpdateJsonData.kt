/*
 * Parses a JSON string with version, title and description fields into a MindboxUpdateData,
 * turning the version text into a major/minor/patch triple. A null input returns null without any
 * report. Any other failure, from malformed JSON to a version that cannot be split, is reported to
 * Firebase and also yields null instead of throwing.
 */
package cyvizo.worker.fcm.data.mindbox

import com.google.gson.Gson
import cyvizo.worker.utils.extensions.reportToFirebase
import cyvizo.worker.utils.extensions.splitToMajorMinorPatch
import java.io.IOException

class MindboxUpdateJsonData(
    val version: String,
    val title: String,
    val description: String
) {
    companion object {

        fun parse(data: String?): MindboxUpdateData? {
            if (data == null) return null
            return try {
                // When splitToMajorMinorPatch returns null, an IllegalArgumentException is thrown
                // on purpose, so a bad version ends in the same catch, report and null result as
                // broken JSON.
                Gson().fromJson(data, MindboxUpdateJsonData::class.java)
                    .let { jsonData ->
                        MindboxUpdateData(
                            minVersionName = jsonData.version.splitToMajorMinorPatch()
                                ?: throw IllegalArgumentException("Unknown version ${jsonData.version}"),
                            title = jsonData.title,
                            description = jsonData.description
                        )
                    }
            } catch (e: Throwable) {
                // The whole input string goes into the message, so the report shows exactly what
                // failed to parse.
                MinboxUpdateJsonDataParseException("Unparselable data $data", e).reportToFirebase()
                null
            }
        }
    }

    class MinboxUpdateJsonDataParseException(message: String, cause: Throwable) :
        IOException(message, cause)
}
