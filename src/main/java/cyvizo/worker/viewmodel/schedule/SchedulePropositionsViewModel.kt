/*
 * Loads job propositions for a location and date into an Outcome stream and can change one job's
 * bookmark flag by rebuilding the last successful page.
 */
package cyvizo.worker.viewmodel.schedule

import androidx.lifecycle.LiveData

import java.util.Date

import livedata.InstructionEmitter

import kotlinx.coroutines.CoroutineExceptionHandler

import cyvizo.worker.domain.models.job.JobModel
import cyvizo.worker.domain.models.job.JobPaginationModel
import cyvizo.worker.domain.repository.IJobRepository
import cyvizo.worker.ui.common.models.Outcome
import cyvizo.worker.utils.extensions.reportToFirebase
import cyvizo.worker.viewmodel.base.BaseCatchableViewModel

class SchedulePropositionsViewModel(
        private val jobRepository: IJobRepository
) : BaseCatchableViewModel() {
    private val _propositionsViewModel = InstructionEmitter<Outcome<JobPaginationModel>>()
    val propositionsEmitter: LiveData<Outcome<JobPaginationModel>>
        get() = _propositionsViewModel

    fun load(lat: Double, lon: Double, date: Date) {
        runSafety({
            // The last argument is always 15_000.0.
            _propositionsViewModel.postValue(Outcome.success(
                    jobRepository.getJobsOnDate(lat, lon, date, 15_000.0)))
        }, CoroutineExceptionHandler { _, exception ->
            exception.reportToFirebase()
            _propositionsViewModel.postValue(Outcome.failure(exception))
        })
    }

    fun markAsFavorite(id: String, isBookmark: Boolean) {
        // value shows only what the main thread has already set, so a pending postValue is missed;
        // with no value, nothing changes.
        val priorValue = _propositionsViewModel.value ?: return
        (priorValue as? Outcome.Success<JobPaginationModel>)?.let {
            // For jobs [a, b] and id b the new list is [a, b with the new flag]; with no match the
            // same jobs are reposted, and non-Success outcomes are ignored.
            val newData = mutableListOf<JobModel>()
            it.data.data.forEach { model ->
                if (model.id == id) {
                    newData.add(model.copy(isBookmark = isBookmark))
                } else {
                    newData.add(model)
                }
            }

            _propositionsViewModel.postValue(Outcome.success(
                    JobPaginationModel(
                            it.data.page, newData)))
        }
    }
}
