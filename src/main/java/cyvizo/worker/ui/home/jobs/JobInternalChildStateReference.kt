package cyvizo.worker.ui.home.jobs

import cyvizo.worker.ui.home.jobs.models.JobInternalChildState

// Adapts the fragment's state handler to a suspend callback.
internal class JobInternalChildStateReference(private val receiver: JobInternalChildFragment) :
    suspend (JobInternalChildState) -> Unit {

  /**
   * Each state is handed to the fragment's handleState as is, once per call.
   */
  override suspend fun invoke(state: JobInternalChildState) {
    receiver.handleState(state)
  }
}
