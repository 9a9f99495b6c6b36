/*
 * Drives the referral screen: the given link is written into state once at creation, and uiAction
 * turns each user intent into a navigation side effect. After init, no intent changes the state;
 * each one only posts a side effect.
 */
package cyvizo.worker.ui.profile.referral

import cyvizo.worker.ui.profile.referral.models.ReferralIntent
import cyvizo.worker.ui.profile.referral.models.ReferralSideEffect
import cyvizo.worker.ui.profile.referral.models.ReferralState
import cyvizo.worker.ui.legal.BaseLegalFragment
import cyvizo.worker.data.core.network.client.UrlProvider
import cyvizo.worker.ui.view.profile.ViewReferralLink
import cyvizo.worker.viewmodel.base.BaseOrbitViewModel

class ReferralViewModel(private val referralLink: String) :
    BaseOrbitViewModel<ReferralState, ReferralSideEffect>(ReferralState()) {

    init {
        // The link is passed in ready, so the field is shown as ready right away
        intent(true) {
            reduce { state.copy(linkFieldState = ViewReferralLink.State.ReadyToAction(referralLink = referralLink)) }
        }
    }

    fun uiAction(action: ReferralIntent) =  intent(true) {
        when(action){
            ReferralIntent.BackBtnPressed -> postSideEffect(ReferralSideEffect.NavigateBack)

            // The legal fragment is built here with the referral info URL and carried inside the
            // side effect, so its collector receives a ready destination.
            ReferralIntent.MoreInfoPressed -> postSideEffect(ReferralSideEffect.Navigation(
                BaseLegalFragment.newInstance(UrlProvider.moreInfoAboutReferralLink)))
        }
    }

}
