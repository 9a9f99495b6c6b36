/*
 * One-off navigation events: go back, or open the carried fragment.
 */
package cyvizo.worker.ui.profile.referral.models

import androidx.fragment.app.Fragment

sealed class ReferralSideEffect {
    data object NavigateBack: ReferralSideEffect()

    data class Navigation(val destination: Fragment): ReferralSideEffect()
}
