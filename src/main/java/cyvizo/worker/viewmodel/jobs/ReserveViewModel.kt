/*
 * Runs a job reservation screen. It checks the user's pending legal acceptances, reloads jobs,
 * submits a reservation for one or several date slots, and picks which document screen to open.
 * Each action either hands a block plus an exception handler to runSafety, or launches in
 * viewModelScope. Each result is posted as an Outcome (loading, success or failure) on a private
 * emitter that the UI reads through a read-only LiveData. The job set by setModel is shared state:
 * showDocument asserts it is non-null, so setModel must be called first.
 */
package cyvizo.worker.viewmodel.jobs

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import livedata.InstructionEmitter
import kotlin.Pair
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import cyvizo.worker.UserDataHolder
import cyvizo.worker.data.core.exception.UnacceptedLegalsException
import cyvizo.worker.data.repository.DictionaryRepository
import cyvizo.worker.domain.models.job.JobDateTimeModel
import cyvizo.worker.domain.models.job.JobModel
import cyvizo.worker.domain.models.job.MultiSelectionListsModel
import cyvizo.worker.domain.models.job.ReserveDocumentModel
import cyvizo.worker.domain.models.legal.LegalType
import cyvizo.worker.domain.repository.IJobRepository
import cyvizo.worker.domain.repository.IUserProfileRepository
import cyvizo.worker.domain.usecase.ReserveJobsUseCase
import cyvizo.worker.ui.common.models.Outcome
import cyvizo.worker.ui.home.jobs.reservation.ReserveJobFragment
import cyvizo.worker.ui.profile.citizenship.main.CitizenshipFragment
import cyvizo.worker.ui.profile.documents.DocumentsListFragment
import cyvizo.worker.ui.profile.documents.models.DocumentListFlowState
import cyvizo.worker.ui.schedule.model.StatusTypeModel
import cyvizo.worker.utils.DocumentUtils
import cyvizo.worker.viewmodel.base.BaseCatchableViewModel

@Deprecated("It's deprecated")
class ReserveViewModel(
    private val profileRepository: IUserProfileRepository,
    private val jobRepository: IJobRepository,
    private val dictionaryRepository: DictionaryRepository,
    private val reserveJobsUseCase: ReserveJobsUseCase,
    private val userDataHolder: UserDataHolder,
    private val documentUtils: DocumentUtils
) : BaseCatchableViewModel() {

    /**
     * Job set by setModel. showDocument dereferences it with !!, which throws if it was never set.
     * tryTakeAvailableJobs checks it for null and reports a failure instead.
     */
    private var model: JobModel? = null

    /**
     * Each screen result follows the same pattern: a private InstructionEmitter that only this
     * class posts to, exposed as a LiveData typed view.
     */
    private val jobPickLiveData = InstructionEmitter<Outcome<Pair<JobModel, JobDateTimeModel>>>()
    val jobPickEmitter: LiveData<Outcome<Pair<JobModel, JobDateTimeModel>>> = jobPickLiveData

    private val takeOneJobLiveData = InstructionEmitter<Outcome<Pair<StatusTypeModel, List<String>>>>()
    val takeOneJobEmitter: LiveData<Outcome<Pair<StatusTypeModel, List<String>>>> = takeOneJobLiveData

    private val errorPickJobsLiveData = InstructionEmitter<Outcome<MultiSelectionListsModel>>()
    val errorPickJobsEmitter: LiveData<Outcome<MultiSelectionListsModel>> = errorPickJobsLiveData

    private val multiSelectionErrorLiveData = InstructionEmitter<Outcome<Boolean>>()
    val multiSelectionErrorEmitter: LiveData<Outcome<Boolean>> = multiSelectionErrorLiveData

    /**
     * A plain MutableLiveData keeps its last value and replays it to new observers, so
     * consumeNavigateToSchedule posts null to clear the pending schedule id.
     */
    private val navigateToScheduleLiveData = MutableLiveData<String>()
    val navigateToSchedule: LiveData<String> = navigateToScheduleLiveData

    private val navigateToFragmentLiveData = MutableLiveData<Fragment>()
    val navigateToFragmentEmitter: LiveData<Fragment> = navigateToFragmentLiveData

    private val jobByIdLiveData = InstructionEmitter<Outcome<JobModel>>()
    val jobByIdEmitter: LiveData<Outcome<JobModel>> = jobByIdLiveData

    private val actualUnacceptedLegalsLiveData = InstructionEmitter<Outcome<List<LegalType>>>()
    val actualUnacceptedLegalsEmitter: LiveData<Outcome<List<LegalType>>> = actualUnacceptedLegalsLiveData

    fun setModel(model: JobModel) {
        this.model = model
    }

    /**
     * Stores a freshly fetched profile in the holder before reading the unaccepted legals from it.
     * An empty list is posted as success(emptyList()). A non-empty list is posted as a failure
     * wrapping UnacceptedLegalsException, which carries those legal types.
     */
    fun checkReservationAbility() {
        runSafety({
            userDataHolder.setUserProfile(profileRepository.getProfile())
            val vac = userDataHolder.getUnacceptedLegals()

            if (vac.isEmpty()) {
                actualUnacceptedLegalsLiveData.postValue(Outcome.success(emptyList()))
            } else {
                actualUnacceptedLegalsLiveData.postValue(
                    Outcome.failure(UnacceptedLegalsException(vac))
                )
            }
        }, handler = object : CoroutineExceptionHandler {
            override val key: CoroutineContext.Key<*>
                get() = CoroutineExceptionHandler

            // Any error while fetching the profile arrives on the same emitter as a failure, so
            // the observer handles every outcome of the check in one place.
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                recordException(exception)
                actualUnacceptedLegalsLiveData.postValue(Outcome.failure(exception))
            }
        })
    }

    fun consumeNavigateToSchedule() {
        navigateToScheduleLiveData.postValue(null)
    }

    /**
     * Posts loading(true) and then the job. No loading(false) is posted, so the observer should
     * treat success or failure as the end of loading.
     */
    fun getJobById(id: String) {
        runSafety({
            jobByIdLiveData.postValue(Outcome.loading(true))
            val job = jobRepository.getJobById(id)
            jobByIdLiveData.postValue(Outcome.success(job))
        }, handler = object : CoroutineExceptionHandler {
            override val key: CoroutineContext.Key<*>
                get() = CoroutineExceptionHandler

            override fun handleException(context: CoroutineContext, exception: Throwable) {
                recordException(exception)
                jobByIdLiveData.postValue(Outcome.failure(exception))
            }
        })
    }

    fun navigateToSchedule(id: String) {
        navigateToScheduleLiveData.postValue(id)
    }

    /**
     * Fetches the job again by the picked job's id rather than using the passed model. The fresh
     * job is paired with the chosen date-time, which is passed on unchanged.
     */
    fun pickJob(data: Pair<JobModel, JobDateTimeModel>) {
        runSafety({
            val job = jobRepository.getJobById(data.first.id)
            jobPickLiveData.postValue(Outcome.success(Pair(job, data.second)))
        }, handler = object : CoroutineExceptionHandler {
            override val key: CoroutineContext.Key<*>
                get() = CoroutineExceptionHandler

            override fun handleException(context: CoroutineContext, exception: Throwable) {
                recordException(exception)
                jobPickLiveData.postValue(Outcome.failure(exception))
            }
        })
    }

    fun pickJobRequest(
        dateTimes: List<JobDateTimeModel>,
        documentList: List<ReserveDocumentModel>?
    ) {
        // Loading is posted synchronously, before the coroutine starts, so the UI reacts at once.
        takeOneJobLiveData.postValue(Outcome.loading(true))

        viewModelScope.launch {
            try {
                // One slot goes through takeJob, using the slot's start date and id. Two or more
                // slots go through takeMultiJob. Zero slots throws and ends in the catch below.
                if (dateTimes.size == 1) {
                    val startTimeZonedDate = dateTimes.first().startTimeZonedDate
                        ?: throw Exception("ReserveJobViewModel pickJobRequest() no date")

                    val take = jobRepository.takeJob(
                        startTimeZonedDate.date,
                        documentList?.map { it.toBodyModel() }.orEmpty(),
                        dateTimes.first().id
                    )

                    takeOneJobLiveData.postValue(Outcome.loading(false))

                    // If the response has no status, only loading(false) is posted and no success
                    // follows. A null response id becomes an empty string in the id list.
                    take.status?.let {
                        takeOneJobLiveData.postValue(Outcome.success(Pair(it, listOf(take.id ?: ""))))
                    }
                }
                else if (dateTimes.size > 1) {
                    val take = jobRepository.takeMultiJob(dateTimes, documentList.orEmpty())

                    // Null when the response or its errorList is null. That case falls through to
                    // the success branch, which throws if successList is also missing.
                    val errorListId = take?.errorList?.map { it.id }

                    takeOneJobLiveData.postValue(Outcome.loading(false))

                    // Partitions the requested slots by the rejected ids. For example, slots a, b,
                    // c with errors [b] give errorList [b] and successList [a, c]. The result goes
                    // to errorPickJobsEmitter, not takeOneJobEmitter.
                    if (!errorListId.isNullOrEmpty()) {
                        val errorList = dateTimes.filter { errorListId.contains(it.id) }
                        val successList = dateTimes.filter { errorListId.contains(it.id).not() }

                        val errorData = MultiSelectionListsModel(dateTimes, errorList, successList)
                        errorPickJobsLiveData.postValue(Outcome.success(errorData))
                    } else {
                        val successList = take?.successList
                        if (!successList.isNullOrEmpty()) {

                            val takeStatusJobs = successList.mapNotNull { it.status }
                            val isOperatorApproval =
                                successList.mapNotNull { it.isOperatorApprovalRequired }

                            // A specific status is reported only when exactly one success entry
                            // has a non-null status and a non-null approval flag. Two successes,
                            // or one with a null approval flag, yield StatusTypeModel.MULTI.
                            val status =
                                if (takeStatusJobs.size == 1 && isOperatorApproval.size == 1) takeStatusJobs.first() else StatusTypeModel.MULTI

                            takeOneJobLiveData.postValue(Outcome.loading(false))
                            takeOneJobLiveData.postValue(
                                Outcome.success(
                                    Pair(
                                        status,
                                        successList.mapNotNull { it.id })
                                )
                            )
                        } else
                            throw Exception("Multi request exception")
                    }
                } else {
                    throw Exception("ReserveJobViewModel pickJobRequest() dateTimes list is empty")
                }

            } catch (exc: Exception) {
                // Every failure path clears loading before posting the failure, so the observer
                // never stays in a loading state.
                recordException(exc)
                takeOneJobLiveData.postValue(Outcome.loading(false))
                takeOneJobLiveData.postValue(Outcome.failure(exc))
            }
        }
    }

    /**
     * Posts success(true) on the emitter where tryTakeAvailableJobs reports its failure, so one
     * observer handles both outcomes.
     */
    fun selectNewDateTimes() {
        multiSelectionErrorLiveData.postValue(Outcome.success(true))
    }

    /**
     * Builds the map of incomplete documents from every document required for the held job and the
     * picked dates. It wraps the map in a reservation flow state tagged with ReserveJobFragment.
     * It opens DocumentsListFragment when the passport is approved, otherwise CitizenshipFragment.
     * No custom handler is passed here, unlike the other runSafety calls.
     */
    fun showDocument(pickedDates: List<JobDateTimeModel>) {
        runSafety({
            val docsMap = documentUtils.getIncompleteDocsMapForReservation(
                reserveJobsUseCase.getAllDocumentList(
                    model!!,
                    pickedDates
                )
            )

            val flowState = DocumentListFlowState.ReservationDocumentListFlow(
                docsMap,
                ReserveJobFragment::class.java
            )

            navigateToFragmentLiveData.postValue(
                if (dictionaryRepository.isPassportApproved()) {
                    DocumentsListFragment.newInstance(flowState)
                } else {
                    CitizenshipFragment.newInstance(flowState)
                }
            )
        })
    }

    /**
     * Retries only the slots that succeeded. The documents needing a signature for those slots are
     * each copied with status = true and submitted through pickJobRequest. A null model or a null
     * or empty list posts a failure on multiSelectionErrorEmitter instead.
     */
    fun tryTakeAvailableJobs(successList: List<JobDateTimeModel>?) {
        if (model != null && !successList.isNullOrEmpty()) {
            val documentList = reserveJobsUseCase.getDocumentForSignatureList(
                model!!,
                successList
            )

            pickJobRequest(successList, documentList.map { it.copy(status = true) })
        } else {
            multiSelectionErrorLiveData.postValue(
                Outcome.failure(Throwable("ReserveJobViewModel method tryTakeAvailableJobs"))
            )
        }
    }
}
