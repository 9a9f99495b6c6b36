package cyvizo.worker.metrica.event

import job.JobTypeEnum
import listener.SnilsActionListener
import cyvizo.worker.metrica.type.IReport
import cyvizo.worker.metrica.type.MindboxParamEvent
import v3.b_2

class MindboxButtonsTakeJobEvent(
    @b_2("JobName") val jobName: String,
    @b_2("ID") val jobId: String,
    @b_2("JobType") val jobType: JobTypeEnum,
    @b_2("project") val jobClient: String,
) : MindboxParamEvent<MindboxButtonsTakeJobEvent.MindboxTakeJob>() {

    /**
     * Inner so the default map can read jobId; each mindboxArgs call builds a fresh payload.
     */
    inner class MindboxTakeJob(
        val viewProduct: Map<String, Any> = mapOf(
            "product" to mapOf("ids" to mapOf("job" to wrapId(id = jobId)))
        )
    ) : SnilsActionListener()

    override fun mindboxArgs(): MindboxTakeJob {
        return MindboxTakeJob()
    }

    override val reportType: IReport.IReportType
        get() {
            return IReport.IReportType.BUTTONS_TAKE_JOB
        }
}
