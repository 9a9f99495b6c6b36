/*
 * Compares the repository's finished-job count with a threshold; count 5 against 5 gives true.
 */
package cyvizo.worker.domain.usecase

import cyvizo.worker.domain.repository.IJobRepository

class FinishedJobsUseCase(val repository: IJobRepository) {

    suspend fun countNotLessThan(count: Int): Boolean {
        val countOfFinishedJobsResult = repository.getCountOfFinishedJobs()
        return countOfFinishedJobsResult.count >= count
    }

}
