/*
 * Passes each reservation state it receives to the fragment's handleState, acting as a suspending
 * callback.
 */
package cyvizo.worker.ui.home.jobs.reservation

import cyvizo.worker.ui.home.jobs.reservation.models.ReserveJobState

class ReserveJobStateHandler(private val receiver: ReserveJobFragment) :
  suspend (ReserveJobState) -> Unit {
  override suspend fun invoke(p1: ReserveJobState) {
    receiver.handleState(p1)
  }
}
