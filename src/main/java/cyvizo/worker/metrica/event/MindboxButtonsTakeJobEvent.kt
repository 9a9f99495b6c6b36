/*
 * Builds the take-job analytics event: four job fields are serialized by Gson under the given
 * names, and a Mindbox operation body carries the job id, prefixed for the current server
 * environment, inside a nested product map.
 */
package cyvizo.worker.metrica.event

import app.analytics.base.JobTypeEnum
import cloud.mindbox.mobile_sdk.models.operation.request.OperationBodyRequestBase
import cyvizo.worker.metrica.type.IReport
import cyvizo.worker.metrica.type.MindboxParamEvent
import com.google.gson.annotations.SerializedName

class MindboxButtonsTakeJobEvent(
    @SerializedName("JobName") val jobName: String,
    @SerializedName("ID") val jobId: String,
    @SerializedName("JobType") val jobType: JobTypeEnum,
    @SerializedName("project") val jobClient: String,
) : MindboxParamEvent<MindboxButtonsTakeJobEvent.MindboxTakeJob>() {

    /**
     * This class is inner so its default map can call the outer wrapId on jobId; for jobId "42" on
     * QA2 the map is product → ids → job → "test02_42".
     */
    inner class MindboxTakeJob(
        val viewProduct: Map<String, Any> = mapOf(
            "product" to mapOf("ids" to mapOf("job" to wrapId(id = jobId)))
        )
    ) : OperationBodyRequestBase()

    override fun mindboxArgs(): MindboxTakeJob {
        return MindboxTakeJob()
    }

    override val reportType: IReport.IReportType
        get() {
            return IReport.IReportType.BUTTONS_TAKE_JOB
        }
}
