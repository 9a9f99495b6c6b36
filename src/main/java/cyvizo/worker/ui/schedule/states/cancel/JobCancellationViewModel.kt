/*
 * Drives cancelling one scheduled job. uiAction takes each user intent: a back press posts
 * NavigateBack, while a cancel press stores the chosen and custom reasons in fields and then
 * starts cancelJob. cancelJob reads those fields, so they must be set first. It shows loading,
 * calls the repository, reports an analytics event and navigates to a success fragment. Errors go
 * through handleError.
 */
package cyvizo.worker.ui.schedule.states.cancel

import app.analytics.events.JobCancelEvent
import cyvizo.worker.domain.models.schedule.ScheduleModel
import cyvizo.worker.domain.repository.IJobRepository
import cyvizo.worker.metrica.MetricaReporter
import cyvizo.worker.ui.schedule.states.cancel.models.CancelJobIntent
import cyvizo.worker.ui.schedule.states.cancel.models.CancelJobSideEffect
import cyvizo.worker.ui.schedule.states.cancel.models.CancelJobState
import cyvizo.worker.viewmodel.base.BaseOrbitCatchableViewModel

class JobCancellationViewModel(
    private val model: ScheduleModel,
    private val jobRepository: IJobRepository,
    private val metrica: MetricaReporter
) : BaseOrbitCatchableViewModel<CancelJobState, CancelJobSideEffect>(
    CancelJobState()
) {

    private var selectedReason = ""
    /**
     * Null means no custom text. Example: selected "late" with custom null calls cancelJob(id,
     * "late", "late").
     */
    private var customReason: String? = null

    private fun cancelJob() = intent(registerIdling = true) {
        reduce { state.copy(false, true) }

        jobRepository.cancelJob(
            model.id,
            selectedReason,
            customReason ?: selectedReason
        )

        // Reached only when cancelJob returns; a thrown error goes to handleError, which clears
        // isLoading and shows it.
        reduce { state.copy(isLoading = false) }

        // The analytics event carries the custom text when present, otherwise the selected reason.
        metrica.sendReport(JobCancelEvent(customReason ?: selectedReason))

        postSideEffect(
            CancelJobSideEffect.Navigation(
                SuccessCancelJobForNonBlockedFragment()
                    .apply {
                        // The success screen gets referenceJobId, not the id that was cancelled.
                        arguments =
                            SuccessCancelJobForNonBlockedFragment.args(
                                model.referenceJobId
                            )
                    }
            )
        )
    }

    /**
     * Runs inside a new intent so that the state update and the error side effect go through the
     * same container as normal flow.
     */
    override fun handleError(throwable: Throwable) {
        intent(registerIdling = true) {
            reduce { state.copy(isLoading = false) }
            postSideEffect(CancelJobSideEffect.ShowError(throwable))
        }
    }

    fun uiAction(action: CancelJobIntent) = intent(registerIdling = true) {

        when (action) {
            CancelJobIntent.BackButtonPressed -> postSideEffect(CancelJobSideEffect.NavigateBack)
            is CancelJobIntent.CancelButtonPressed -> {
                // These are overwritten on every press, so a repeated press cancels with the
                // latest reasons.
                selectedReason = action.selectedReason
                customReason = action.customReason

                cancelJob()
            }
        }
    }
}
