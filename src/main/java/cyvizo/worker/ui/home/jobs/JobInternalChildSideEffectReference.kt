package cyvizo.worker.ui.home.jobs

import cyvizo.worker.ui.home.jobs.models.JobInternalChildSideEffect

// Adapts the fragment's side effect handler to a suspend callback.
internal class JobInternalChildSideEffectReference(private val receiver: JobInternalChildFragment) :
    suspend (JobInternalChildSideEffect) -> Unit {

  /**
   * Called once per side effect, which is forwarded as is to the fragment's handleSideEffect.
   */
  override suspend fun invoke(effect: JobInternalChildSideEffect) {
    receiver.handleSideEffect(effect)
  }
}
