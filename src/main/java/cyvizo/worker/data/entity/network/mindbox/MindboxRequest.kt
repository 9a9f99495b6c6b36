package cyvizo.worker.data.entity.network.mindbox

import v3.b_2

/**
 * The constructor is private, so instances come only from newInstance, which wraps the model in
 * InnerData.
 */
class MindboxRequest private constructor(
    @b_2("mobileApplicationInstallation")
    val data: InnerData
) {
    companion object {
        fun newInstance(model: String) = MindboxRequest(InnerData(model = model))
    }
    class InnerData(
        val model: String,
    )
}
