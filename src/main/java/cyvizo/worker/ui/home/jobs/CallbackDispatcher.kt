/*
 * Sends one callback argument to one of many handlers on the jobs, legal, profile, location,
 * payments, schedule, settings and PIN-code classes, choosing the handler by an integer fixed when
 * the instance is built. The class is itself a function of one nullable argument, so one instance
 * can be passed wherever a one-parameter lambda is expected, and each index acts as a separate
 * callback. On each call the argument is cast to the type the chosen handler takes, and the
 * handler's result is returned unchanged.
 */
package cyvizo.worker.ui.home.jobs

import reflection.KClassResolver
import android.app.Dialog
import android.content.DialogInterface
import android.view.View
import kotlin.reflect.KClass
import cyvizo.worker.domain.models.common.DocumentGroupType
import cyvizo.worker.ui.common.models.Outcome
import cyvizo.worker.ui.legal.LegalNewDocumentsFragment
import cyvizo.worker.ui.profile.AboutAppFragment
import cyvizo.worker.ui.profile.CheckSelfEmployeeStatusFragment
import cyvizo.worker.ui.profile.ProfileRootFragment
import cyvizo.worker.ui.profile.location.AddOrChangeMyLocationFragment
import cyvizo.worker.ui.profile.location.MyLocationRootFragment
import cyvizo.worker.ui.profile.location.PickLocationOnMapFragment
import cyvizo.worker.ui.profile.payments.BanksViewModel
import cyvizo.worker.ui.profile.payments.banks.banks.CommonBanksConnectionFragment
import cyvizo.worker.ui.profile.payments.banks.cyvizo.FnsViewModel
import cyvizo.worker.ui.profile.payments.banks.tkb.TalkBankViewModel
import cyvizo.worker.ui.schedule.SchedulePropositionsFragment
import cyvizo.worker.ui.schedule.jobcard.ScheduleDetailsFragment
import cyvizo.worker.ui.schedule.jobcard.instructions.InstructionDetailFragment
import cyvizo.worker.ui.schedule.states.delayed.DelayedJobFragment
import cyvizo.worker.ui.settings.ProfileSettingsFragment
import cyvizo.worker.ui.settings.deleteprofile.delete.`DeleteProfileFragment$getClickableGapSpan$1`
import cyvizo.worker.ui.view.auth.ItemViewPinCode
import cyvizo.worker.ui.view.auth.ViewPinCode
import cyvizo.worker.viewmodel.profile.ProfileViewModel
import cyvizo.worker.viewmodel.profile.UserAccountViewModel

/**
 * Single-argument callback that forwards its argument to the handler selected by [index].
 */
class CallbackDispatcher(val index: Int) : (Any?) -> Any? {
    /**
     * A null argument, or one of the wrong type for the chosen branch, makes the cast throw before
     * any handler runs. For example, index 15 given a View fails at the cast to List and never
     * reaches BanksViewModel.
     */
    override fun invoke(param: Any?): Any? {
        // Indices 0 through 28 each select exactly one handler. Any other value, including
        // negatives and 29 or more, falls through to the else branch, which expects a KClass.
        return when (this.index) {
            0 -> JobsListBottomFragment.onDialogDismissed(param as DialogInterface)
            1 -> JobsListBottomFragment.onDialogCancelled(param as DialogInterface)
            2 -> LegalNewDocumentsFragment.dismissSignErrorDialog(param as DialogInterface)
            3 -> LegalNewDocumentsFragment.dismissLoadErrorDialog(param as DialogInterface)
            // This branch casts to Dialog, not DialogInterface. An object that only implements
            // DialogInterface passes the casts in branches such as 0 or 9 but fails here.
            4 -> LegalNewDocumentsFragment.dismissFullScreenDialog(param as Dialog)
            5 -> AboutAppFragment.dismissLegalDialog(param as Dialog)
            6 -> CheckSelfEmployeeStatusFragment.dismissDialog(param as Dialog)
            7 -> CheckSelfEmployeeStatusFragment.dismissSuccessDialog(param as Dialog)
            8 -> ProfileRootFragment.dismissDialog(param as Dialog)
            9 -> AddOrChangeMyLocationFragment.ignoreWarningDialogDismiss(param as DialogInterface)
            10 -> AddOrChangeMyLocationFragment.ignoreDialogDismiss(param as DialogInterface)
            // Index 11 is the only branch that takes a View rather than a dialog, list, Outcome or
            // model.
            11 -> MyLocationRootFragment.onClearLocationClick(param as View)
            12 -> MyLocationRootFragment.onNoInternetDialogDismissed(param as DialogInterface)
            13 -> PickLocationOnMapFragment.onEndLoadingDismissed(param as DialogInterface)
            14 -> PickLocationOnMapFragment.onDialogDismissed(param as DialogInterface)
            // The cast to List<*> checks only that the argument is a List. Element types are not
            // checked at this point.
            15 -> BanksViewModel.resolveBanksAvailableState(param as List<*>)
            16 -> BanksViewModel.countConnectedBanks(param as List<*>)
            17 -> CommonBanksConnectionFragment.ignoreNoInternetDismiss(param as DialogInterface)
            // As with lists, only the Outcome class is checked; its type argument is not verified
            // by this cast.
            18 -> FnsViewModel.mapFnsConnected(param as Outcome<*>)
            19 -> TalkBankViewModel.mapConnectedStatus(param as Outcome<*>)
            20 -> SchedulePropositionsFragment.dismissDialog(param as Dialog)
            21 -> ScheduleDetailsFragment.dismissDialog(param as Dialog)
            22 -> InstructionDetailFragment.describeDocumentGroup(param as DocumentGroupType)
            23 -> DelayedJobFragment.dismissDialog(param as DialogInterface)
            24 -> ProfileSettingsFragment.dismissDialog(param as Dialog)
            25 -> `DeleteProfileFragment$getClickableGapSpan$1`.dismissDialog(param as Dialog)
            26 -> ViewPinCode.currentValueOf(param as ItemViewPinCode)
            27 -> ProfileViewModel.toSelfEmploymentLiveData(param as Outcome<*>)
            28 -> UserAccountViewModel.mapCardsCountToAny(param as Outcome<*>)

            else -> KClassResolver.resolve(param as KClass<*>)
        }
    }
}
