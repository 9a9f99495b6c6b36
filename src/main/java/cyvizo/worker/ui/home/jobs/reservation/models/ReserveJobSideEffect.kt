/*
 * One-off effects for the reservation screen: navigate to an already built Fragment, or show an
 * error built from its Throwable.
 */
package cyvizo.worker.ui.home.jobs.reservation.models

import androidx.fragment.app.Fragment

sealed class ReserveJobSideEffect {
    data class Navigation(val destination: Fragment) : ReserveJobSideEffect()

    data class ShowError(val throwable: Throwable) : ReserveJobSideEffect()
}
