/*
 * One-off events the auto-withdraw success screen can emit: go back, show another fragment, or
 * start an activity from an Intent.
 */
package cyvizo.worker.ui.profile.checkout.autowithdraw.models

import android.content.Intent
import androidx.fragment.app.Fragment

sealed class AutoWithdrawSuccessSideEffect {
    /**
     * Back navigation names its target only by Fragment class, whereas Navigation below carries a
     * ready fragment instance.
     */
    data class NavigateBack(
        val destination: Class<out Fragment>,
    ) : AutoWithdrawSuccessSideEffect()

    data class Navigation(
        val destination: Fragment,
    ) : AutoWithdrawSuccessSideEffect()

    data class OpenActivity(
        val intent: Intent,
    ) : AutoWithdrawSuccessSideEffect()
}
