/*
 * Builds a Gson request body that nests one model string under the "mobileApplicationInstallation"
 * key; the private constructor means instances come only from newInstance.
 */
package cyvizo.worker.data.entity.network.mindbox

import com.google.gson.annotations.SerializedName

class MindboxRequest private constructor(
    @SerializedName("mobileApplicationInstallation")
    val data: InnerData
) {
    companion object {
        fun newInstance(model: String) = MindboxRequest(InnerData(model = model))
    }
    class InnerData(
        val model: String,
    )
}
