/*
 * Hosts the home screen's map and list tabs in a view pager and turns search text, fast filters,
 * map moves, radius changes and fragment results into job requests on the activity-scoped
 * JobMapViewModel. changeStrategy decides where the map camera goes: it weighs geolocation
 * permission, GPS state, profile location and the saved city, then hands a strategy to
 * MapViewModel. The mapMoved flag stops later unforced calls from overriding a camera that was
 * already placed. HomeViewModel's Orbit state renders the fast filters, and its side effects drive
 * navigation, dialogs and filtered requests. requestJobs keeps the last coordinates and radius, so
 * calls that pass none reuse them.
 */
package cyvizo.worker.ui.home.map

import app.analytics.events.SwitchMapListEvent
import app.analytics.events.ViewListReport
import app.analytics.events.ViewMapReport
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.SparseArray
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import java.util.Date
import cyvizo.worker.AppPreferences
import cyvizo.worker.R
import cyvizo.worker.TheApplication
import cyvizo.worker.UserDataHolder
import cyvizo.worker.clustering.core.LatLng
import cyvizo.worker.data.core.network.client.UrlProvider
import cyvizo.worker.data.location.AppLatLng
import cyvizo.worker.data.location.ApplicationLocationManager
import cyvizo.worker.databinding.FragmentHomeBinding
import cyvizo.worker.databinding.ViewFilledTabBinding
import cyvizo.worker.metrica.MetricaReporter
import cyvizo.worker.ui.base.BaseGeolocationFragment
import cyvizo.worker.ui.common.HorizontalItemOffsetDecoration
import cyvizo.worker.ui.common.dialog.CustomDialogCreator
import cyvizo.worker.ui.common.models.Outcome
import cyvizo.worker.ui.home.HomeActivity
import cyvizo.worker.ui.home.cities.CitiesPickFragment
import cyvizo.worker.ui.home.lmk.LmkBottomMainDialogFragment
import cyvizo.worker.ui.home.map.adapter.FastFiltersAdapter
import cyvizo.worker.ui.home.map.adapter.HomeChildAdapter
import cyvizo.worker.ui.home.map.child.HomeMapSubFragment
import cyvizo.worker.ui.home.map.models.ActiveHomeTab
import cyvizo.worker.ui.home.map.models.HomeIntent
import cyvizo.worker.ui.home.map.models.HomeSideEffect
import cyvizo.worker.ui.home.map.models.HomeState
import cyvizo.worker.ui.home.map.models.LocationModel
import cyvizo.worker.ui.home.map.models.MapCameraStrategy
import cyvizo.worker.ui.legal.BaseLegalFragment
import cyvizo.worker.ui.view.ViewFilledTabManager
import cyvizo.worker.utils.extensions.dp
import cyvizo.worker.utils.extensions.getSerializableModel
import cyvizo.worker.utils.extensions.hideKeyboard
import cyvizo.worker.utils.extensions.isGpsOrAGpsEnabled
import cyvizo.worker.utils.extensions.layoutInflater
import cyvizo.worker.utils.extensions.onDone
import cyvizo.worker.utils.extensions.toJobSourceEvent
import cyvizo.worker.viewmodel.LmkViewModel
import cyvizo.worker.viewmodel.MapViewModel
import cyvizo.worker.viewmodel.home.CitiesViewModel
import cyvizo.worker.viewmodel.jobs.JobMapViewModel
import cyvizo.worker.viewmodel.jobs.ReserveViewModel
import cyvizo.worker.viewmodel.profile.MyLocationViewModel
import cyvizo.worker.viewmodel.profile.ProfileViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import org.orbitmvi.orbit.viewmodel.observe

/**
 * isRoot returns true. The permission and GPS callbacks overridden below all re-run changeStrategy
 * with forced = true, because a changed permission state can select a different camera strategy.
 */
open class HomeFragment : BaseGeolocationFragment(R.layout.fragment_home), KoinComponent {

    /**
     * Set in onViewCreated. moveToUserLocation and the not-found dialog cast item 0 to
     * HomeMapSubFragment, so those calls do nothing while the adapter is null or item 0 is another
     * type.
     */
    private var adapter: HomeChildAdapter? = null
    /**
     * Assigned in onViewCreated. requestJobs reads the search text from it as a default argument,
     * so calling requestJobs before the view exists throws.
     */
    private lateinit var binding: FragmentHomeBinding
    private var fastFiltersAdapter: FastFiltersAdapter? = null

    /**
     * Scoped to this fragment, while the view models below are activity-scoped and shared with
     * other fragments of the same activity.
     */
    private val homeViewModel: HomeViewModel by viewModel()

    private val viewModel: JobMapViewModel by activityViewModel()
    private val reserveViewModel: ReserveViewModel by activityViewModel()
    private val cityViewModel: CitiesViewModel by activityViewModel()
    private val profileViewModel: ProfileViewModel by activityViewModel()
    private val lmkVM: LmkViewModel by activityViewModel()
    private val userLocationVM: MyLocationViewModel by activityViewModel()
    private val mapViewModel: MapViewModel by activityViewModel()
    private val userDataHolder: UserDataHolder by inject()

    private val preferences: AppPreferences by inject()

    /**
     * Keyed by pager position. The tab view factory reuses a cached manager for a position, and
     * the page listener activates the entry whose key matches the selected page.
     */
    private val listOfTabViews: SparseArray<ViewFilledTabManager> = SparseArray()

    /**
     * Remembered between requests because most callers pass no coordinates. Stays null until a
     * caller supplies both lat and lon.
     */
    private var latestRequestCoordinates: LatLng? = null
    /**
     * Radius in meters sent with every request. It stays at 10000 until a caller passes a radius;
     * for example, applyRadius(5.0) stores 5000.0.
     */
    private var latestRequestZoomMeters = 10000.0

    /**
     * Read from preferences when the fragment is constructed. setCurrentState writes it back
     * whenever a tab is opened.
     */
    private var currentState = preferences.activeHomeTab

    /**
     * One-shot flags for this fragment instance: permission is requested at most once, and the
     * city picker is pushed at most once, by changeStrategy.
     */
    private var isGeoLocationWasRequested = false
    private var isCitiesOpened = false

    // latest known user geolocation
    private var latestLatLng: AppLatLng? = null

    // once the map was moved, changeStrategy moves it again only when forced
    private var mapMoved = false

    /**
     * Picks the camera target 500 ms later on the main thread. The checks in the when block are
     * tried in order and the first match wins. For example, with permission granted, GPS on and no
     * fix yet, the result is null and the map stays put until onGeoLocationChanged calls again.
     * With permission permanently denied, no profile location and no saved city, the first call
     * pushes CitiesPickFragment and a later call yields Unknown.
     */
    private fun changeStrategy(forced: Boolean) {

        Handler(Looper.getMainLooper()).postDelayed({

            //user should not worry when he change tabs
            if (forced.not() && mapMoved) {
                return@postDelayed
            }

            // The block runs after a delay, so the fragment may have been removed in the meantime.
            // Calls such as requireContext below would then fail.
            if (isAdded.not()) {
                return@postDelayed
            }

            val isGrantedGeolocation = hasGeolocationPermissions(false)
            val isGeolocationPermanentlyDenied = preferences.isGeoPermissionsPermanentlyDenied()
            // get location from data holders: custom location on map, on profile or current user geoposition
            val customLocation = preferences.city
            val profileLocation = userDataHolder.userProfile?.location

            // Refreshes the fix from ApplicationLocationManager. It may still be null, which leads
            // to the waiting branch.
            if (isGrantedGeolocation) {
                TheApplication.instance.onGeoLocationPermissionsStatusChanged(true)
                latestLatLng = ApplicationLocationManager.lastKnownLocation
            }

            val strategy: MapCameraStrategy? = when {

                // user granted location and we have fresh location
                isGrantedGeolocation && latestLatLng != null ->
                    MapCameraStrategy.UserLocation(latestLatLng!!)

                // geolocation is not granted, ask for it if it was never requested
                !isGrantedGeolocation && !isGeolocationPermanentlyDenied && !isGeoLocationWasRequested -> {
                    isGeoLocationWasRequested = true
                    requestGeolocationPermissions(false)
                    null
                }

                // geolocation is granted but GPS is off: ask once to turn it on
                isGrantedGeolocation && !requireContext().isGpsOrAGpsEnabled() && !(requireActivity() as HomeActivity).isGeoStateWasRequested() -> {
                    (requireActivity() as HomeActivity).setGeoStateWasRequested(true)
                    // GPS turn on request
                    showGeoServiceDisabledDialog(requireActivity())
                    null
                }

                // we have some acess to user geolocation. Let's wait when we get his position!
                isGrantedGeolocation && requireContext().isGpsOrAGpsEnabled() && latestLatLng == null -> null

                // location is set in the user profile
                profileLocation != null ->
                    MapCameraStrategy.ProfileLocation(profileLocation)

                // user manually change city (from profile or any other sources)
                customLocation != null ->
                    MapCameraStrategy.CustomLocationCity(customLocation)

                // no location at all: let the user choose a city from the list
                isCitiesOpened.not() -> {
                    isCitiesOpened = true
                    navigator()
                        .pushFragment(CitiesPickFragment())
                    null
                }

                else ->
                    MapCameraStrategy.Unknown
            }

            // these strategies should be applied to the map
            strategy?.let {
                // Set before the move, so later unforced calls (tab reshow, later fixes) keep this
                // camera. Unknown also counts as a move.
                mapMoved = true
                mapViewModel.setLocation(it.model)
            }
        }, 500)
    }

    /**
     * backFromHome is true when lmkVM.lmkVM emits and false on view creation. On the first ever
     * view creation it only records that the map was shown; on later ones it shows the sheet. Once
     * showLmk's dismiss observer sets the lmk-shown flag, nothing is shown again.
     */
    private fun checkLmkAndShow(backFromHome: Boolean) {
        // don't show lmk if it was already shown
        if (preferences.isLmkShown()) return
        if (backFromHome) {
            showLmk()
        }
        // first time the map is shown: only remember it
        else if (!preferences.isMapShown) {
            preferences.setMapShown()
        }
        // the map was already shown before
        else {
            showLmk()
        }
    }

    /**
     * Each Orbit side effect from HomeViewModel is turned into a UI action.
     */
    private fun handleSideEffect(intent: HomeSideEffect) {
        when (intent) {
            is HomeSideEffect.Navigation -> {
                hideKeyboard()
                navigator().pushFragment(intent.destination)
            }
            is HomeSideEffect.SetMapLocation -> mapViewModel.setLocation(intent.location)
            is HomeSideEffect.ShowDateFilterIsActiveDialog -> {
                CustomDialogCreator.makeDialog(
                    requireContext(),
                    getString(R.string.dialog_title_warning),
                    getString(R.string.dialog_text_date_filter_is_enabled, intent.dateString),
                    CustomDialogCreator.ButtonData(getString(R.string.action_confirm)) { dialog ->
                        homeViewModel.uiAction(HomeIntent.DialogApplyDateFilterButtonPressed)
                        dialog.dismiss()
                    },
                    CustomDialogCreator.ButtonData(getString(R.string.action_cancel)) { dialog ->
                        dialog.dismiss()
                        requireActivity().onBackPressed()
                    }
                )
            }
            is HomeSideEffect.ShowError -> showError(intent.throwable, repeatView = binding.edtHomeSearch)
            is HomeSideEffect.ShowBottomSheet -> {
                intent.bottomSheet.show(requireActivity().supportFragmentManager, "CSD")
            }
            // Uses every requestJobs default: the current search text, the stored coordinates and
            // radius, and currentState.
            HomeSideEffect.FilteredJobRequest -> requestJobs()
        }
    }

    /**
     * Only the fast filter list is taken from the state; other state fields are not rendered here.
     */
    private fun handleState(intent: HomeState) {
        fastFiltersAdapter?.submitList(intent.fastFilters)
    }

    /**
     * A null lat, lon or radius keeps the stored value, and coordinates are stored only when both
     * lat and lon are given. For example, requestJobs(10.0, 20.0) followed by requestJobs() sends
     * (10.0, 20.0) with 10000.0 both times. The query is read from the search field at call time.
     */
    private fun requestJobs(
        lat: Double? = null,
        lon: Double? = null,
        radius: Double? = null,
        query: String = binding.edtHomeSearch.text.toString(),
        isRefresh: Boolean = false,
        state: ActiveHomeTab = currentState
    ) {
        if (lat != null && lon != null) {
            latestRequestCoordinates = LatLng(lat, lon)
        }
        if (radius != null) {
            latestRequestZoomMeters = radius
        }

        // filters are from lates values
        viewModel.requestJobs(
            latestRequestCoordinates?.lat,
            latestRequestCoordinates?.lon,
            latestRequestZoomMeters,
            query,
            isRefresh,
            state
        )
    }

    fun requestJobsFromList(isRefresh: Boolean = false) {
        // Passes FromList as the state without changing currentState or the open tab.
        requestJobs(isRefresh = isRefresh, state = ActiveHomeTab.FromList)
    }

    /**
     * Sends a request only when the tab actually changes. It always opens the tab and persists it,
     * so restoring the already-stored tab in onViewCreated sends no request.
     */
    private fun setCurrentState(value: ActiveHomeTab) {
        if (currentState != value) {
            currentState = value
            requestJobs()
        }
        openTab(value)
        preferences.activeHomeTab = value
    }

    private fun setupFastFilters() {
        // Tapping a filter collapses the mini card and forwards the filter, together with the
        // current tab, to HomeViewModel.
        fastFiltersAdapter = FastFiltersAdapter { fastFilter ->
            // minimize mini job card if we tap any filter
            viewModel.changeMiniCardState(false)
            // send filter to state machine and filter jobs
            homeViewModel.uiAction(HomeIntent.FastFilterButtonPressed(fastFilter, currentState))
        }

        binding.rvHomeFiltersContainer.apply {
            addItemDecoration(HorizontalItemOffsetDecoration(4.dp, 16.dp, 16.dp))
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter = fastFiltersAdapter
        }
    }

    private fun showLmk() {
        // Observers are bound to the view lifecycle before the sheet is shown, so the sheet's
        // outcomes navigate to the matching legal page.
        lmkVM.onMoscow.observe(viewLifecycleOwner) {
            requireActivity()
            navigator()
                .pushFragment(
                    BaseLegalFragment.newInstance(
                        UrlProvider.howToGetMedicalDocuments()
                    )
                )
        }
        lmkVM.onAnother.observe(viewLifecycleOwner) {
            navigator()
                .pushFragment(BaseLegalFragment.newInstance(UrlProvider.lmkForAnother))
        }
        lmkVM.onDismiss.observe(viewLifecycleOwner) {
            // Dismissing the sheet is what stops checkLmkAndShow from showing it again.
            preferences.setLmkShown()
        }

        LmkBottomMainDialogFragment().show(childFragmentManager, "lmk")
    }

    /**
     * Centers on the profile location, or on fixed coordinates when the profile has none. The map
     * receives kilometers and the request receives meters: 3.0 becomes 3000.0. The request passes
     * no coordinates, so jobs are fetched around the previously stored point, not locationToMove.
     */
    fun applyRadius(radiusInKm: Double) {

        val locationToMove =
            userDataHolder.userProfile?.location ?: LatLng(55.756079, 37.619766)

        mapMoved = true
        mapViewModel.setLocation(LocationModel.LocationByRadius(locationToMove, radiusInKm))
        requestJobs(radius = radiusInKm * 1000)
    }

    fun filtersChanged() {
        homeViewModel.uiAction(HomeIntent.FiltersChanged)
    }

    override fun getGeoLocationButtonText(): String =
        getString(R.string.home_location_request_permission_button)

    override fun getGeoLocationRationaleDescription(): String =
        getString(R.string.home_location_request_permission_dialog_title)

    override fun getGeoLocationRationaleTitle(): String =
        getString(R.string.home_location_request_permission_dialog_text)

    override fun isRoot(): Boolean = true

    fun moveTo(latLng: LatLng) {
        // Marks the map as moved so unforced changeStrategy calls do not pull the camera back.
        // Zoom is fixed at 10.
        mapMoved = true
        mapViewModel.setLocation(LocationModel.LocationByZoom(latLng, 10f, true))
    }

    /**
     * If item 0 is not a HomeMapSubFragment, nothing happens and mapMoved is unchanged.
     */
    fun moveToUserLocation() {
        (adapter?.getItem(0) as? HomeMapSubFragment)?.let { fragment ->
            mapMoved = true
            fragment.moveMapToUserPosition()
        }
    }

    override fun onDialogGeoPermissionsDismissed() {
        super.onDialogGeoPermissionsDismissed()
        changeStrategy(true)
    }

    override fun onDialogGeoServiceDismissed() {
        super.onDialogGeoServiceDismissed()
        changeStrategy(true)
    }

    /**
     * Only the first fix triggers a request (with the stored radius), a profile location update
     * when the profile has none, and an unforced strategy check. Later fixes only update
     * latestLatLng.
     */
    override fun onGeoLocationChanged(latLng: AppLatLng) {
        super.onGeoLocationChanged(latLng)
        if (latestLatLng == null) {
            // first location fix: request jobs around it
            requestJobs(latLng.latitude, latLng.longitude)
            // profile has no location yet
            if (userDataHolder.userProfile?.location == null) {
                homeViewModel.uiAction(HomeIntent.AutoUpdateLocation(latLng))
            }
            changeStrategy(false)
        }
        latestLatLng = latLng
    }

    /**
     * When the fragment is shown again, filters are refreshed and the mini card is collapsed. The
     * unforced strategy check leaves an already moved map alone.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden.not()) {
            homeViewModel.uiAction(HomeIntent.FiltersChanged)
            viewModel.changeMiniCardState(false)
            changeStrategy(false)
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        super.onPermissionsDenied(requestCode, perms)
        changeStrategy(true)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        super.onPermissionsGranted(requestCode, perms)
        changeStrategy(true)
    }

    /**
     * Wires tabs, pager, search, filters, result listeners and emitters. The initial
     * setCurrentState runs before the second page listener is added, and changeStrategy(false)
     * runs after the observers are in place.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentHomeBinding.bind(view)

        if (userDataHolder.hasProfile()) {
            profileViewModel.getProfile()
        }

        lmkVM.lmkVM.observe(viewLifecycleOwner) {
            checkLmkAndShow(true)
        }

        val list = ActiveHomeTab.values()
            .sortedBy { it.position }
            .map { it.title }

        // Cached managers belong to a previous view, so they are dropped before the tab layout
        // builds new ones.
        listOfTabViews.clear()
        binding.homeTabLayout.setCustomTabView { container, position, _ ->
            val manager = if (listOfTabViews.indexOfKey(position) >= 0) {
                listOfTabViews[position]
            } else {
                ViewFilledTabManager(
                    requireContext(),
                    ViewFilledTabBinding.inflate(requireContext().layoutInflater(), container, false)
                )
                    .apply {
                        val title = list[position]
                        val secondColor = getContextCompatColor(2131100931)
                        setData(
                            title,
                            getContextCompatColor(2131099862),
                            secondColor
                        )
                        deactivate()
                        if (position == currentState.position) {
                            activate()
                        }
                        listOfTabViews.put(position, this)
                    }
            }
            manager.binding.root
        }

        // Keeps the tab highlight in sync: only the manager whose key equals the selected page is
        // active.
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(currentPosition: Int) {
                for (i in 0 until listOfTabViews.size()) {
                    val key = listOfTabViews.keyAt(i)
                    val tabManager = listOfTabViews.valueAt(i)
                    if (key == currentPosition) {
                        tabManager.activate()
                    } else {
                        tabManager.deactivate()
                    }
                }
            }
        })
        adapter = HomeChildAdapter(childFragmentManager)
        binding.viewPager.apply {
            offscreenPageLimit = 2
            // With swiping off, pages change only through the tab layout or openTab.
            swipeEnabled = false
            adapter = this@HomeFragment.adapter
        }
        binding.homeTabLayout.setViewPager(binding.viewPager)
        setCurrentState(preferences.activeHomeTab)
        // Added after the initial setCurrentState, so restoring the stored tab neither re-enters
        // here nor sends SwitchMapListEvent. An unknown position falls back to DEFAULT_TAB.
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                setCurrentState(ActiveHomeTab.values().firstOrNull { tab -> tab.position == position } ?: ActiveHomeTab.DEFAULT_TAB)
                MetricaReporter.sendReport(SwitchMapListEvent(currentState.toJobSourceEvent()))
            }
        })

        // no profile and no token: go to login
        if (userDataHolder.hasProfile().not() && preferences.getToken().isBlank()) {
            (requireActivity() as HomeActivity).redirectToLogin()
        }

        setupFastFilters()
        // hide keyboard on IME done
        binding.edtHomeSearch.onDone {
            hideKeyboard()
        }
        // request jobs on every query change
        binding.edtHomeSearch.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // empty
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
                // empty
            }

            override fun afterTextChanged(editable: Editable?) {
                requestJobs()
            }
        })
        // Gaining focus collapses the mini card, the same as tapping a fast filter.
        binding.edtHomeSearch.setOnFocusChangeListener { _, isWidgetFocused ->
            if (isWidgetFocused) viewModel.changeMiniCardState(false)
        }

        homeViewModel.observe(
            viewLifecycleOwner,
            state = ::handleState,
            sideEffect = ::handleSideEffect
        )

        // A result without a date is ignored; otherwise the date becomes a date filter in
        // HomeViewModel.
        setFragmentResultListener("SCHEDULE_PROPOSITION_FRAGMENT_RESULT_KEY") { _, bundle ->
            bundle.getSerializableModel("FRAGMENT_RESULT_DATE_KEY", Date::class.java)
                ?.let { homeViewModel.uiAction(HomeIntent.DateFilterFromSchedule(it)) }
        }

        setFragmentResultListener("KEY_RESULT_FILTER_ROOT") { _, args ->
            val isNewRequested = args.getBoolean("KEY_BUNDLE_FILTER_ROOT_IS_NEW", false)
            // Only a result flagged as new refreshes filters; a missing flag reads as false.
            if (isNewRequested) {
                homeViewModel.uiAction(HomeIntent.FiltersChanged)
            }
        }

        // user set new filter!
        setFragmentResultListener("KEY_RESULT_FILTER_ROOT") { _, args ->
            val isNewRequested = args.getBoolean("KEY_BUNDLE_FILTER_ROOT_IS_NEW", false)
            if (isNewRequested) {
                homeViewModel.uiAction(HomeIntent.FiltersChanged)
            }
        }

        // reload jobs after a job was taken
        reserveViewModel.takeOneJobEmitter.observe(viewLifecycleOwner) {
            if (it is Outcome.Success) {
                requestJobs(isRefresh = true)
            }
        }

        changeStrategy(forced = false)

        // user picked a city: move the map there
        cityViewModel.cityPickEmitter.observe(viewLifecycleOwner) { cityPick ->
            if (cityPick != null) {
                cityViewModel.dropCityPick()
                preferences.city = cityPick
                mapViewModel.setLocation(LocationModel.LocationByZoom(LatLng(cityPick.lat, cityPick.lon), cityPick.zoom.toFloat()))
                requestJobs(cityPick.lat, cityPick.lon)
            }
        }
        checkLmkAndShow(false)

        // On the not-found dialog, OK cancels recommendations, while "show other" zooms the map
        // out by one step when item 0 is the map sub-fragment.
        viewModel.recommendedJobsNotFoundEmitter.observe(viewLifecycleOwner) { notFound ->
            if (notFound) {
                CustomDialogCreator.makeDialog(
                    context = requireContext(),
                    title = getString(R.string.recomdialog_noresults_title),
                    message = getString(R.string.recomdialog_noresults_show2),
                    positiveButton = CustomDialogCreator.ButtonData(getString(R.string.dialog_button_ok)) { dialog ->
                        homeViewModel.uiAction(HomeIntent.DialogCancelRecommendedButtonPressed)
                        dialog.dismiss()
                    },
                    negativeButton = CustomDialogCreator.ButtonData(getString(R.string.button_show_other)) { dialog ->
                        dialog.dismiss()
                        (adapter?.getItem(0) as? HomeMapSubFragment)
                            ?.changeZoom(-1f)
                    }
                )
            }
        }

        // user saved a new location
        userLocationVM.saveLocationEmitter.observe(viewLifecycleOwner) {
            // The success data is cast to Boolean. The map moves to the profile location at zoom
            // 10 only during onboarding or when geolocation permission is missing.
            if (it is Outcome.Success) {
                val isInOnBoardingFlow = it.data as Boolean
                // move the map to the saved profile location
                if (isInOnBoardingFlow || !hasGeolocationPermissions()) {
                    userDataHolder.userProfile?.location?.let { latLng ->
                        mapViewModel.setLocation(LocationModel.LocationByZoom(latLng, 10f, true))
                    }
                }
            }
        }
    }

    /**
     * The view report is sent only if setting currentItem did not throw.
     */
    fun openTab(tab: ActiveHomeTab) {
        // failures while switching tabs are ignored
        try {
            binding.viewPager.currentItem = tab.position

            when (tab) {
                ActiveHomeTab.FromList -> MetricaReporter.sendReport(ViewListReport())
                ActiveHomeTab.FromMap -> MetricaReporter.sendReport(ViewMapReport())
            }
        } catch (e: Throwable) {
        }
    }

    fun requestJobFromMap(lat: Double, lon: Double, radius: Double) {
        // Stores the given coordinates and radius for later requests and tags the request with
        // FromMap.
        requestJobs(lat, lon, radius, state = ActiveHomeTab.FromMap)
    }

    fun showRecommendedDialog() {
        // The only button applies recommendations and moves to the user location. Any dismissal
        // sends the cancel action.
        CustomDialogCreator.makeDialog(
            context = requireContext(),
            title = getString(R.string.recomdialog_title),
            message = getString(R.string.recomdialog_text),
            positiveButton = CustomDialogCreator.ButtonData(getString(R.string.button_check)) { dialog ->
                homeViewModel.uiAction(HomeIntent.DialogApplyRecommendedButtonPressed)
                moveToUserLocation()
                dialog.dismiss()
            },
            negativeButton = null,
            onDismiss = {
                homeViewModel.uiAction(HomeIntent.DialogCancelRecommendedButtonPressed)
            }
        )
    }
}
