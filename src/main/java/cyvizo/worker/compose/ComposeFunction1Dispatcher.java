/*
 * Serves 28 unrelated one-argument callbacks through a single Kotlin Function1 class. The
 * constructor stores a target and a kind index. invoke casts the target and its argument to the
 * types the chosen static handler expects, then returns that handler's result unchanged. Casts are
 * checked only when invoke runs, so a wrong pairing of kind and target is not caught at
 * construction.
 */
package cyvizo.worker.compose;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavHostController;

import com.afollestad.materialdialogs.e_2;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty1;

import cyvizo.worker.data.config.RemoteConfigFields;
import cyvizo.worker.domain.models.profile.TalkBankStatusModel;
import cyvizo.worker.ui.YouShouldLoginFirst;
import cyvizo.worker.ui.auth.base.BaseCodeViewModel;
import cyvizo.worker.ui.base.BaseFragment;
import cyvizo.worker.ui.base.IBaseApplicationView;
import cyvizo.worker.ui.common.dialog.TooltipCreator;
import cyvizo.worker.ui.common.models.Outcome;
import cyvizo.worker.ui.common.redirect.DeepLinkRedirectType;
import cyvizo.worker.ui.favorite.FavoriteRootFragment;
import cyvizo.worker.ui.favorite.child.jobs.FavoriteJobsListAdapter;
import cyvizo.worker.ui.home.nearby.NearbySuccessFragment;
import cyvizo.worker.ui.interview.main.InterviewRequestSentFragment;
import cyvizo.worker.ui.profile.email.EditEmailFragment;
import cyvizo.worker.ui.profile.location.PickLocationOnMapFragment;
import cyvizo.worker.ui.profile.payments.MyTaxConnectionCoreFragment;
import cyvizo.worker.ui.profile.payments.mock.MockBankFragment;
import cyvizo.worker.ui.profile.transfer.list.TransactionListAdapter;
import cyvizo.worker.ui.schedule.ScheduleListAdapter;
import cyvizo.worker.ui.schedule.jobcard.instructions.InstructionDetailFragment;
import cyvizo.worker.ui.schedule.states.complete.DocTemplateFragment;
import cyvizo.worker.ui.schedule.states.complete.models.DocTemplateState;
import cyvizo.worker.ui.schedule.states.delayed.DelayedJobFragment;
import cyvizo.worker.ui.view.ViewAuthHeader;
import cyvizo.worker.ui.view.ViewExpandableLink;
import cyvizo.worker.ui.view.schedule.ReviewBlockView;
import cyvizo.worker.ui.view.schedule.states.ViewBlockEnableGeoLocation;
import cyvizo.worker.utils.extensions.ViewExtensionsKt;
import cyvizo.worker.viewmodel.base.BaseOrbitCatchableViewModel;
import cyvizo.worker.viewmodel.base.BaseOrbitViewModel;

import org.orbitmvi.orbit.RealSettingsBuilder;

import tooltip.TooltipPopup;

public final class ComposeFunction1Dispatcher implements Function1 {
    /**
     * Cases 0 to 26 each name one handler, and every other value falls to
     * BaseOrbitViewModel.initContainer. Renumbering an existing case rebinds every caller that
     * passes that number, so a new handler needs an unused value placed before default.
     */
    public final int kind;
    /**
     * The object the handler acts on. Its runtime type must match the cast in the case picked by
     * kind. For example, kind 7 with anything but a FavoriteRootFragment throws ClassCastException
     * on the first invoke.
     */
    public final Object target;

    public ComposeFunction1Dispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object argument) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                return NavigationComponentKt.buildNavGraph((NavHostController) target, (NavGraphBuilder) argument);
            case 1:
                return RemoteConfigFields.formatProperty((RemoteConfigFields) target, (KProperty1) argument);
            case 2:
                return YouShouldLoginFirst.onLoginClick((YouShouldLoginFirst) target, (View) argument);
            case 3:
                return BaseCodeViewModel.onTimerTick((BaseCodeViewModel) target, (Integer) argument);
            case 4:
                // Here the target is a View, not a fragment, and the dialog arrives as the
                // argument.
                return BaseFragment.retryAndDismiss((View) target, (DialogInterface) argument);
            case 5:
                return IBaseApplicationView.DefaultImpls.onGeoServiceDialogDismissed((IBaseApplicationView) target, (e_2) argument);
            case 6:
                return TooltipCreator.onDismissClick((TooltipPopup) target, (View) argument);
            case 7:
                return FavoriteRootFragment.handleDeepLinkRedirect((FavoriteRootFragment) target, (DeepLinkRedirectType) argument);
            case 8:
                return FavoriteJobsListAdapter.JobsViewHolder.updateTimeout((FavoriteJobsListAdapter.JobsViewHolder) target, (Long) argument);
            case 9:
                return NearbySuccessFragment.onDismissClicked((NearbySuccessFragment) target, (View) argument);
            case 10:
                return InterviewRequestSentFragment.openInterviewList((InterviewRequestSentFragment) target, (View) argument);
            case 11:
                return EditEmailFragment.handleUpdateOutcome((EditEmailFragment) target, (Outcome) argument);
            case 12:
                return PickLocationOnMapFragment.onSaveOutcome((PickLocationOnMapFragment) target, (Outcome) argument);
            case 13:
                return MyTaxConnectionCoreFragment.onSelfEmploymentConfirmed((MyTaxConnectionCoreFragment) target, (Dialog) argument);
            case 14:
                return MockBankFragment.onMockStatusSelected((MockBankFragment) target, (TalkBankStatusModel) argument);
            case 15:
                return TransactionListAdapter.TransactionsViewHolder.forwardSupportClick((TransactionListAdapter.TransactionsViewHolder) target, (View) argument);
            case 16:
                return ScheduleListAdapter.BannerViewHolder.onBannerClicked((ScheduleListAdapter.BannerViewHolder) target, (View) argument);
            case 17:
                return ScheduleListAdapter.FutureAvailableSectionViewHolder.onAvailableDateClicked((ScheduleListAdapter.FutureAvailableSectionViewHolder) target, (View) argument);
            case 18:
                return InstructionDetailFragment.onCancelAlertLinkClick((InstructionDetailFragment) target, (View) argument);
            case 19:
                return DocTemplateFragment.onStateChanged((DocTemplateFragment) target, (DocTemplateState) argument);
            case 20:
                return DelayedJobFragment.onOutcomeChanged((DelayedJobFragment) target, (Outcome) argument);
            case 21:
                return ViewAuthHeader.invokeBackClick((ViewAuthHeader) target, (View) argument);
            case 22:
                return ViewExpandableLink.onHeaderTextClick((ViewExpandableLink) target, (View) argument);
            case 23:
                // The target is cast to View.OnClickListener rather than to ReviewBlockView, so
                // the captured object only has to implement that listener.
                return ReviewBlockView.onCardClick((View.OnClickListener) target, (View) argument);
            case 24:
                return ViewBlockEnableGeoLocation.handleButtonClick((ViewBlockEnableGeoLocation) target, (View) argument);
            case 25:
                // Roles are reversed in this case: the incoming argument is the View and the
                // captured target is itself a Function1. Both are passed in that order.
                return ViewExtensionsKt.invokeSingleClick((View) argument, (Function1) target);
            case 26:
                return BaseOrbitCatchableViewModel.initContainer((BaseOrbitCatchableViewModel) target, (RealSettingsBuilder) argument);
            default:
                // Reached by kind 27 and by any number outside 0 to 26, so an unexpected kind ends
                // up here instead of failing.
                return BaseOrbitViewModel.initContainer((BaseOrbitViewModel) target, (RealSettingsBuilder) argument);
        }
    }
}
