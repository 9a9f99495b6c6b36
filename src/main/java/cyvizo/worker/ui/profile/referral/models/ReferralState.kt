/*
 * Screen state; the link field is null until init marks it ready.
 */
package cyvizo.worker.ui.profile.referral.models

import cyvizo.worker.ui.view.profile.ViewReferralLink

data class ReferralState (val linkFieldState: ViewReferralLink.State? = null)
