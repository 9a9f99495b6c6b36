/*
 * Manages a user's bookmarked jobs: it loads them page by page, adds and removes single bookmarks,
 * and publishes each state as an Outcome through LiveData. Every network call runs through
 * runSafety with its own CoroutineExceptionHandler, so each failure ends up as a posted value
 * rather than a thrown exception. Add and remove results carry the job id and the fromList flag,
 * so an observer can match a result to the item that started it. The bookmark list held in
 * _bookmarksLiveData is the shared state that getBookmarks extends and deleteBookmark edits.
 */
package cyvizo.worker.viewmodel.filter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import livedata.InstructionEmitter
import cyvizo.worker.data.core.exception.HttpServerRequestException
import cyvizo.worker.domain.models.common.SimpleOkModel
import cyvizo.worker.domain.models.job.JobModel
import cyvizo.worker.domain.models.job.JobPaginationModel
import cyvizo.worker.domain.repository.IBookmarkRepository
import cyvizo.worker.domain.usecase.AuthUseCase
import cyvizo.worker.ui.common.models.Outcome
import cyvizo.worker.viewmodel.base.BaseCatchableViewModel

class BookmarksViewModel(val repository: IBookmarkRepository,
                         val useCase: AuthUseCase) :
    BaseCatchableViewModel() {

    private val _deleteJobLiveData = InstructionEmitter<Outcome<SimpleOkModel>>()
    private val _addingToFavoriteJobLiveData = InstructionEmitter<Outcome<AddJobWrapper>>()
    val addingToFavoriteJobEmitter: LiveData<Outcome<AddJobWrapper>> = _addingToFavoriteJobLiveData

    private val _removeFromFavoriteJobLiveData = InstructionEmitter<Outcome<RemoveJobWrapper>>()
    val removeFromFavoriteJobEmitter: LiveData<Outcome<RemoveJobWrapper>> = _removeFromFavoriteJobLiveData

    private val _bookmarksLiveData: MutableLiveData<Outcome<JobPaginationModel>> = MutableLiveData()
    val bookmarksEmitter: LiveData<Outcome<JobPaginationModel>> = _bookmarksLiveData

    val addToFavoriteJobs = HashSet<String>()
    /**
     * Maps a job id to its most recent delete coroutine. Finished jobs stay in the map until the
     * next delete of the same id replaces them.
     */
    private val deleteBookmarksJobs = HashMap<String, Job>()


    fun addJobToFavorite(jobModel: JobModel, fromList: Boolean): Job {
        return runSafety({
            _addingToFavoriteJobLiveData.postValue(Outcome.Progress(true))
            try {
                // A failure here is swallowed, so the bookmark is still added.
                useCase.updateSubscriptions(true)
            } catch (e: Throwable) {
                // a failed subscription refresh does not stop the bookmarking
            }
            val result = repository.addJobInTheBookmark(jobModel)
            _addingToFavoriteJobLiveData.postValue(Outcome.success(AddJobWrapper(result, null, jobModel.id, fromList)))
        }, CoroutineExceptionHandler { _, error ->
            recordException(error)
            // Errors are posted as Outcome.success with throwable set and data null, so observers
            // must check throwable rather than the Outcome type.
            _addingToFavoriteJobLiveData.postValue(Outcome.success(
                AddJobWrapper(null,
                    error, jobModel.id, fromList)))
        })
    }

    fun deleteBookmark(jobModel: JobModel) {
        // Removes the job from the currently shown bookmarks list
        fun deleteJobFromOutcome(id: String) {
            // If nothing has loaded yet, there is no list to edit.
            val current = _bookmarksLiveData.value ?: return
            if (current is Outcome.Success) {
                val newListData = ArrayList(current.data.data)
                val jobForRemove = current.data.data.find { it.id == id }
                if (jobForRemove != null) {
                    // The page info is kept unchanged even though the list shrinks by one.
                    newListData.remove(jobForRemove)
                }
                _bookmarksLiveData.postValue(
                    Outcome.success(
                        JobPaginationModel(
                            page = current.data.page,
                            data = newListData
                        )
                    )
                )
            }
        }

        val id = jobModel.id
        val valueJob = deleteBookmarksJobs[id]
        val isActive = valueJob?.isActive ?: false
        // A delete that is still running for the same id makes this call do nothing. A completed
        // or cancelled one is replaced.
        if (valueJob != null && isActive) {
            return
        }
        deleteBookmarksJobs.remove(id)
        runSafety({
            // The job leaves the shown list before the server call, and a failure does not put it
            // back.
            deleteJobFromOutcome(id)
            val result = repository.deleteJobFromBookmark(jobModel)
            _deleteJobLiveData.postValue(Outcome.success(result))
        }, CoroutineExceptionHandler { _, error ->
            // a bookmark that is already gone on the server counts as deleted
            if (error is HttpServerRequestException && error.code == 404) {
                _deleteJobLiveData.postValue(Outcome.success(
                    SimpleOkModel(true)
                ))
            } else {
                _deleteJobLiveData.postValue(Outcome.failure(error))
            }
        }).also {
            deleteBookmarksJobs[id] = it
        }
    }

    fun getBookmarks(forced: Boolean, alreadyExistsCount: Int): Job? {
        val current = _bookmarksLiveData.value
        val paginationSet = if (forced) {
            Pair(30, 0)
        } else {
            Pair(30, if (alreadyExistsCount == 0) 0 else (alreadyExistsCount / 30))
        }

        if (!forced && current is Outcome.Success) {
            val page = current.data.page
            // Once the last page is reached, no request is made and null is returned.
            if (page != null && page.currentPage >= page.pageCount) {
                return null
            }
        }

        // A forced load discards the old list, so its result replaces everything.
        val oldData = if (!forced && current is Outcome.Success) {
            current.data.data.toMutableList()
        } else {
            mutableListOf()
        }
        val alreadyExistsIds = oldData.map { it.id }
        return runSafety({
            val response = repository.getBookmarks(
                paginationSet.first,
                paginationSet.second + 1
            )

            val newData = ArrayList<JobModel>()
            if (oldData.isEmpty()) {
                newData.addAll(response.data)
            } else {
                newData.addAll(oldData)
                response.data.forEach {
                    // Items are deduplicated by id only against the old list. When a partly filled
                    // page is fetched again, for example page 2 with 45 items loaded, only the
                    // items not already shown are appended.
                    if (!alreadyExistsIds.contains(it.id)) {
                        newData.add(it)
                    }
                }
            }

            _bookmarksLiveData.postValue(
                Outcome.success(
                    JobPaginationModel(
                        page = response.page,
                        data = newData
                    )
                )
            )
        }, CoroutineExceptionHandler { _, it ->
            recordException(it)
            // A failure replaces the whole list state, so the items shown before are no longer in
            // the LiveData.
            _bookmarksLiveData.postValue(Outcome.failure(it))
        })
    }

    fun removeJobFromFavorite(jobModel: JobModel, fromList: Boolean): Job {
        return runSafety({
            _removeFromFavoriteJobLiveData.postValue(Outcome.Progress(true))
            val data = repository.deleteJobFromBookmark(jobModel)
            _removeFromFavoriteJobLiveData.postValue(
                Outcome.success(RemoveJobWrapper(data, null, jobModel.id, fromList)))
        }, CoroutineExceptionHandler { _, error ->
            recordException(error)
            _removeFromFavoriteJobLiveData.postValue(
                Outcome.success(RemoveJobWrapper(null, error, jobModel.id, fromList)))
        })
    }

    /**
     * The code in this class always sets exactly one of data and throwable.
     */
    class AddJobWrapper(
        val data: SimpleOkModel?,
        val throwable: Throwable?,
        val id: String,
        val fromList: Boolean
    )

    class RemoveJobWrapper(
        val data: SimpleOkModel?,
        val throwable: Throwable?,
        val id: String,
        val fromList: Boolean
    )
}
