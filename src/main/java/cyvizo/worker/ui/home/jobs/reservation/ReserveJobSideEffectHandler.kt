/*
 * Forwards each side effect it receives to the fragment's handleSideEffect and suspends until that
 * call returns.
 */
package cyvizo.worker.ui.home.jobs.reservation

import cyvizo.worker.ui.home.jobs.reservation.models.ReserveJobSideEffect

class ReserveJobSideEffectHandler(private val receiver: ReserveJobFragment) :
  suspend (ReserveJobSideEffect) -> Unit {
  override suspend fun invoke(p1: ReserveJobSideEffect) {
    receiver.handleSideEffect(p1)
  }
}
