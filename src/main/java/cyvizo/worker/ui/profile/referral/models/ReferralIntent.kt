/*
 * Intents the referral screen passes to uiAction; each one maps to one side effect.
 */
package cyvizo.worker.ui.profile.referral.models

sealed class ReferralIntent {
    data object BackBtnPressed: ReferralIntent()
    data object MoreInfoPressed: ReferralIntent()
}
