/*
 * Lists interview states; Gson matches the lowercase JSON strings to constants through the
 * SerializedName annotations.
 */
package cyvizo.worker.data.entity.network.home.profile.response

import com.google.gson.annotations.SerializedName

enum class InterviewState {

    @SerializedName("active")
    ACTIVE,

    @SerializedName("archive")
    ARCHIVE,

    @SerializedName("success")
    SUCCESS,

    @SerializedName("failed")
    FAILED
}
