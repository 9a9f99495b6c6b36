/*
 * Drives the job reservation screen: it asks the reservation use case and document utilities which
 * documents, self-employment and SNILS steps are still missing for the job and picked dates. It
 * keeps the answers in a state that is copied on each change. The reserve button is enabled only
 * when every requirement is met, and every UI action except reservation progress ends with a
 * recompute of that flag. Caught errors go to the screen as side effects rather than into state.
 */
package cyvizo.worker.ui.home.jobs.reservation

import cyvizo.worker.domain.models.common.DocumentGroupType
import cyvizo.worker.domain.models.job.JobDateTimeModel
import cyvizo.worker.domain.models.job.JobModel
import cyvizo.worker.domain.models.job.ReserveDocumentModel
import cyvizo.worker.domain.usecase.ReserveJobsUseCase
import cyvizo.worker.ui.home.jobs.reservation.models.RequiredDocs
import cyvizo.worker.ui.home.jobs.reservation.models.ReserveJobAction
import cyvizo.worker.ui.home.jobs.reservation.models.ReserveJobSideEffect
import cyvizo.worker.ui.home.jobs.reservation.models.ReserveJobState
import cyvizo.worker.utils.DocumentUtils
import cyvizo.worker.viewmodel.base.BaseOrbitCatchableViewModel

/**
 * The job and picked dates are fixed for the view model's life, and every recheck passes the same
 * pair to the use case again.
 */
class ReserveJobViewModel(
    private val model: JobModel,
    private val pickedDates: List<JobDateTimeModel>,
    private val reserveJobsUseCase: ReserveJobsUseCase,
    private val documentUtils: DocumentUtils,
) : BaseOrbitCatchableViewModel<ReserveJobState, ReserveJobSideEffect>(
    ReserveJobState()
) {

    init {
        initAction()
    }

    /**
     * Order matters: the second reduce reads the state written by the first, so swapping them
     * would compute the button from the default state.
     */
    private fun initAction() = intent {
        reduce { reduceInitialState(state) }
        reduce { checkReservationAvailability(state) }
    }

    private fun checkRequiredDocsCount() = intent {
        reduce { reduceRequiredDocs(state) }
    }

    private fun checkSelfEmployed() = intent {
        reduce { reduceSelfEmployment(state) }
    }

    private fun checkAddSnils() = intent {
        reduce { reduceAddSnils(state) }
    }

    private fun jobDocPressed(jobDoc: ReserveDocumentModel) = intent {
        reduce { toggleJobDoc(state, jobDoc) }
    }

    // SNILS is excluded from the counted documents; approved or pending ones count as filled
    private fun requiredDocs(): RequiredDocs {
        val allDocs = reserveJobsUseCase
            .getAllDocumentList(model, pickedDates)
            .filterNot { it == DocumentGroupType.SNILS }

        val filledDocsCount = allDocs
            .count {
                val state = documentUtils.getGroupTypeState(it)
                state in listOf(
                    DocumentUtils.DocumentState.APPROVED,
                    DocumentUtils.DocumentState.WAITING,
                )
            }

        // Example: five counted groups with three approved or waiting give Show("3/5"). When all
        // are filled, or none remain after dropping SNILS, the counts match and the badge is
        // hidden.
        return if (filledDocsCount == allDocs.count()) RequiredDocs.Hide
        else RequiredDocs.Show("$filledDocsCount/${allDocs.count()}")
    }

    /**
     * All four conditions must hold. all on an empty signature list is true, so a job with nothing
     * to sign is not blocked by that condition.
     */
    private fun isReservationAvailable(state: ReserveJobState): Boolean {
        return state.requiredDocs == RequiredDocs.Hide
                && !state.isNeedSelfEmployment
                && !state.isNeedAddSnils
                && state.documentsForSignature.all { it.status }
    }

    fun uiAction(action: ReserveJobAction) {
        when (action) {
            is ReserveJobAction.CheckRequiredDocs -> checkRequiredDocsCount()
            is ReserveJobAction.CheckSelfEmployed -> checkSelfEmployed()
            is ReserveJobAction.CheckAddSnils -> checkAddSnils()
            is ReserveJobAction.JobDocPressed -> jobDocPressed(action.jobDoc)
            is ReserveJobAction.ReservationProgress -> intent {
                reduce {
                    state.copy(
                        isButtonEnabled = false
                    )
                }
            }
            is ReserveJobAction.ReservationFailed -> intent {
                reduce { state.copy(isButtonEnabled = true) }
            }
        }

        // Progress returns here so the button stays disabled while reserving. A failure re-enables
        // it but then falls through, so the recompute below can switch it off again if
        // requirements are still unmet.
        if (action is ReserveJobAction.ReservationProgress) return

        // Runs after every other action and recomputes availability from the current state, so toggling
        // a document or re-checking requirements updates the button.
        intent {
            reduce { state.copy(isButtonEnabled = isReservationAvailable(state)) }
        }
    }

    override fun handleError(throwable: Throwable) {
        intent {
            postSideEffect(ReserveJobSideEffect.ShowError(throwable))
        }
    }

    private fun reduceInitialState(state: ReserveJobState): ReserveJobState = state.copy(
        requiredDocs = requiredDocs(),
        isNeedSelfEmployment = reserveJobsUseCase.needSelfEmployment(model),
        isNeedAddSnils = reserveJobsUseCase.needAddSnils(model, pickedDates),
        documentsForSignature = reserveJobsUseCase.getDocumentForSignatureList(model, pickedDates),
    )

    private fun checkReservationAvailability(state: ReserveJobState): ReserveJobState = state.copy(
        isButtonEnabled = isReservationAvailable(state),
    )

    private fun reduceRequiredDocs(state: ReserveJobState): ReserveJobState = state.copy(
        requiredDocs = requiredDocs()
    )

    private fun reduceSelfEmployment(state: ReserveJobState): ReserveJobState = state.copy(
        isNeedSelfEmployment = reserveJobsUseCase.needSelfEmployment(model),
    )

    private fun reduceAddSnils(state: ReserveJobState): ReserveJobState = state.copy(
        isNeedAddSnils = reserveJobsUseCase.needAddSnils(model, pickedDates),
    )

    private fun toggleJobDoc(state: ReserveJobState, jobDoc: ReserveDocumentModel): ReserveJobState {
        return state.copy(
            documentsForSignature = state.documentsForSignature.map {
                // Flips the status of each document whose id matches and keeps the others as they
                // are, so pressing the same document twice restores its status.
                if (it.id == jobDoc.id) it.copy(status = !it.status)
                else it
            },
        )
    }
}
