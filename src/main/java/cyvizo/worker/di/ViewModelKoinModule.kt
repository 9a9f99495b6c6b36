/*
 * Registers the app's view models with Koin and builds each from the scope's definitions. The
 * module getter lists the definitions: most hand the scope and the request's parameters to a
 * create function, and the rest build the view model inline. In both cases a bare get() resolves
 * one constructor argument from the graph by the type the constructor expects. Values passed at
 * the request are read by position (params[0]) or by type (params.get()). DictionaryHolder and
 * Dispatchers.IO are put in directly instead of being looked up. No state is kept between
 * requests, so every view model is built fresh from the graph and its parameters.
 */
package cyvizo.worker.di

import cyvizo.worker.compose.composeViewModelModule
import cyvizo.worker.DictionaryHolder
import cyvizo.worker.metrica.MetricaReporter
import cyvizo.worker.ui.auth.start.StartAuthViewModel
import cyvizo.worker.ui.auth.phonecode.PhoneCodeViewModel
import cyvizo.worker.ui.auth.smscode.SmsCodeViewModel
import cyvizo.worker.ui.onboarding.main.OnBoardingViewModel
import cyvizo.worker.ui.onboarding.spec.SearchSpecOnBoardingViewModel
import cyvizo.worker.ui.home.HomeActivityViewModel
import cyvizo.worker.ui.home.HomeRegistrantViewModel
import cyvizo.worker.ui.home.map.HomeViewModel
import cyvizo.worker.viewmodel.MapViewModel
import cyvizo.worker.viewmodel.OpenTelegramViewModel
import cyvizo.worker.viewmodel.UtilsViewModel
import cyvizo.worker.viewmodel.chat.ChatListViewModel
import cyvizo.worker.viewmodel.filter.FilterGeoViewModel
import cyvizo.worker.viewmodel.jobs.DocumentsViewModel
import cyvizo.worker.viewmodel.jobs.JobMapViewModel
import cyvizo.worker.viewmodel.jobs.ReserveViewModel
import cyvizo.worker.ui.home.jobs.JobInternalChildViewModel
import cyvizo.worker.ui.home.jobs.reservation.ReserveJobViewModel
import cyvizo.worker.viewmodel.profile.ProfileTransactionsViewModel
import cyvizo.worker.viewmodel.profile.ProfileViewModel
import cyvizo.worker.viewmodel.schedule.ScheduleViewModel
import cyvizo.worker.viewmodel.schedule.JobDelayedViewModel
import cyvizo.worker.viewmodel.schedule.SchedulePropositionsViewModel
import cyvizo.worker.viewmodel.schedule.ScrollToViewModel
import cyvizo.worker.ui.schedule.jobcard.ScheduleDetailsViewModel
import cyvizo.worker.ui.schedule.jobcard.instructions.InstructionViewModel
import cyvizo.worker.ui.schedule.jobcard.photo.ConfirmPhotoViewModel
import cyvizo.worker.ui.schedule.qr.QRCodeViewModel
import cyvizo.worker.ui.schedule.states.cancel.JobCancellationViewModel
import cyvizo.worker.ui.schedule.states.complete.DocTemplateViewModel
import cyvizo.worker.ui.schedule.states.review.SendJobReviewViewModel
import cyvizo.worker.viewmodel.profile.NotificationsViewModel
import cyvizo.worker.ui.profile.documents.DocumentsListViewModel
import cyvizo.worker.ui.profile.citizenship.main.CitizenshipViewModel
import cyvizo.worker.ui.profile.citizenship.bottomsheet.SelectCitizenshipViewModel
import cyvizo.worker.ui.profile.spec.MySpecViewModel
import cyvizo.worker.ui.profile.payments.banks.tkb.TalkBankViewModel
import cyvizo.worker.ui.profile.payments.banks.cyvizo.FnsViewModel
import cyvizo.worker.viewmodel.profile.UserAccountViewModel
import cyvizo.worker.ui.profile.payments.BanksViewModel
import cyvizo.worker.ui.profile.transfer.list.TransferListViewModel
import cyvizo.worker.ui.profile.checkout.StartCheckoutViewModel
import cyvizo.worker.ui.profile.checkout.CheckoutSuccessViewModel
import cyvizo.worker.ui.profile.checkout.CardListViewModel
import cyvizo.worker.ui.profile.checkout.addrequisites.AddRequisitesViewModel
import cyvizo.worker.ui.profile.checkout.autowithdraw.AutoWithdrawViewModel
import cyvizo.worker.ui.profile.checkout.autowithdraw.AutoWithdrawSuccessViewModel
import cyvizo.worker.ui.profile.checkout.models.CardViewFlow
import org.koin.core.parameter.parametersOf
import cyvizo.worker.viewmodel.profile.MyLocationViewModel
import cyvizo.worker.viewmodel.profile.SelfEmployeeCheckViewModel
import cyvizo.worker.viewmodel.home.CitiesViewModel
import cyvizo.worker.viewmodel.filter.BookmarksViewModel
import cyvizo.worker.ui.favorite.child.filters.FavoriteFiltersViewModel
import cyvizo.worker.ui.filter.main.newfilter.NewFilterViewModel
import cyvizo.worker.ui.filter.main.specs.FilterSpecListViewModel
import cyvizo.worker.ui.filter.main.brands.FilterBrandListViewModel
import cyvizo.worker.ui.filter.fast.spec.SpecFastFilterViewModel
import cyvizo.worker.ui.filter.fast.brands.BrandFastFilterViewModel
import cyvizo.worker.ui.filter.fast.duration.DurationFastFilterViewModel
import cyvizo.worker.domain.models.common.SpecModel
import cyvizo.worker.ui.home.map.child.HomeMapSubViewModel
import cyvizo.worker.viewmodel.LmkViewModel
import cyvizo.worker.viewmodel.AfterLoginRedirectToViewModel
import cyvizo.worker.ui.settings.deleteprofile.confirm.ConfirmDeleteProfileViewModel
import cyvizo.worker.ui.settings.deleteprofile.delete.DeleteProfileViewModel
import cyvizo.worker.viewmodel.interview.InterviewViewModel
import cyvizo.worker.viewmodel.legal.LegalNewDocumentsViewModel
import cyvizo.worker.viewmodel.jobs.MultiSelectionJobViewModel
import cyvizo.worker.viewmodel.OnBoardingSelfEmployeeResultViewModel
import cyvizo.worker.ui.settings.ProfileSettingsViewModel
import cyvizo.worker.ui.profile.referral.ReferralViewModel
import cyvizo.worker.viewmodel.jobs.SameJobViewModel
import cyvizo.worker.ui.settings.deleteprofile.successdelete.SuccessProfileDeletedViewModel
import kotlinx.coroutines.Dispatchers
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module

/**
 * The app's view models. Each create* function builds one view model from the scope's
 * definitions (the Java definition factories in di.koin.definitions call them by these names);
 * `module` registers them.
 */
object ViewModelKoinModule {

    /**
     * A getter, not a stored value: each read builds a new Module object holding the same
     * definitions. viewModel registers a factory, and the ViewModelStoreOwner that asks for the
     * view model keeps the built instance.
     */
    val module: Module get() = module {
        // includes pulls in the Compose screens' view models, so loading this one module registers
        // them too.
        includes(composeViewModelModule)
        // In each definition lambda, this is the Koin Scope and p holds the values passed with the
        // request (parametersOf at the call site); both go to the create function unchanged.
        viewModel { p -> createProfileViewModel(this, p) }
        viewModel { p -> createDocumentsViewModel(this, p) }
        viewModel { p -> createStartAuthViewModel(this, p) }
        viewModel { p -> createSmsCodeViewModel(this, p) }
        viewModel { p -> createPhoneCodeViewModel(this, p) }
        viewModel { p -> createOnBoardingViewModel(this, p) }
        viewModel { p -> createSearchSpecOnBoardingViewModel(this, p) }
        // The first three arguments are graph lookups; DictionaryHolder is passed as the object
        // itself, so the graph needs no definition for it.
        viewModel { HomeActivityViewModel(get(), get(), get(), DictionaryHolder) }
        // Built with no arguments, so it needs nothing from the graph or from the request.
        viewModel { LmkViewModel() }
        viewModel { p -> createHomeRegistrantViewModel(this, p) }
        viewModel { p -> createHomeViewModel(this, p) }
        viewModel { p -> createMapViewModel(this, p) }
        viewModel { p -> createOpenTelegramViewModel(this, p) }
        viewModel { p -> createUtilsViewModel(this, p) }
        viewModel { p -> createFilterGeoViewModel(this, p) }
        viewModel { p -> createJobMapViewModel(this, p) }
        viewModel { p -> createReserveViewModel(this, p) }
        // The first two arguments are taken from the request's parameters by their types and the
        // last two from the graph; a request lacking a parameter of either type fails when the
        // view model is created.
        viewModel { p -> ReserveJobViewModel(p.get(), p.get(), get(), get()) }
        viewModel { p -> createProfileTransactionsViewModel(this, p) }
        viewModel { p -> createScheduleViewModel(this, p) }
        viewModel { p -> createScheduleDetailsViewModel(this, p) }
        // Takes no arguments, like the other definitions here that call a bare constructor.
        viewModel { InstructionViewModel() }
        viewModel { p -> createJobDelayedViewModel(this, p) }
        viewModel { DocTemplateViewModel() }
        viewModel { p -> createQRCodeViewModel(this, p) }
        viewModel { p -> createJobCancellationViewModel(this, p) }
        viewModel { p -> createSchedulePropositionsViewModel(this, p) }
        viewModel { p -> createSendJobReviewViewModel(this, p) }
        viewModel { p -> createConfirmPhotoViewModel(this, p) }
        viewModel { ScrollToViewModel() }
        viewModel { p -> createChatListViewModel(this, p) }
        viewModel { p -> createNotificationsViewModel(this, p) }
        // Only the first argument comes from the request's parameters, matched by type; the other
        // six are graph lookups.
        viewModel { p -> DocumentsListViewModel(p.get(), get(), get(), get(), get(), get(), get()) }
        // The sixth argument comes from the request's parameters and the seventh is the
        // DictionaryHolder object; the other six are graph lookups.
        viewModel { p -> CitizenshipViewModel(get(), get(), get(), get(), get(), p.get(), DictionaryHolder, get()) }
        // Built from the first parameter alone, read by position; a request with no parameters
        // fails on the index.
        viewModel { p -> SelectCitizenshipViewModel(p[0]) }
        // All four arguments are graph lookups and no parameters are read.
        viewModel { MySpecViewModel(get(), get(), get(), get()) }
        viewModel { p -> createTalkBankViewModel(this, p) }
        viewModel { p -> createFnsViewModel(this, p) }
        viewModel { p -> createUserAccountViewModel(this, p) }
        viewModel { p -> createBanksViewModel(this, p) }
        viewModel { p -> createTransferListViewModel(this, p) }
        viewModel { p -> createStartCheckoutViewModel(this, p) }
        viewModel { p -> createCheckoutSuccessViewModel(this, p) }
        viewModel { p -> createCardListViewModel(this, p) }
        viewModel { p -> createAddRequisitesViewModel(this, p) }
        viewModel { p -> createAutoWithdrawViewModel(this, p) }
        viewModel { p -> createAutoWithdrawSuccessViewModel(this, p) }
        viewModel { p -> createMyLocationViewModel(this, p) }
        viewModel { SelfEmployeeCheckViewModel(get()) }
        viewModel { p -> createCitiesViewModel(this, p) }
        viewModel { p -> createBookmarksViewModel(this, p) }
        viewModel { p -> createFavoriteFiltersViewModel(this, p) }
        // All seven arguments are graph lookups; the request's parameters are ignored.
        viewModel { NewFilterViewModel(get(), get(), get(), get(), get(), get(), get()) }
        // Example: opened with parametersOf(specs), the specs list is used; opened with no
        // parameters, getOrNull returns null and the screen starts from emptyList().
        viewModel { p -> FilterSpecListViewModel(get(), p.getOrNull<List<SpecModel>>() ?: emptyList()) }
        // Same fallback with the argument order reversed: the list (or an empty one) comes first
        // and the graph lookup second.
        viewModel { p -> FilterBrandListViewModel(p.getOrNull<List<String>>() ?: emptyList(), get()) }
        viewModel { SpecFastFilterViewModel(get(), get(), get()) }
        viewModel { BrandFastFilterViewModel(get(), get()) }
        viewModel { DurationFastFilterViewModel(get()) }
        // The sub-map's view model takes one graph lookup and no parameters.
        viewModel { p -> createHomeMapSubViewModel(this, p) }
        viewModel { p -> createAfterLoginRedirectToViewModel(this, p) }
        viewModel { p -> createConfirmDeleteProfileViewModel(this, p) }
        viewModel { p -> createDeleteProfileViewModel(this, p) }
        viewModel { p -> createInterviewViewModel(this, p) }
        viewModel { p -> createLegalNewDocumentsViewModel(this, p) }
        viewModel { p -> createMultiSelectionJobViewModel(this, p) }
        viewModel { p -> createOnBoardingSelfEmployeeResultViewModel(this, p) }
        viewModel { p -> createProfileSettingsViewModel(this, p) }
        viewModel { p -> createReferralViewModel(this, p) }
        viewModel { p -> createSameJobViewModel(this, p) }
        // No arguments.
        viewModel { JobInternalChildViewModel() }
        viewModel { p -> createSuccessProfileDeletedViewModel(this, p) }
    }

    @JvmStatic
    fun createProfileViewModel(scope: Scope, params: ParametersHolder) = with(scope) {
        // with(scope) makes each bare get() a lookup in that scope, typed by the constructor
        // parameter it fills. All eight types need definitions, or Koin throws when the view model
        // is created.
        ProfileViewModel(get(), get(), get(), get(), get(), get(), get(), get())
    }

    @JvmStatic
    fun createDocumentsViewModel(scope: Scope, params: ParametersHolder) = with(scope) {
        // Two graph lookups; no parameters are read.
        DocumentsViewModel(get(), get())
    }

    @JvmStatic
    fun createStartAuthViewModel(scope: Scope, params: ParametersHolder) = with(scope) {
        // Two graph lookups, typed by the constructor's two parameters.
        StartAuthViewModel(get(), get())
    }

    @JvmStatic
    fun createSmsCodeViewModel(scope: Scope, params: ParametersHolder) = with(scope) {
        // params.get() takes the request's parameter whose type matches the first constructor
        // argument; the other four arguments come from the scope.
        SmsCodeViewModel(params.get(), get(), get(), get(), get())
    }

    @JvmStatic
    fun createPhoneCodeViewModel(scope: Scope, params: ParametersHolder) = with(scope) {
        // Same split as the SMS code model: the first argument comes from the parameters and four
        // come from the scope.
        PhoneCodeViewModel(params.get(), get(), get(), get(), get())
    }

    @JvmStatic
    fun createOnBoardingViewModel(scope: Scope, params: ParametersHolder) = with(scope) {
        // Four graph lookups; the request's parameters are not read.
        OnBoardingViewModel(get(), get(), get(), get())
    }

    @JvmStatic
    fun createSearchSpecOnBoardingViewModel(scope: Scope, params: ParametersHolder) = with(scope) {
        // Two graph lookups and no parameters.
        SearchSpecOnBoardingViewModel(get(), get())
    }

    @JvmStatic
    fun createHomeRegistrantViewModel(scope: Scope, params: ParametersHolder) = with(scope) {
        // Three graph lookups and no parameters.
        HomeRegistrantViewModel(get(), get(), get())
    }

    @JvmStatic
    fun createHomeViewModel(scope: Scope, params: ParametersHolder) = with(scope) {
        // Five graph lookups and no parameters.
        HomeViewModel(get(), get(), get(), get(), get())
    }

    /**
     * Built with no arguments, so no scope lookup is made.
     */
    @JvmStatic
    fun createMapViewModel(scope: Scope, params: ParametersHolder) = MapViewModel()

    @JvmStatic
    fun createOpenTelegramViewModel(scope: Scope, params: ParametersHolder) = OpenTelegramViewModel()

    @JvmStatic
    fun createUtilsViewModel(scope: Scope, params: ParametersHolder) = with(scope) {
        // A single graph lookup fills the only argument.
        UtilsViewModel(get())
    }

    @JvmStatic
    fun createFilterGeoViewModel(scope: Scope, params: ParametersHolder) = with(scope) {
        // A single graph lookup fills the only argument.
        FilterGeoViewModel(get())
    }

    @JvmStatic
    fun createJobMapViewModel(scope: Scope, params: ParametersHolder) = with(scope) {
        // Three graph lookups; nothing from the request.
        JobMapViewModel(get(), get(), get())
    }

    @JvmStatic
    fun createReserveViewModel(scope: Scope, params: ParametersHolder) = with(scope) {
        // Six graph lookups; nothing from the request.
        ReserveViewModel(get(), get(), get(), get(), get(), get())
    }

    @JvmStatic
    fun createProfileTransactionsViewModel(scope: Scope, params: ParametersHolder) = with(scope) {
        ProfileTransactionsViewModel(get(), get())
    }

    @JvmStatic
    fun createScheduleViewModel(scope: Scope, params: ParametersHolder) = with(scope) {
        // The second argument is fixed to Dispatchers.IO, so the graph needs no dispatcher
        // definition; the other three arguments are lookups.
        ScheduleViewModel(get(), Dispatchers.IO, get(), get())
    }

    @JvmStatic
    fun createScheduleDetailsViewModel(scope: Scope, params: ParametersHolder) = with(scope) {
        // Three graph lookups; nothing from the request.
        ScheduleDetailsViewModel(get(), get(), get())
    }

    @JvmStatic
    fun createJobDelayedViewModel(scope: Scope, params: ParametersHolder) = with(scope) {
        // A single graph lookup.
        JobDelayedViewModel(get())
    }

    /** The sheet's model comes as the one parameter. */
    @JvmStatic
    fun createQRCodeViewModel(scope: Scope, params: ParametersHolder) = QRCodeViewModel(params[0])

    /** The booked shift comes as the one parameter. */
    @JvmStatic
    fun createJobCancellationViewModel(scope: Scope, params: ParametersHolder) = with(scope) {
        // params[0] is read by position and cast to the first constructor parameter's type. A
        // request with no parameters fails on the index, and one holding a value of another type
        // fails the cast.
        JobCancellationViewModel(params[0], get(), get())
    }

    @JvmStatic
    fun createSchedulePropositionsViewModel(scope: Scope, params: ParametersHolder) = with(scope) {
        // A single graph lookup and no parameters.
        SchedulePropositionsViewModel(get())
    }

    /** Parameters: the job id, then the review already given (or null). */
    @JvmStatic
    fun createSendJobReviewViewModel(scope: Scope, params: ParametersHolder) = with(scope) {
        // Both values are read by position, so the call site must keep the order. For example,
        // parametersOf(jobId, null) gives the job id first and no earlier review.
        SendJobReviewViewModel(params[0], params[1], get())
    }

    /** Parameter: whether the previous screen must refresh when this one closes. */
    @JvmStatic
    fun createConfirmPhotoViewModel(scope: Scope, params: ParametersHolder) = with(scope) {
        // Only position 0 is read; the scope supplies the second argument.
        ConfirmPhotoViewModel(params[0], get())
    }

    @JvmStatic
    fun createChatListViewModel(scope: Scope, params: ParametersHolder) = with(scope) {
        // Two graph lookups and no parameters.
        ChatListViewModel(get(), get())
    }

    @JvmStatic
    fun createNotificationsViewModel(scope: Scope, params: ParametersHolder) = with(scope) {
        // Two graph lookups and no parameters.
        NotificationsViewModel(get(), get())
    }

    @JvmStatic
    fun createTalkBankViewModel(scope: Scope, params: ParametersHolder) = with(scope) {
        // A single graph lookup.
        TalkBankViewModel(get())
    }

    @JvmStatic
    fun createFnsViewModel(scope: Scope, params: ParametersHolder) = with(scope) {
        // A single graph lookup.
        FnsViewModel(get())
    }

    @JvmStatic
    fun createUserAccountViewModel(scope: Scope, params: ParametersHolder) = with(scope) {
        // A single graph lookup.
        UserAccountViewModel(get())
    }

    @JvmStatic
    fun createBanksViewModel(scope: Scope, params: ParametersHolder) = with(scope) {
        // Four graph lookups and no parameters.
        BanksViewModel(get(), get(), get(), get())
    }

    @JvmStatic
    fun createTransferListViewModel(scope: Scope, params: ParametersHolder) = with(scope) {
        // Two graph lookups and no parameters.
        TransferListViewModel(get(), get())
    }

    /** Parameter: the card list's flow, for the card mapper. */
    @JvmStatic
    fun createStartCheckoutViewModel(scope: Scope, params: ParametersHolder) = with(scope) {
        // get { ... } resolves the second argument with parameters of its own. The CardViewFlow at
        // position 0 is wrapped again in parametersOf and handed to that dependency's definition,
        // so the mapper gets the same flow the screen was opened with.
        StartCheckoutViewModel(get(), get { parametersOf(params.get<CardViewFlow>(0)) })
    }

    @JvmStatic
    fun createCheckoutSuccessViewModel(scope: Scope, params: ParametersHolder) = with(scope) {
        // Two graph lookups and no parameters.
        CheckoutSuccessViewModel(get(), get())
    }

    /** Parameter: the card list's flow, for the card mapper. */
    @JvmStatic
    fun createCardListViewModel(scope: Scope, params: ParametersHolder) = with(scope) {
        // Same forwarding of the CardViewFlow at position 0 as in createStartCheckoutViewModel;
        // the first argument is a plain scope lookup.
        CardListViewModel(get(), get { parametersOf(params.get<CardViewFlow>(0)) })
    }

    /** Parameters: the flow, then the card to edit (null for a new one). */
    @JvmStatic
    fun createAddRequisitesViewModel(scope: Scope, params: ParametersHolder) = with(scope) {
        // The two positional parameters fill the first two constructor arguments, and the scope
        // fills the last three.
        AddRequisitesViewModel(params[0], params[1], get(), get(), get())
    }

    /** Parameters: the card list's flow (for the mapper), the auto-withdraw flow, the cards. */
    @JvmStatic
    fun createAutoWithdrawViewModel(scope: Scope, params: ParametersHolder) = with(scope) {
        // Argument order: two scope lookups, the mapper built with the CardViewFlow at position 0,
        // another scope lookup, then the values at positions 1 and 2. The call site therefore
        // passes three values in that order, e.g. parametersOf(cardFlow, withdrawFlow, cards).
        AutoWithdrawViewModel(get(), get(), get { parametersOf(params.get<CardViewFlow>(0)) }, get(), params[1], params[2])
    }

    /** Parameters: the auto-withdraw flow and the chosen card's number. */
    @JvmStatic
    fun createAutoWithdrawSuccessViewModel(scope: Scope, params: ParametersHolder) =
        AutoWithdrawSuccessViewModel(params[0], params[1])

    @JvmStatic
    fun createMyLocationViewModel(scope: Scope, params: ParametersHolder) = with(scope) {
        // Four graph lookups and no parameters.
        MyLocationViewModel(get(), get(), get(), get())
    }

    @JvmStatic
    fun createCitiesViewModel(scope: Scope, params: ParametersHolder) = with(scope) {
        // A single graph lookup.
        CitiesViewModel(get())
    }

    @JvmStatic
    fun createBookmarksViewModel(scope: Scope, params: ParametersHolder) = with(scope) {
        // Two graph lookups and no parameters.
        BookmarksViewModel(get(), get())
    }

    @JvmStatic
    fun createFavoriteFiltersViewModel(scope: Scope, params: ParametersHolder) = with(scope) {
        // Four graph lookups and no parameters.
        FavoriteFiltersViewModel(get(), get(), get(), get())
    }

    @JvmStatic
    fun createHomeMapSubViewModel(scope: Scope, params: ParametersHolder) = with(scope) {
        // A single graph lookup.
        HomeMapSubViewModel(get())
    }

    /**
     * No dependencies, so it is built without the scope.
     */
    @JvmStatic
    fun createAfterLoginRedirectToViewModel(scope: Scope, params: ParametersHolder) = AfterLoginRedirectToViewModel()

    /**
     * No dependencies, so it is built without the scope.
     */
    @JvmStatic
    fun createConfirmDeleteProfileViewModel(scope: Scope, params: ParametersHolder) = ConfirmDeleteProfileViewModel()

    @JvmStatic
    fun createDeleteProfileViewModel(scope: Scope, params: ParametersHolder) = with(scope) {
        // A single graph lookup.
        DeleteProfileViewModel(get())
    }

    @JvmStatic
    fun createInterviewViewModel(scope: Scope, params: ParametersHolder) = with(scope) {
        // A single graph lookup.
        InterviewViewModel(get())
    }

    @JvmStatic
    fun createLegalNewDocumentsViewModel(scope: Scope, params: ParametersHolder) = with(scope) {
        // Two graph lookups and no parameters.
        LegalNewDocumentsViewModel(get(), get())
    }

    @JvmStatic
    fun createMultiSelectionJobViewModel(scope: Scope, params: ParametersHolder) = with(scope) {
        // A single graph lookup.
        MultiSelectionJobViewModel(get())
    }

    /**
     * No dependencies, so it is built without the scope.
     */
    @JvmStatic
    fun createOnBoardingSelfEmployeeResultViewModel(scope: Scope, params: ParametersHolder) = OnBoardingSelfEmployeeResultViewModel()

    @JvmStatic
    fun createReferralViewModel(scope: Scope, params: ParametersHolder) = with(scope) {
        // Inside with(scope), yet built only from the request's parameter matched by type; nothing
        // is looked up in the scope, and a missing parameter fails at creation.
        ReferralViewModel(params.get())
    }

    @JvmStatic
    fun createProfileSettingsViewModel(scope: Scope, params: ParametersHolder) = with(scope) {
        // A single graph lookup.
        ProfileSettingsViewModel(get())
    }

    @JvmStatic
    fun createSameJobViewModel(scope: Scope, params: ParametersHolder) = with(scope) {
        // A single graph lookup.
        SameJobViewModel(get())
    }

    @JvmStatic
    fun createSuccessProfileDeletedViewModel(scope: Scope, params: ParametersHolder) = SuccessProfileDeletedViewModel()
}
