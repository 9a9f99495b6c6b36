/*
 * Hosts the five-tab home shell: a FragNavController keeps one fragment stack per bottom-bar tab,
 * and bar selections reach it through onTabChanged. Incoming intents carry either parcelled push
 * data or a URI. parseIntent turns them into DeepLinkData, and deepLinkAction routes each one by
 * selecting a tab and pushing fragments. Some routes first fetch a model, observe the result once
 * and push only on success. Without a token or stored user, onCreate and onNewIntent pass the
 * intent to the login activity and finish. A local logout broadcast does the same after wiping
 * user data and view models, and an accepted login result rebuilds the tab stacks.
 */
package cyvizo.worker.ui.home

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import cloud.mindbox.mobile_sdk.Mindbox
import pub.devrel.easypermissions.EasyPermissions
import com.ncapdevi.fragnav.FragNavController
import com.ncapdevi.fragnav.FragNavTransactionOptions
import com.ncapdevi.fragnav.tabhistory.FragNavSwitchController
import com.ncapdevi.fragnav.tabhistory.UniqueTabHistoryStrategy
import com.google.android.gms.maps.model.LatLng
import com.yandex.mapkit.MapKitFactory
import app.analytics.events.JobSourceName as JobOpenSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber
import cyvizo.worker.AppPreferences
import cyvizo.worker.R
import cyvizo.worker.StartDataLoaderService
import cyvizo.worker.TheApplication
import cyvizo.worker.UserDataHolder
import cyvizo.worker.data.config.RemoteConfigFieldsHolder
import cyvizo.worker.data.core.network.client.UrlProvider
import cyvizo.worker.data.core.network.protection.ICredentialsProvider
import cyvizo.worker.databinding.ActivityHomeBinding
import cyvizo.worker.domain.exceptions.MinboxResolveException
import cyvizo.worker.domain.models.job.JobModel
import cyvizo.worker.domain.models.profile.UserProfileModel
import cyvizo.worker.domain.models.schedule.ScheduleModel
import cyvizo.worker.domain.models.transactions.TransactionModel
import cyvizo.worker.fcm.data.DeepLinkData
import cyvizo.worker.fcm.data.DeepLinkMapper
import cyvizo.worker.fcm.data.UrlParseLinkData
import cyvizo.worker.fcm.data.mindbox.MindboxData
import cyvizo.worker.fcm.data.mindbox.MindboxPushType
import cyvizo.worker.fcm.data.mindbox.MindboxUpdateJsonData
import cyvizo.worker.metrica.MetricaReporter
import cyvizo.worker.ui.LoginRedirectBackData
import cyvizo.worker.ui.YouShouldLoginFirst
import cyvizo.worker.ui.auth.LoginRootActivity
import cyvizo.worker.ui.base.BaseActivity
import cyvizo.worker.ui.base.BaseFragment
import cyvizo.worker.ui.base.IFragmentBackButtonPressAware
import cyvizo.worker.ui.chat.ChatListFragment
import cyvizo.worker.ui.chat.ChatMessagingListFragment
import cyvizo.worker.ui.common.dialog.CustomDialogCreator
import cyvizo.worker.ui.common.models.Outcome
import cyvizo.worker.ui.common.redirect.DeepLinkRedirectType
import cyvizo.worker.ui.favorite.FavoriteRootFragment
import cyvizo.worker.ui.home.jobs.JobsListBottomFragment
import cyvizo.worker.ui.home.map.HomeFragment
import cyvizo.worker.ui.home.map.models.ActiveHomeTab
import cyvizo.worker.ui.home.map.models.LocationModel
import cyvizo.worker.ui.home.models.HomeAction
import cyvizo.worker.ui.home.models.HomeSideEffect
import cyvizo.worker.ui.home.models.HomeState
import cyvizo.worker.ui.interview.main.InterviewListFragment
import cyvizo.worker.ui.legal.LegalNewDocumentsFragment
import cyvizo.worker.ui.onboarding.main.OnBoardingFragment
import cyvizo.worker.ui.profile.ProfileRootFragment
import cyvizo.worker.ui.profile.SupportFragment
import cyvizo.worker.ui.profile.location.MyLocationRootFragment
import cyvizo.worker.ui.profile.payments.PaymentsDataRootFragment
import cyvizo.worker.ui.profile.promo.OpenTelegramBottomDialogFragment
import cyvizo.worker.ui.profile.referral.ReferralFragment
import cyvizo.worker.ui.profile.spec.MySpecsFragment
import cyvizo.worker.ui.profile.transfer.details.FragmentTransactionsDetails
import cyvizo.worker.ui.profile.transfer.list.TransferListFragment
import cyvizo.worker.ui.schedule.ScheduleRootFragment
import cyvizo.worker.ui.schedule.jobcard.ScheduleDetailsFragment
import cyvizo.worker.ui.schedule.jobcard.ScheduleDetailsViewModel
import cyvizo.worker.ui.settings.ProfileSettingsFragment
import cyvizo.worker.utils.extensions.getParcelableExtraIntent
import cyvizo.worker.utils.extensions.goToMarket
import cyvizo.worker.utils.extensions.popTo
import cyvizo.worker.utils.extensions.reportToFirebase
import cyvizo.worker.utils.extensions.show
import cyvizo.worker.viewmodel.MapViewModel
import cyvizo.worker.viewmodel.OpenTelegramViewModel
import cyvizo.worker.viewmodel.UtilsViewModel
import cyvizo.worker.viewmodel.filter.FilterGeoViewModel
import cyvizo.worker.viewmodel.jobs.JobMapViewModel
import cyvizo.worker.viewmodel.jobs.ReserveViewModel
import cyvizo.worker.viewmodel.profile.ProfileTransactionsViewModel
import cyvizo.worker.viewmodel.profile.ProfileViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.orbitmvi.orbit.viewmodel.observe
import unnamed.PhotoCaptureNavHost

class HomeActivity : BaseActivity(), FragNavController.RootFragmentListener {

  /**
   * Read and written only through isGeoStateWasRequested() and setGeoStateWasRequested(); this
   * class never changes it on its own.
   */
  private var isGeoStateWasRequested = false
  /**
   * Set from userDataHolder.hasProfile() on each call to setupBottomNavigationBar; null until the
   * first call.
   */
  private var isLoggedIn: Boolean? = null
  /**
   * Keeps the last no-internet dialog so that showNoInternetConnectionDialog builds a new one only
   * when none exists or the previous one is no longer showing.
   */
  private var internetConnectionDialog: Dialog? = null
  private val credentials: ICredentialsProvider by inject()
  private val viewModel: HomeActivityViewModel by viewModel()

  private val homeRegistrantViewModel: HomeRegistrantViewModel by viewModel()

  private val profileViewModel: ProfileViewModel by viewModel()

  internal val scheduleViewModel: ScheduleDetailsViewModel by viewModel()

  private val reserveViewModel: ReserveViewModel by viewModel()

  private val transactionsViewModel: ProfileTransactionsViewModel by viewModel()

  private val geoViewModel: FilterGeoViewModel by viewModel()
  private val utilsViewModel: UtilsViewModel by viewModel()
  private val openTelegramViewModel: OpenTelegramViewModel by viewModel()

  internal val jobMapViewModel: JobMapViewModel by viewModel()

  private val mapViewModel: MapViewModel by viewModel()

  /**
   * Null until setupBottomNavigationBar runs in onCreate. Several methods dereference it with !!,
   * so they must not run before that point.
   */
  var fragNavController: FragNavController? = null

  private lateinit var binding: ActivityHomeBinding

  internal val userDataHolder: UserDataHolder by inject()

  private val preferences: AppPreferences by inject()

  /**
   * onActivityResult reacts only to results that carry this request code.
   */
  private val loginRequestCode: Int = 10010

  /**
   * Registered for KEY_LOGOUT on the local broadcast manager in onStart and unregistered in
   * onStop, so a logout broadcast reaches this activity only while it is started. The user holder
   * and analytics identity are reset and view models dropped before the login screen starts and
   * this activity finishes.
   */
  private val broadcastReceiver = object : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
      userDataHolder.clear()
      MetricaReporter.resetAmplitude()
      clearAllData()
      startActivity(Intent(this@HomeActivity, LoginRootActivity::class.java))
      finish()
    }
  }

  /**
   * Clears every ViewModel held in this activity's store, which calls their onCleared. It runs
   * only from the logout receiver, just before finish.
   */
  private fun clearAllData() {
    viewModelStore.clear()
  }

  /**
   * Builds a fresh intent with an empty action that copies only the extras and the data URI. For a
   * null input the result has no extras and null data, and parseIntent then finds nothing to
   * route.
   */
  private fun convertIntentToSuitableBundle(intent: Intent?): Intent {
    return Intent("").putExtras(intent?.extras ?: Bundle()).setData(intent?.data)
  }

  /**
   * Attaches the result observer before starting the query. A Failure, or a success with a null
   * coordinate, is reported to Firebase and nothing is shown. Any outcome other than Failure is
   * read as a Success. The map moves only if a HomeFragment is attached and resumed when the
   * result arrives; otherwise the result is dropped.
   */
  private fun findCityAndRedirect(it: String) {
    geoViewModel.geoEmitter.observe(this@HomeActivity) { outcome ->
      if (outcome is Outcome.Failure) {
        MinboxResolveException(it, outcome.e).reportToFirebase()
      } else {
        val data = (outcome as Outcome.Success<LatLng?>).data
        if (data == null) {
          MinboxResolveException("Unable to resolve city by name $it").reportToFirebase()
        } else {
          val fragment = supportFragmentManager.fragments
            .filterIsInstance<HomeFragment>()
            .firstOrNull()
          if (fragment != null && fragment.isResumed) {
            // Converts the LatLng from the geo lookup into the clustering LatLng type that moveTo
            // accepts.
            fragment.moveTo(cyvizo.worker.clustering.core.LatLng(data.latitude, data.longitude))
          }
        }
      }
    }

    geoViewModel.queryGeoByCityName(it)
  }

  /**
   * The observer is attached before getJobById so the result cannot be missed. It detaches itself
   * only on Success, so progress or failure leaves it waiting for a later success. On success it
   * returns the current stack to the map root, selects the home tab and recentres the map when
   * coordinates exist. It then pushes a bottom sheet listing just this job.
   */
  private fun getJobByIdAndRedirect(id: String, openSource: JobOpenSource) {
    reserveViewModel.jobByIdEmitter.observe(
      this,
      object : Observer<Outcome<JobModel>> {
        override fun onChanged(value: Outcome<JobModel>) {
          if (value is Outcome.Success) {
            fragNavController?.popTo(this@HomeActivity, HomeFragment::class.java)
            selectHome()

            // Move to Job location
            value.data.workplace.location.coordinates?.let {
              mapViewModel.setLocation(
                LocationModel.LocationByZoom(
                  it,
                  10f,
                  true
                )
              )
            }

            // The list holds exactly one job; its id marks the job to open, and openSource is PUSH
            // or DEEPLINK as chosen in deepLinkAction.
            val args =
              JobsListBottomFragment.getArguments(arrayListOf(value.data), value.data.id, openSource)
            fragNavController!!.pushFragment(
              JobsListBottomFragment().apply { arguments = args }
            )
            TheApplication.instance.applicationScope.launch { }
            reserveViewModel.jobByIdEmitter.removeObserver(this)
          }
        }
      }
    )
    reserveViewModel.getJobById(id)
  }

  /**
   * Receives side effects from HomeActivityViewModel through viewModel.observe in onCreate. A
   * Navigation effect pushes its destination onto the current tab's stack; nothing happens while
   * the controller is null.
   */
  internal fun handleSideEffect(sideEffect: HomeSideEffect) {
    when (sideEffect) {
      is HomeSideEffect.Navigation -> fragNavController?.pushFragment(sideEffect.destination)
    }
  }

  internal fun handleState(state: HomeState) {
  }

  /**
   * Called in onCreate before setupBottomNavigationBar creates the tab roots, HomeFragment
   * included.
   */
  private fun initYandexMap() {
    MapKitFactory.initialize(applicationContext)
  }

  /**
   * There are three cases. With a profile, the observer detaches on its first non-Progress outcome
   * and pushes schedule details on Success. Without a profile but with a non-blank token, the code
   * waits for the first value profileEmitter delivers, whatever its kind. It then hands the
   * schedule result to a ScheduleByIdObserver and requests the schedule; this branch does not
   * request the profile itself. With neither, nothing happens.
   */
  private fun navigateToScheduleById(id: String, isInstruction: Boolean) {
    if (userDataHolder.hasProfile()) {
      scheduleViewModel.scheduleLiveData.observe(
        this,
        object : Observer<Outcome<ScheduleModel>> {
          override fun onChanged(value: Outcome<ScheduleModel>) {
            if (value !is Outcome.Progress) {
              scheduleViewModel.scheduleLiveData.removeObserver(this)
            }
            if (value is Outcome.Success<ScheduleModel>) {
              fragNavController?.pushFragment(
                ScheduleDetailsFragment().apply {
                  arguments = ScheduleDetailsFragment.getArgs(value.data, isInstruction = isInstruction)
                }
              )
            }
          }
        }
      )
      scheduleViewModel.getScheduleById(id)
    } else if (preferences.getToken().isNotBlank()) {
      profileViewModel.profileEmitter.observe(
        this,
        object : Observer<Outcome<UserProfileModel>> {
          override fun onChanged(value: Outcome<UserProfileModel>) {
            profileViewModel.profileEmitter.removeObserver(this)
            scheduleViewModel.scheduleLiveData.observe(
              this@HomeActivity,
              ScheduleByIdObserver(this@HomeActivity)
            )
            scheduleViewModel.getScheduleById(id)
          }
        }
      )
    }
  }

  /**
   * Bottom-bar ids map to stack indexes in getRootFragment's order: 0 map, 1 favourite, 2 chat, 3
   * schedule, 4 profile. An unknown id switches nothing, but true is still returned, so the bar
   * accepts the selection. The first time a tab other than home is chosen, the bot sheet is shown
   * once and the preference flag is set. The observer registered with it opens
   * UrlProvider.telegramBotUrl in an ACTION_VIEW intent.
   */
  private fun onTabChanged(tabId: Int): Boolean {
    when (tabId) {
      R.id.menu_chat -> fragNavController!!.switchTab(2)
      R.id.menu_favorite -> fragNavController!!.switchTab(1)
      R.id.menu_profile -> fragNavController!!.switchTab(4)
      R.id.menu_schedule -> fragNavController!!.switchTab(3)
      R.id.menu_home -> fragNavController!!.switchTab(0)
    }
    if (tabId != R.id.menu_home && !preferences.isTelegramBotBSShown) {
      openTelegramViewModel.onLinkOpen.observe(this) {
        val telegramBotUrl = UrlProvider.telegramBotUrl
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(telegramBotUrl)
        startActivity(intent)
      }
      OpenTelegramBottomDialogFragment().show(supportFragmentManager, "telegram")
      preferences.setTelegramBotBSShown()
    }
    return true
  }

  /**
   * Push branch: Mindbox.onPushClicked is called only for a recognised type that has a unique key,
   * and a missing key is reported as a NullPointerException. The deep link is routed whenever the
   * parcel deserialises, UNRECOGNIZED type included. Otherwise the data URI wins, and the
   * KEY_BUNDLE_URI extra (the key openLogin writes the URI under) is the fallback.
   */
  private fun parseIntent(intent: Intent?) {
    if (intent != null && intent.hasExtra(KEY_MINDBOX_DATA)) {
      val mindboxData = intent.getParcelableExtraIntent(KEY_MINDBOX_DATA, MindboxData::class.java)
      mindboxData?.let {
        if (it.type != MindboxPushType.UNRECOGNIZED) {
          if (it.uniqueKey != null) {
            val instance = TheApplication.instance
            val uniqueKey = it.uniqueKey
            Mindbox.onPushClicked(instance, uniqueKey, null)
          } else {
            NullPointerException("Unique key null for ${it.type.name}").reportToFirebase()
          }
        }
        deepLinkAction(DeepLinkMapper.toDeepLink(it))
      }
    } else {
      var uri = intent?.data
      if (intent == null || uri == null) {
        uri = intent?.getParcelableExtraIntent(KEY_BUNDLE_URI, Uri::class.java)
      }
      tryParseUrlFromSms(uri)
    }
  }

  /**
   * Receives the resolved location from utilsViewModel.queryRedirectData. A null location, or a
   * parsed link whose type is REDIRECT_LINK, is not routed.
   */
  private fun parseRedirectQueryResult(location: String?) {
    location?.let { redirectUrl ->
      val parsedLinkUiData = UrlParseLinkData.parse(redirectUrl)
      if (parsedLinkUiData.type != UrlParseLinkData.Type.REDIRECT_LINK) {
        redirectTo(parsedLinkUiData)
      }
    }
  }

  /**
   * With a profile the link is routed at once. Otherwise the profile is requested, and the
   * observer detaches after the first outcome it receives. Only a Success routes the link, so any
   * other first outcome drops it.
   */
  private fun redirectTo(linkData: UrlParseLinkData) {
    if (userDataHolder.hasProfile()) {
      deepLinkAction(DeepLinkMapper.toDeepLink(linkData))
    } else {
      profileViewModel.profileEmitter.observe(
        this,
        object : Observer<Outcome<UserProfileModel>> {
          override fun onChanged(it: Outcome<UserProfileModel>) {
            profileViewModel.profileEmitter.removeObserver(this)
            when (it) {
              is Outcome.Success -> deepLinkAction(DeepLinkMapper.toDeepLink(linkData))
              else -> Unit
            }
          }
        }
      )
      profileViewModel.getProfile()
    }
  }

  /**
   * Called from onCreate and again after a successful login. On the second call the old
   * controller's stacks 1 to 4 are cleared first, so roots built while logged out are dropped;
   * stack 0 keeps the map. A new FragNavController then replaces the old one.
   */
  private fun setupBottomNavigationBar(savedInstanceState: Bundle?) {
    isLoggedIn = userDataHolder.hasProfile()

    val tabIds = listOf(
      R.id.menu_home,
      R.id.menu_favorite,
      R.id.menu_chat,
      R.id.menu_schedule,
      R.id.menu_profile
    )

    fragNavController?.let {
      it.clearStack(1, it.defaultTransactionOptions)
      it.clearStack(2, it.defaultTransactionOptions)
      it.clearStack(3, it.defaultTransactionOptions)
      it.clearStack(4, it.defaultTransactionOptions)
    }

    val navController = FragNavController(supportFragmentManager, R.id.container)
    fragNavController = navController
    navController.rootFragmentListener = this
    // With eager creation, getRootFragment is called for all five indexes during initialize. The
    // logged-in check there therefore fixes every tab's root at setup time.
    navController.createEager = true
    navController.fragNavLogger = NavigationErrorReporter()
    navController.transactionListener = TabTransactionListener(navController, this)
    val optionsBuilder = FragNavTransactionOptions.Builder()
    optionsBuilder.sharedElements = ArrayList()
    optionsBuilder.popEnterAnimation = 2130772041
    optionsBuilder.popExitAnimation = 2130772044
    optionsBuilder.enterAnimation = 2130772042
    optionsBuilder.exitAnimation = 2130772043
    navController.defaultTransactionOptions = FragNavTransactionOptions(optionsBuilder)
    navController.fragmentHideStrategy = 1
    val tabSwitchListener = object : FragNavSwitchController {
      override fun switchTab(index: Int, transactionOptions: FragNavTransactionOptions?) {
        // The history strategy reports tab changes by index. Setting the matching bar item fires
        // onTabChanged, which calls switchTab on the controller, so tabIds must keep the same
        // order as onTabChanged's indexes.
        binding.bottomBar.selectedItemId = tabIds[index]
      }
    }
    navController.navigationStrategy = UniqueTabHistoryStrategy(tabSwitchListener)

    // Initialize the first fragment if we don't have state yet
    fragNavController!!.initialize(savedInstanceState = savedInstanceState)

    // With saved state the controller restores the stacks it had. On the first call the bar
    // listener isn't attached yet, so selectHome here only marks the map item.
    if (savedInstanceState == null) {
      selectHome()
    }

    // Attached last, so selections made during setup don't go through onTabChanged before the
    // controller is ready.
    binding.bottomBar.setOnItemSelectedListener { tab -> onTabChanged(tab.itemId) }
  }

  /**
   * A null URI does nothing; any other URI goes through redirectTo and so waits for a profile if
   * none is loaded.
   */
  private fun tryParseUrlFromSms(uri: Uri?) {
    uri?.let { redirectTo(UrlParseLinkData.parse(it.toString())) }
  }

  /**
   * The selectX helpers set bar.selectedItemId, which fires onTabChanged and switches the stack.
   * Because the tab is selected before pushing, the pushed fragment lands on that tab's stack.
   * Support, Onboarding and CheckUpdate do not select a tab, so Support and Onboarding push onto
   * whichever tab is current.
   */
  fun deepLinkAction(deepLink: DeepLinkData) {
    when (deepLink) {
      is DeepLinkData.HomeScreen -> {
        fragNavController?.popTo(this, HomeFragment::class.java)
        selectHome()
        // Only the first non-null field applies, in this order: city name, radius, recommended
        // flag, coordinates. A link with none of them just shows the map.
        if (deepLink.cityName != null) {
          findCityAndRedirect(deepLink.cityName)
        } else if (deepLink.radius != null) {
          openMapByRadius(deepLink.radius, deepLink.tab)
        } else if (deepLink.isRecommended != null) {
          openMapByRecommended(deepLink.isRecommended, deepLink.tab)
        } else if (deepLink.cityCoords != null) {
          openMapByCoords(deepLink.cityCoords)
        }
      }
      is DeepLinkData.JobDetails -> getJobByIdAndRedirect(
        deepLink.jobId,
        if (deepLink.isFromPush) JobOpenSource.PUSH else JobOpenSource.DEEPLINK
      )
      is DeepLinkData.FavouriteScreen -> {
        utilsViewModel.redirectTo(DeepLinkRedirectType.Favorite(deepLink.tab))
        selectFavorite()
      }
      is DeepLinkData.ChatScreen -> {
        selectChat(); if (deepLink.chatId != null) {
          fragNavController?.pushFragment(
            ChatMessagingListFragment().apply {
              arguments = ChatMessagingListFragment.getArgs(deepLink.chatId)
            }
          )
        }
      }
      DeepLinkData.ScheduleList -> selectSchedule()
      is DeepLinkData.ScheduleDetails -> { selectSchedule(); navigateToScheduleById(deepLink.scheduleId, deepLink.isInstruction) }
      DeepLinkData.ProfileScreen -> selectProfile()
      is DeepLinkData.UserDocuments -> {
        // Document links are passed to HomeActivityViewModel rather than navigated here.
        viewModel.uiAction(HomeAction.DocumentDeeplink(deepLink.documentGroup))
      }
      is DeepLinkData.TransferList -> {
        // The stack cleared is the one current before switching. For example, with settings pushed
        // on the profile tab, the profile stack is reset to its root and the transfer list goes on
        // top. From the chat tab, chat is reset instead and the profile stack keeps its contents.
        val navController = fragNavController!!
        navController.clearStack(navController.currentStackIndex, navController.defaultTransactionOptions)
        selectProfile()
        fragNavController?.pushFragment(
          TransferListFragment()
            .also {
              // Arguments are set only when a deduction id is present; otherwise the fragment is
              // pushed without arguments.
              deepLink.deductionId?.let { id ->
                it.arguments =
                  TransferListFragment.getArgs(true, id)
              }
            }
        )
      }
      is DeepLinkData.TransactionDetails -> {
        // The observer detaches after its first outcome, and only a Success pushes the transaction
        // details.
        transactionsViewModel.transactionEmitter.observe(
          this,
          object : Observer<Outcome<TransactionModel>> {
            override fun onChanged(value: Outcome<TransactionModel>) {
              transactionsViewModel.transactionEmitter.removeObserver(this)
              if (value is Outcome.Success<TransactionModel>) {
                fragNavController?.pushFragment(
                  FragmentTransactionsDetails().apply {
                    arguments = FragmentTransactionsDetails.getArgs(value.data)
                  }
                )
              }
            }
          }
        )
        transactionsViewModel.getTransaction(deepLink.transactionId)
      }
      DeepLinkData.MyLocation -> {
        selectProfile()
        fragNavController?.pushFragment(MyLocationRootFragment())
      }
      DeepLinkData.MySpecs -> {
        selectProfile()
        fragNavController?.pushFragment((MySpecsFragment()))
      }
      DeepLinkData.Interview -> {
        selectProfile()
        fragNavController?.pushFragment((InterviewListFragment()))
      }
      DeepLinkData.Support -> fragNavController?.pushFragment(SupportFragment())
      DeepLinkData.PaymentData -> {
        selectProfile()
        fragNavController?.pushFragment(PaymentsDataRootFragment())
      }
      DeepLinkData.Rate -> goToMarket()
      is DeepLinkData.ExternalLink -> {
        // A URI that no installed app can open makes startActivity throw; the exception is
        // reported instead of crashing.
        try {
          val intent = Intent(Intent.ACTION_VIEW)
          intent.data = Uri.parse(deepLink.link)
          startActivity(intent)
        } catch (e: Exception) {
          e.reportToFirebase()
        }
      }
      is DeepLinkData.RedirectLink -> {
        // Resolution is asynchronous. The result comes back through the redirectDataEmitter
        // observer set in onCreate, then goes to parseRedirectQueryResult.
        utilsViewModel.queryRedirectData(deepLink.link)
      }
      is DeepLinkData.Onboarding -> {
        fragNavController?.pushFragment((OnBoardingFragment()))
      }
      is DeepLinkData.CheckUpdate -> {
        // Release data that fails to parse yields null, and no update prompt is shown.
        MindboxUpdateJsonData.parse(deepLink.releaseData)?.let { data ->
          checkUpdateFromMinxboxAndShow(data)
        }
      }

      is DeepLinkData.Referral -> {
        selectProfile()
        // Without a stored referral URL only the profile tab is selected.
        userDataHolder.userProfile?.referralUrl?.let {
          fragNavController?.pushFragment(
            ReferralFragment.newInstance(it)
          )
        }
      }
    }
  }

  /**
   * Matches the exact class only, so subclasses are not found, and returns the first match among
   * the manager's top-level fragments.
   */
  fun findFragmentByClass(clazz: Class<out Fragment>): Fragment? =
    supportFragmentManager.fragments
      .firstOrNull { it.javaClass == clazz }

  /**
   * Returns the first top-level BaseFragment that is not hidden; fragments of other types are
   * skipped.
   */
  private fun getCurrentFragment(): Fragment? {
    return supportFragmentManager.fragments
      .firstOrNull { it is BaseFragment && !it.isHidden }
  }

  /**
   * Must equal the size of tabIds and the number of indexes getRootFragment handles.
   */
  override fun getNumberOfRootFragments(): Int = 5

  /**
   * Logged out, the map stays a real HomeFragment and every other tab gets a login prompt of its
   * own type. Since roots are built when the controller is set up, a login changes them only after
   * setupBottomNavigationBar runs again.
   */
  override fun getRootFragment(index: Int): Fragment {
    return if (userDataHolder.hasProfile()) {
      when (index) {
        0 -> HomeFragment()
        1 -> FavoriteRootFragment()
        2 -> ChatListFragment()
        3 -> ScheduleRootFragment()
        4 -> ProfileRootFragment()
        else -> throw IllegalArgumentException("Not implemented root fragment for $index")
      }
    } else {
      when (index) {
        0 -> HomeFragment()
        1 -> YouShouldLoginFirst.newInstance(YouShouldLoginFirst.StubLoginType.FAV)
        2 -> YouShouldLoginFirst.newInstance(YouShouldLoginFirst.StubLoginType.CHAT)
        3 -> YouShouldLoginFirst.newInstance(YouShouldLoginFirst.StubLoginType.SCHEDULE)
        4 -> YouShouldLoginFirst.newInstance(YouShouldLoginFirst.StubLoginType.PROFILE)
        else -> throw IllegalArgumentException("Not implemented root fragment for $index")
      }
    }
  }

  /**
   * Slides the bar down by its measured height over 200 ms; for example, a bar 150 px tall ends at
   * translationY 150. The animation is skipped only when the bar is already moved and not shown.
   */
  fun hideBottomBar() {
    val bottomBar = binding.bottomBar
    if (bottomBar.translationY == 0f || bottomBar.isShown) {
      bottomBar
        .animate()
        .translationY(bottomBar.measuredHeight.toFloat())
        .setDuration(200)
        .setListener(HideBottomBarAnimatorListener(bottomBar))
        .start()
    }
  }

  fun isGeoStateWasRequested(): Boolean {
    return isGeoStateWasRequested
  }

  /**
   * Accepts RESULT_OK, or RESULT_CANCELED when a profile now exists. The bar is reset to its
   * resting position, and the stacks are rebuilt with null state, which also selects the map tab.
   */
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    val cancelledSuccessLogin = resultCode == Activity.RESULT_CANCELED && userDataHolder.hasProfile()
    if (requestCode == loginRequestCode && (resultCode == Activity.RESULT_OK || cancelledSuccessLogin)) {
      binding.bottomBar.translationY = 0f
      binding.bottomBar.show()
      data?.getParcelableExtraIntent(
        "b_key",
        LoginRedirectBackData::class.java
      )
      setupBottomNavigationBar(null)
    }
  }

  /**
   * The visible fragment gets the first chance to consume back. If it doesn't, one fragment is
   * popped from the current stack, and only when the controller reports nothing popped does the
   * default back handling run.
   */
  override fun onBackPressed() {
    val currentFragment = getCurrentFragment()
    if (currentFragment == null || currentFragment !is IFragmentBackButtonPressAware ||
      !currentFragment.handleBackPress()
    ) {
      val navController = fragNavController!!
      if (!navController.popFragments(1, navController.defaultTransactionOptions)) {
        super.onBackPressed()
      }
    }
  }

  @SuppressLint("SetJavaScriptEnabled")
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityHomeBinding.inflate(layoutInflater)
    setContentView(binding.root)

    val s = "Hello, Android ${Build.VERSION.SDK_INT} false release"
    Timber.d("HTTP SPR some $s")
    initYandexMap()

    // Must run before setupBottomNavigationBar, because root selection and isLoggedIn read
    // hasProfile.
    if (credentials.isLoggedIn) {
      preferences.getUser()?.let {
        userDataHolder.setUserProfile(it)
      }
    }

    setupBottomNavigationBar(savedInstanceState)
    // With recursive set to false, the callbacks fire only for fragments directly in
    // supportFragmentManager, not for child fragments.
    supportFragmentManager.registerFragmentLifecycleCallbacks(PhotoCaptureNavHost(), false)
    // Registered before any intent is parsed, so redirect results started by a RedirectLink in the
    // launch intent have an observer.
    utilsViewModel.redirectDataEmitter.observe(this) { outcome ->
      if (outcome is Outcome.Success) {
        parseRedirectQueryResult(outcome.data.redirectUrl)
      }
    }

    // The early return also skips the permission prompt, the login observer, the view-model
    // subscription and the delayed bar check below.
    if (preferences.getToken().isEmpty() || preferences.getUser() == null) {
      openLogin(intent)
      return
    } else {
      parseIntent(convertIntentToSuitableBundle(intent))

      // The runtime notification permission exists only from API 33. If the system advises a
      // rationale, a dialog offers opting out, which clears the allow flag, or requesting. If the
      // permission is simply missing, it is requested directly; both branches need the allow flag
      // still set.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        val allowPushMessage = preferences.postNotificationPermissionMessageAllowed
        if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS) &&
          allowPushMessage
        ) {
          CustomDialogCreator.makeDialog(
            this,
            getString(2131952700),
            getString(2131952128),
            CustomDialogCreator.ButtonData(
              getString(2131952271),
              onClick = { preferences.postNotificationPermissionMessageAllowed = false; it.dismiss() }
            ),
            CustomDialogCreator.ButtonData(
              getString(2131952008),
              onClick = {
                it.dismiss(); requestPermissions(
                arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                POST_NOTIFICATIONS_REQUEST_CODE
              )
              }
            ),
            null,
            getString(2131951888)
          ).show()
        } else if (!EasyPermissions.hasPermissions(this, Manifest.permission.POST_NOTIFICATIONS) &&
          allowPushMessage
        ) {
          requestPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS), POST_NOTIFICATIONS_REQUEST_CODE)
        }
      }
    }

    // Attached before loginIfCan so its result is seen. Unaccepted legal documents are pushed
    // unless the activity was opened from a notification, a flag that getMindboxIntent sets.
    homeRegistrantViewModel.loggingInEmitter.observe(this) { outcome ->
      if (outcome is Outcome.Success) {
        val unacceptedLegals = userDataHolder.getUnacceptedLegals()
        if (unacceptedLegals.isNotEmpty()) {
          val extras = intent.extras
          if (extras == null || !extras.getBoolean(KEY_IS_OPEN_FROM_NOTIFICATION, false)) {
            fragNavController!!.pushFragment(
              LegalNewDocumentsFragment().apply {
                arguments = LegalNewDocumentsFragment.getArguments(unacceptedLegals)
              }
            )
          }
        }
      }
    }

    viewModel.observe(this, state = ::handleState, sideEffect = ::handleSideEffect)
    homeRegistrantViewModel.loginIfCan()

    // Runs once, 300 ms after creation, and hides the bar only if a ProfileSettingsFragment is
    // attached by then.
    Handler(Looper.getMainLooper()).postDelayed(
      {
        if (findFragmentByClass(ProfileSettingsFragment::class.java) != null) {
          hideBottomBar()
        }
      },
      300
    )
  }

  /**
   * Uses the same login gate as onCreate. setIntent is not called, so `intent` elsewhere, such as
   * in the legal-documents observer, still returns the original launch intent.
   */
  override fun onNewIntent(intent: Intent) {
    super.onNewIntent(intent)
    if (preferences.getUser() == null || preferences.getToken().isEmpty()) {
      openLogin(intent)
    } else {
      parseIntent(convertIntentToSuitableBundle(intent))
    }
  }

  override fun onResume() {
    super.onResume()
    viewModel.uiAction(HomeAction.OnResume)
    checkUpdateAvailability()
    // Besides checking on every resume, registers a callback so a later remote-config update
    // triggers the check again.
    RemoteConfigFieldsHolder.setAppUpdateCallback { checkUpdateAvailability() }
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    // The saved stacks come back through initialize(savedInstanceState) in
    // setupBottomNavigationBar.
    fragNavController!!.onSaveInstanceState(outState)
  }

  /**
   * The data loader service is bound only while started and only when logged in, with
   * BIND_AUTO_CREATE creating it if needed. Registration and binding errors are swallowed.
   */
  override fun onStart() {
    super.onStart()
    try {
      LocalBroadcastManager.getInstance(this)
        .registerReceiver(broadcastReceiver, IntentFilter(KEY_LOGOUT))
    } catch (ignore: Throwable) {
    }
    try {
      if (credentials.isLoggedIn) {
        bindService(
          Intent(this, StartDataLoaderService::class.java), serviceConnection, BIND_AUTO_CREATE
        )
      }
    } catch (ignore: Throwable) {
    }
  }

  override fun onStop() {
    try {
      // unbindService throws when nothing was bound, for instance when logged out at onStart; the
      // catch absorbs that.
      unbindService(serviceConnection)
    } catch (ignore: Throwable) {
    }
    try {
      LocalBroadcastManager.getInstance(this)
        .unregisterReceiver(broadcastReceiver)
    } catch (ignore: Throwable) {
    }
    // Clears the job mini-card state each time the activity stops.
    jobMapViewModel.changeMiniCardState(false)
    super.onStop()
  }

  fun redirectToLogin() {
    // Forwards the intent the activity was started with, not the latest one from onNewIntent.
    openLogin(intent)
  }

  /**
   * Both callbacks are empty; the connection serves only to keep the service bound between onStart
   * and onStop.
   */
  private val serviceConnection = object : ServiceConnection {
    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
    }

    override fun onServiceDisconnected(name: ComponentName?) {
    }
  }

  /**
   * Removes the fragment straight through the FragmentManager, outside FragNav's stacks. commit()
   * runs asynchronously and throws if called after state has been saved.
   */
  fun removeFragment(fragment: Fragment) {
    val transaction = supportFragmentManager.beginTransaction()
    transaction.remove(fragment)
    transaction.commit()
  }

  /**
   * Setting selectedItemId fires the bar's listener, so onTabChanged performs the stack switch.
   */
  fun selectBottomBar(@IdRes id: Int) {
    binding.bottomBar.selectedItemId = id
  }

  fun selectChat() {
    binding.bottomBar.selectedItemId = R.id.menu_chat
  }

  fun selectFavorite() {
    binding.bottomBar.selectedItemId = R.id.menu_favorite
  }

  fun selectHome() {
    binding.bottomBar.selectedItemId = R.id.menu_home
  }

  fun selectProfile() {
    binding.bottomBar.selectedItemId = R.id.menu_profile
  }

  fun selectSchedule() {
    binding.bottomBar.selectedItemId = R.id.menu_schedule
  }

  fun setGeoStateWasRequested(geoState: Boolean) {
    isGeoStateWasRequested = geoState
  }

  /**
   * Mirrors hideBottomBar: the bar slides back to 0 over 200 ms unless it is already in place and
   * shown.
   */
  fun showBottomBar() {
    val bottomBar = binding.bottomBar
    if (bottomBar.translationY != 0f || !bottomBar.isShown) {
      bottomBar
        .animate()
        .translationY(0f)
        .setDuration(200)
        .setListener(ShowBottomBarAnimatorListener(bottomBar))
        .start()
    }
  }

  /**
   * While a dialog is showing, repeated calls do nothing; after it is dismissed, the next call
   * builds a new one with the given retry callback.
   */
  fun showNoInternetConnectionDialog(onRepeat: (DialogInterface) -> Unit) {
    if (internetConnectionDialog == null || internetConnectionDialog?.isShowing == false) {
      internetConnectionDialog =
        CustomDialogCreator.makeNoInternetConnection(this, onRepeat)
    }
  }

  companion object {
    /**
     * The same key carries the data URI from openLogin and is read back in parseIntent when the
     * intent has no data.
     */
    const val KEY_BUNDLE_URI = "fhomeuri"
    private const val KEY_MINDBOX_DATA = "mbx"
    const val KEY_IS_OPEN_FROM_NOTIFICATION = "is_open_from_notification"
    const val KEY_USER_DATA_UPDATAED = "user_data_updated"
    const val POST_NOTIFICATIONS_REQUEST_CODE = 1002
    const val KEY_CHAT_NOTIFICATION_PENDING_INTENT = 1023
    /**
     * Action name for logoutIntent; it must be sent through LocalBroadcastManager, because that is
     * where the receiver is registered.
     */
    private const val KEY_LOGOUT = "should_log_out"

    fun logoutIntent() = Intent(KEY_LOGOUT)

    /**
     * With null data only the notification flag is set, so parseIntent takes the URI path and
     * finds nothing, while legal documents are still not pushed.
     */
    fun getMindboxIntent(context: Context, data: MindboxData?): Intent {
      val intent = Intent(context, HomeActivity::class.java)
      data?.let { intent.putExtra(KEY_MINDBOX_DATA, it) }
      intent.putExtra(KEY_IS_OPEN_FROM_NOTIFICATION, true)
      return intent
    }
  }

  /**
   * Extras are copied, and the data URI is passed both as data and under KEY_BUNDLE_URI. This
   * activity then finishes, so the login screen replaces it.
   */
  private fun openLogin(intent: Intent?) {
    val activityIntent = Intent(this, LoginRootActivity::class.java)
    intent?.extras?.let(activityIntent::putExtras)
    activityIntent.putExtra(KEY_BUNDLE_URI, intent?.data)
    activityIntent.data = intent?.data
    startActivity(activityIntent)
    finish()
  }

  /**
   * Waits 500 ms after the map tab is selected before looking up HomeFragment; if no resumed
   * HomeFragment exists by then, the move is dropped.
   */
  private fun openMapByCoords(coords: cyvizo.worker.clustering.core.LatLng) {
    Handler(Looper.getMainLooper()).postDelayed(
      {
        val fragment = supportFragmentManager.fragments
          .filterIsInstance<HomeFragment>()
          .firstOrNull()
        if (fragment != null && fragment.isResumed) {
          fragment.moveTo(coords)
        }
      },
      500
    )
  }

  private fun openMapByRadius(radiusInKm: Double, tab: ActiveHomeTab) {
    // Dispatchers.Main queues the block instead of running it inline, so the lookup happens after
    // deepLinkAction returns. The coroutine is cancelled with the activity.
    lifecycleScope.launch(Dispatchers.Main) {
      supportFragmentManager.fragments
        .filterIsInstance<HomeFragment>()
        .firstOrNull()?.also {
          if (it.isResumed) {
            it.openTab(tab)
            it.applyRadius(radiusInKm)
          }
        }
    }
  }

  /**
   * Runs the same deferred lookup as openMapByRadius. The recommended dialog appears only the
   * first time a link with isRecommended true arrives, and that marks it shown. Every other case,
   * including all links with isRecommended false, sends RecommendedDeeplink and refreshes the
   * filters.
   */
  private fun openMapByRecommended(isRecommended: Boolean, tab: ActiveHomeTab) {
    lifecycleScope.launch(Dispatchers.Main) {
      supportFragmentManager.fragments
        .filterIsInstance<HomeFragment>()
        .firstOrNull()?.also {
          if (it.isResumed) {
            it.openTab(tab)
            if (!preferences.isRecommendedJobsShown() && isRecommended) {
              it.showRecommendedDialog()
              preferences.setRecommendedJobsShown()
            } else {
              viewModel.uiAction(HomeAction.RecommendedDeeplink(isRecommended))
              it.filtersChanged()
            }
          }
        }
    }
  }
}
