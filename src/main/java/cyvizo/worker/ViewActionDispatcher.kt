/*
 * Routes one callback to one of thirty handlers, chosen by the integer actionClass fixed at
 * construction. Each instance stores two values, actionContext and actionArgument, and when
 * invoked as a Function1 it casts them and the incoming p1 to the parameter types the chosen
 * handler needs, then passes all three along. The handler's return value is passed back unchanged
 * as the result of invoke. The number and the two stored values must be chosen together, because a
 * mismatch only shows up when the callback fires, as a cast exception thrown from invoke.
 */
package cyvizo.worker

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.yandex.mapkit.map.Map

import java.util.Date

import kotlinx.coroutines.G_2

import kotlin.jvm.internal.Ref

import cyvizo.worker.data.core.network.client.ServerType
import cyvizo.worker.domain.models.legal.LegalModel
import cyvizo.worker.domain.models.profile.InterviewModel
import cyvizo.worker.domain.models.profile.NotificationModel
import cyvizo.worker.ui.base.IBaseApplicationView
import cyvizo.worker.ui.chat.ChatListMessagesAdapter
import cyvizo.worker.ui.chat.ChatMessagingListFragment
import cyvizo.worker.ui.chat.helper.MessageSendingInProgressObject
import cyvizo.worker.ui.common.models.Outcome
import cyvizo.worker.ui.devdialog.ChangeServerDialog
import cyvizo.worker.ui.filter.main.calendar.CalendarPickerFragment
import cyvizo.worker.ui.filter.main.calendar.core.AirMonthAdapter
import cyvizo.worker.ui.home.HomeActivity
import cyvizo.worker.ui.home.cities.CitiesPickFragment
import cyvizo.worker.ui.home.cities.CityAdapter
import cyvizo.worker.ui.home.cities.CityAdapterWrapper
import cyvizo.worker.ui.home.jobs.JobInternalChildFragment
import cyvizo.worker.ui.interview.adapter.InterviewListAdapter
import cyvizo.worker.ui.interview.main.InterviewListFragment
import cyvizo.worker.ui.legal.LegalNewDocumentsFragment
import cyvizo.worker.ui.profile.citizenship.bottomsheet.adapter.CitizenshipAdapter
import cyvizo.worker.ui.profile.citizenship.bottomsheet.adapter.CitizenshipAdapterModel
import cyvizo.worker.ui.profile.documents.DocumentsListFragment
import cyvizo.worker.ui.profile.location.MyLocationRootFragment
import cyvizo.worker.ui.profile.location.PickLocationOnMapFragment
import cyvizo.worker.ui.profile.notifications.NotificationListAdapter
import cyvizo.worker.ui.profile.payments.PaymentsDataRootFragment
import cyvizo.worker.ui.profile.referral.ReferralFragment
import cyvizo.worker.ui.profile.referral.models.ReferralState
import cyvizo.worker.ui.schedule.ScheduleListAdapter
import cyvizo.worker.ui.schedule.SchedulePropositionsFragment
import cyvizo.worker.ui.schedule.SchedulePropositionsJobsListAdapter
import cyvizo.worker.ui.schedule.helper.FutureAvailableSectionsScheduleModel
import cyvizo.worker.ui.schedule.helper.RegularScheduleModel
import cyvizo.worker.ui.schedule.jobcard.ScheduleDetailsFragment
import cyvizo.worker.ui.schedule.jobcard.models.ScheduleDetailsState
import cyvizo.worker.ui.schedule.model.RegularJobModel
import cyvizo.worker.ui.schedule.states.delayed.DelayedJobFragment
import cyvizo.worker.ui.view.ViewAuthHeader
import cyvizo.worker.ui.view.ViewLoadingButton
import cyvizo.worker.ui.view.home.ViewSingleDocumentInDocuments

/**
 * Dispatches to one of several callbacks selected by [actionClass].
 */
class ViewActionDispatcher(
    val actionClass: Int,
    val actionContext: Any?,
    val actionArgument: Any?,
) : Function1<Any?, Any?> {
    /**
     * The casts cannot be checked against generic types at compile time, so the warnings are
     * suppressed; each `as` still checks the class at run time and throws if the value is of
     * another type or is null where a non-null type is expected.
     */
    @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS", "NAME_SHADOWING")
    override fun invoke(p1: Any?): Any? {
        // Values 0 to 28 each select one handler, and any other value, including negatives, falls
        // through to the else branch. For example, actionClass 10 calls
        // JobInternalChildFragment.callPhone with the fragment, the String argument and the
        // clicked View.
        return when(actionClass) {
            // Here p1 is a String rather than a View or dialog, and actionArgument must be a G_2
            // instance.
            0 -> StartDataLoaderService.launchFcmTokenSave(actionContext as StartDataLoaderService, actionArgument as G_2, p1 as String)
            1 -> IBaseApplicationView.DefaultImpls.onGeoServiceDialogConfirmed(actionContext as IBaseApplicationView, actionArgument as Activity, p1 as Dialog)
            2 -> ChatListMessagesAdapter.SendingMessageListViewHolder.handleSendingClick(actionContext as ChatListMessagesAdapter.SendingMessageListViewHolder, actionArgument as MessageSendingInProgressObject, p1 as View)
            3 -> ChatMessagingListFragment.onCallButtonClicked(actionContext as ChatMessagingListFragment, actionArgument as String, p1 as View)
            // This handler receives a result wrapped in Outcome instead of a click, together with
            // the GridLayoutManager stored as actionArgument.
            4 -> ChatMessagingListFragment.onMessagesOutcomeReceived(actionContext as ChatMessagingListFragment, actionArgument as GridLayoutManager, p1 as Outcome)
            // The argument order is reversed here: the dialog is actionArgument, and actionContext
            // is a Ref.ObjectRef holder of any element type, since the star projection only checks
            // that it is an ObjectRef.
            5 -> ChangeServerDialog.onServerPicked(actionContext as Ref.ObjectRef<*>, actionArgument as ChangeServerDialog, p1 as ServerType)
            6 -> CalendarPickerFragment.confirmDateRangeSelection(actionContext as AirMonthAdapter.SelectedDays, actionArgument as CalendarPickerFragment, p1 as View)
            // actionContext is a String and the HomeActivity is the second value, so the owning
            // object is not always stored first.
            7 -> HomeActivity.handleCityResolved(actionContext as String, actionArgument as HomeActivity, p1 as Outcome)
            8 -> CitiesPickFragment.saveCityAndGoBack(actionContext as CitiesPickFragment, actionArgument as CityAdapterWrapper, p1 as View)
            9 -> CityAdapter.handleClick(actionContext as CityAdapter, actionArgument as CityAdapterWrapper, p1 as View)
            10 -> JobInternalChildFragment.callPhone(actionContext as JobInternalChildFragment, actionArgument as String, p1 as View)
            11 -> InterviewListAdapter.handleItemClick(actionContext as InterviewListAdapter, actionArgument as InterviewModel, p1 as View)
            // A Throwable comes first and the fragment second; p1 is the DialogInterface of the
            // dialog whose button was pressed.
            12 -> InterviewListFragment.dismissAndRedirectToJob(actionContext as Throwable, actionArgument as InterviewListFragment, p1 as DialogInterface)
            13 -> LegalNewDocumentsFragment.openDocumentPreview(actionContext as LegalNewDocumentsFragment, actionArgument as LegalModel, p1 as View)
            14 -> CitizenshipAdapter.ViewHolder.onItemClick(actionContext as CitizenshipAdapter, actionArgument as CitizenshipAdapterModel, p1 as View)
            15 -> DocumentsListFragment.onDocumentPagePressed(actionContext as DocumentsListFragment, actionArgument as ViewSingleDocumentInDocuments, p1 as View)
            16 -> MyLocationRootFragment.onPickedCityClick(actionContext as MyLocationRootFragment, actionArgument as Outcome, p1 as View)
            // The Map cast uses the Yandex MapKit map class imported above, not
            // kotlin.collections.Map.
            17 -> PickLocationOnMapFragment.onSearchResult(actionContext as PickLocationOnMapFragment, actionArgument as Map, p1 as Outcome)
            18 -> NotificationListAdapter.onItemClicked(actionContext as NotificationListAdapter, actionArgument as NotificationModel, p1 as View)
            // The List<*> and Pair<*, *> casts check only the container class, so a wrongly typed
            // element surfaces later, inside the handler.
            19 -> PaymentsDataRootFragment.handleBanksState(actionContext as PaymentsDataRootFragment, actionArgument as List<*>, p1 as Pair<*, *>)
            // The ReferralState is stored first and the fragment second, the reverse of most
            // view-click cases.
            20 -> ReferralFragment.onShareClicked(actionContext as ReferralState, actionArgument as ReferralFragment, p1 as View)
            21 -> ScheduleListAdapter.FutureSingleAvailableSectionViewHolder.onSingleSectionClicked(actionContext as ScheduleListAdapter.FutureSingleAvailableSectionViewHolder, actionArgument as FutureAvailableSectionsScheduleModel, p1 as View)
            22 -> ScheduleListAdapter.RegularSectionViewHolder.onCardClicked(actionContext as ScheduleListAdapter.RegularSectionViewHolder, actionArgument as RegularScheduleModel, p1 as View)
            23 -> SchedulePropositionsFragment.onGoToMapClick(actionContext as SchedulePropositionsFragment, actionArgument as Date, p1 as View)
            24 -> SchedulePropositionsJobsListAdapter.onRegularJobClick(actionContext as SchedulePropositionsJobsListAdapter, actionArgument as RegularJobModel, p1 as View)
            // p1 is the DialogInterface passed when the dialog button is clicked, not a View.
            25 -> ScheduleDetailsFragment.onRetryScheduleClick(actionContext as ScheduleDetailsFragment, actionArgument as ScheduleDetailsState, p1 as DialogInterface)
            26 -> DelayedJobFragment.onDelayConfirmClicked(actionContext as DelayedJobFragment, actionArgument as String, p1 as View)
            // The stored View.OnClickListener comes first and the view that owns it second; p1 is
            // the clicked View.
            27 -> ViewAuthHeader.invokeSupportClick(actionContext as View.OnClickListener, actionArgument as ViewAuthHeader, p1 as View)
            28 -> ViewLoadingButton.dispatchClick(actionContext as View.OnClickListener, actionArgument as ViewLoadingButton, p1 as View)
            else -> ViewSingleDocumentInDocuments.onCardClickRelay(actionContext as View.OnClickListener, actionArgument as ViewSingleDocumentInDocuments, p1 as View)
        }
    }
}
