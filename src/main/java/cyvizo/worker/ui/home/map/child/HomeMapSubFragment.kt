/*
 * Shows jobs as clustered pins on a map and keeps those pins in step with the visible area. Each
 * camera change goes through onCameraPositionChanged. It passes the position to the cluster
 * manager and measures the visible radius. Then it either clears every pin when the view is too
 * wide, or asks the parent HomeFragment to load jobs around the view's centre. Loaded jobs come
 * back through jobViewModel.jobListLiveData, and handleResult swaps them into the grid algorithm
 * on a background thread while listOfObjects keeps the matching JobModels so pin taps can find
 * their job. A bottom sheet of mini cards, the user-location pin, the radius circle and camera
 * jumps are driven by tap listeners, geolocation callbacks, HomeMapSubViewModel state and
 * MapViewModel location events. binding, algorithm and clusterManager are lateinit and only set in
 * onCreateView and onViewCreated, so nothing that uses them may run earlier.
 */
package cyvizo.worker.ui.home.map.child

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.PointF
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.location.LocationServices
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar
import com.yandex.mapkit.Animation
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.geometry.BoundingBox
import com.yandex.mapkit.geometry.Circle
import com.yandex.mapkit.geometry.Geometry
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraListener
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.CameraUpdateReason
import com.yandex.mapkit.map.CircleMapObject
import com.yandex.mapkit.map.IconStyle
import com.yandex.mapkit.map.InputListener
import com.yandex.mapkit.map.Map
import com.yandex.mapkit.map.MapObject
import com.yandex.mapkit.map.MapObjectCollection
import com.yandex.mapkit.map.MapObjectTapListener
import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.mapkit.map.RotationType
import com.yandex.runtime.ui_view.ViewProvider
import app.analytics.events.JobListSource
import app.analytics.events.UseMapReport
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.LazyThreadSafetyMode
import cyvizo.worker.AppPreferences
import cyvizo.worker.CENTER_OF_MOSCOW_LAT
import cyvizo.worker.CENTER_OF_MOSCOW_LON
import cyvizo.worker.MAX_RADIUS_FOR_VISIBLE_JOBS
import cyvizo.worker.R
import cyvizo.worker.TheApplication
import cyvizo.worker.UserDataHolder
import cyvizo.worker.clustering.core.Cluster
import cyvizo.worker.clustering.core.LatLng
import cyvizo.worker.clustering.core.VisibleRect
import cyvizo.worker.clustering.core.algorithm.Algorithm
import cyvizo.worker.clustering.core.algorithm.DefaultAlgorithmParameter
import cyvizo.worker.clustering.core.algorithm.GridBasedAlgorithm
import cyvizo.worker.clustering.core.view.ClusterRenderer
import cyvizo.worker.clustering.yandex.YandexClusterManager
import cyvizo.worker.clustering.yandex.extention.toLatLng
import cyvizo.worker.clustering.yandex.extention.toPoint
import cyvizo.worker.clustering.yandex.view.ClusterPinProvider
import cyvizo.worker.clustering.yandex.view.TapListener
import cyvizo.worker.clustering.yandex.view.YandexClusterRenderer
import cyvizo.worker.clustering.yandex.view.YandexRenderConfig
import cyvizo.worker.data.location.AppLatLng
import cyvizo.worker.data.location.ApplicationLocationManager
import cyvizo.worker.databinding.FragmentHomeMapBinding
import cyvizo.worker.domain.models.job.JobModel
import cyvizo.worker.metrica.MetricaReporter
import cyvizo.worker.ui.base.BaseGeolocationFragment
import cyvizo.worker.ui.common.dialog.CustomDialogCreator
import cyvizo.worker.ui.common.models.Outcome
import cyvizo.worker.ui.home.HomeActivity
import cyvizo.worker.ui.home.jobs.JobsListBottomFragment
import cyvizo.worker.ui.home.map.HomeFragment
import cyvizo.worker.ui.home.map.adapter.HomeJobsListAdapter
import cyvizo.worker.ui.home.map.adapter.JobsListOnMapDecorator
import cyvizo.worker.ui.home.map.child.models.HomeMapSubAction
import cyvizo.worker.ui.home.map.child.models.HomeMapSubSideEffect
import cyvizo.worker.ui.home.map.child.models.HomeMapSubState
import cyvizo.worker.ui.home.map.models.LocationModel
import cyvizo.worker.ui.view.map.MyLocationPinView
import cyvizo.worker.utils.Link
import cyvizo.worker.utils.NightModeUtils
import cyvizo.worker.utils.extensions.computeCentroid
import cyvizo.worker.utils.extensions.distanceToInMeters
import cyvizo.worker.utils.extensions.getContextCompatColor
import cyvizo.worker.utils.extensions.hide
import cyvizo.worker.utils.extensions.makeSnackbarToUser
import cyvizo.worker.utils.extensions.setSingleClickListener
import cyvizo.worker.utils.extensions.setUiText
import cyvizo.worker.utils.extensions.show
import cyvizo.worker.utils.map.AppMapCluster
import cyvizo.worker.utils.map.AppMapClusterProvider
import cyvizo.worker.utils.map.AppMapPinProvider
import cyvizo.worker.utils.map.ClusterPayload
import cyvizo.worker.ui.view.map.ClusterSinglePinView
import cyvizo.worker.utils.map.PinUtils
import cyvizo.worker.utils.salary.JobSalaryHelper
import cyvizo.worker.utils.map.MapUtils
import cyvizo.worker.viewmodel.MapViewModel
import cyvizo.worker.viewmodel.filter.BookmarksViewModel
import cyvizo.worker.viewmodel.jobs.JobMapViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.orbitmvi.orbit.viewmodel.observe

/**
 * Serves as the listener for camera moves, map-object taps, cluster taps from the renderer and
 * plain map taps; all of them are registered on the same map during onViewCreated.
 */
class HomeMapSubFragment : BaseGeolocationFragment(R.layout.fragment_home_map),
    CameraListener,
    MapObjectTapListener,
    TapListener,
    InputListener {

    /**
     * Pending camera jump: set when moveToLatestAppLatLng throws, then checked in onViewCreated
     * and processMyLocation so the jump is retried once; each retry clears it first, so a success
     * fires only once.
     */
    private var shouldShowUserPosition: Boolean = false

    /**
     * Scoped to this fragment; the three view models below are activity-scoped, so any fragment of
     * the same activity that asks for them gets the same instances and shares their job list and
     * mini-card state.
     */
    private val viewModel: HomeMapSubViewModel by viewModel()
    private val jobViewModel: JobMapViewModel by activityViewModel()
    private val mapViewModel: MapViewModel by activityViewModel()
    private val bookmarksViewModel: BookmarksViewModel by activityViewModel()

    private lateinit var binding: FragmentHomeMapBinding

    private lateinit var clusterRenderer: ClusterRenderer<YandexRenderConfig>
    /**
     * Also used as the lock for every read or change of its items in findClusterForJobId and
     * handleResult, both of which run on IO threads.
     */
    private lateinit var algorithm: GridBasedAlgorithm

    private lateinit var clusterPinProvider: ClusterPinProvider

    /**
     * Starting parameters for the algorithm, built from the visible region at view creation.
     */
    private lateinit var parameter: DefaultAlgorithmParameter

    lateinit var clusterManager: YandexClusterManager
        private set

    /**
     * Read through binding on each access, so it is only usable between onCreateView and the
     * view's destruction.
     */
    private val map: Map
        get() = binding.mapView.mapWindow.map

    /**
     * The single radius-filter circle currently drawn; kept so it can be removed before a redraw
     * or when the filter is cleared.
     */
    private var radiusCircleOnMap: CircleMapObject? = null

    /**
     * The latest pin replacement started by handleResult; a new call cancels it before starting
     * its own.
     */
    var handleResultJob: Job? = null

    private val userDataHolder: UserDataHolder by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    private val preferences: AppPreferences by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    private val metrica: MetricaReporter by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    private var adapterMiniCard: HomeJobsListAdapter? = null
    private var myLocationPinView: MyLocationPinView? = null

    /**
     * Separate collection so that clearing it removes only the user-location pin and never the job
     * pins.
     */
    private lateinit var myPositionLayer: MapObjectCollection

    /**
     * Last state reported by the bottom-sheet callback; null until the sheet first changes state.
     * onMapTap reads it to decide whether to close the cards.
     */
    private var miniCardBSBehaviorState: Int? = null

    /**
     * Last position seen by onCameraPositionChanged.
     */
    private var cameraPosition: CameraPosition? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHomeMapBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // State and side effects are delivered only while the view lifecycle is active.
        viewModel.observe(
            viewLifecycleOwner,
            state = ::handleState,
            sideEffect = ::handleSideEffect
        )
        clusterPinProvider = AppMapPinProvider(requireContext())
        // This fragment is passed as the TapListener, so taps on rendered clusters arrive in
        // clusterTapped.
        clusterRenderer = YandexClusterRenderer(map, clusterPinProvider, YandexRenderConfig(), this)

        // The visible region is read once here; the rectangle and the 17 become the algorithm's
        // starting parameters.
        val visibleRegion = map.visibleRegion
        val visibleRect = VisibleRect(visibleRegion.topLeft.toLatLng(), visibleRegion.bottomRight.toLatLng())
        parameter = DefaultAlgorithmParameter(visibleRect, 17)
        algorithm = GridBasedAlgorithm(AppMapClusterProvider())

        // Must come after clusterRenderer, algorithm and parameter are set, because the manager is
        // built from all three.
        initClusterManager(map, algorithm)

        binding.cvFilteredRadius.btnReset.setSingleClickListener {
            viewModel.uiAction(HomeMapSubAction.ResetRadius)
        }

        // A new search drops both the cached jobs and the pins, so old results do not stay on the
        // map while the new list loads.
        jobViewModel.onSearchChangedLiveData.observe(viewLifecycleOwner) {
            listOfObjects.clear()
            clusterManager.clearItems()
        }
        // Successful lists are drawn only while the visible radius is within the limit; a list
        // that arrives after the user zoomed out too far is ignored, so the pins stay cleared.
        jobViewModel.jobListLiveData.observe(viewLifecycleOwner) { outcome ->
            if (outcome is Outcome.Success) {
                if (currentMapRadius <= MAX_RADIUS_FOR_VISIBLE_JOBS) {
                    handleResult(outcome.data.data)
                }
            } else if (outcome is Outcome.Failure) {
                showError(outcome.e, binding.imgGoToMyLocation)
            }
        }
        jobViewModel.loadingEmitter.observe(viewLifecycleOwner) { shouldShow ->
            if (shouldShow) binding.llContainerLoader.show() else binding.llContainerLoader.hide()
        }
        // The cluster is searched on an IO thread in the application scope. The renderer and
        // view-model update then run on Main, and nothing happens if no cluster holds that job id.
        jobViewModel.viewedPinCardEmitter.observe(viewLifecycleOwner) { (jobId, isViewed) ->
            TheApplication.instance.applicationScope.launch {
                val cluster = findClusterForJobId(jobId) ?: return@launch
                withContext(Dispatchers.Main) {
                    changeClusterViewed(cluster, isViewed)
                }
            }
        }

        // Layer for the user-location pin only; see myPositionLayer.
        myPositionLayer = map.mapObjects.addCollection()
        map.setMapStyle("[{\n   \n\n    \"stylers\": {\n     \n        \"saturation\": -1\n    }\n}]")
        // Night mode follows the stored app preference, not the system setting.
        val nightMode = NightModeUtils.getNightMode(preferences)
        map.setNightModeEnabled(nightMode)
        // The tap is reported first. Then permission, then the location service, then a known
        // location are checked in turn; with no location received yet the tap does nothing more.
        binding.imgGoToMyLocation.setSingleClickListener {
            MetricaReporter.sendReport(UseMapReport())
            if (hasGeolocationPermissions()) {
                if (!isGeoLocationServiceEnabled(requireContext())) {
                    showGeoServiceDisabledDialog(requireActivity())
                } else if (latestAppLatLng != null) {
                    moveMapToUserPosition()
                }
            } else {
                requestGeolocationPermissions()
            }
        }
        // Recentres on the midpoint of the visible corners at zoom 10, keeping the current azimuth
        // and tilt; this message is visible only while the view radius is over the limit.
        binding.llChangeZoomMessage.setOnClickListener {
            val centroidPoint = arrayListOf(
                map.visibleRegion.topLeft.toLatLng(),
                map.visibleRegion.bottomRight.toLatLng()
            ).computeCentroid()
            map.move(
                CameraPosition(
                    centroidPoint.toPoint(),
                    10f,
                    map.cameraPosition.azimuth,
                    map.cameraPosition.tilt
                ),
                Animation(Animation.Type.SMOOTH, 0.5f), null
            )
        }
        binding.txtZoomMessage.text = Link.composeLinksSpannableText(
            getString(R.string.map_filter_desc),
            "%",
            listOf(Link(getString(R.string.maps_periphery), getContextCompatColor(R.color.blue)))
        )
        map.addCameraListener(this)
        // Zoom-based and radius-based location requests go to the matching moveMap overload; any
        // other LocationModel is ignored here.
        mapViewModel.locationEmitter.observe(viewLifecycleOwner) { locationModel ->
            if (locationModel is LocationModel.LocationByZoom) {
                moveMap(locationModel)
            }
            if (locationModel is LocationModel.LocationByRadius) {
                moveMap(locationModel)
            }
        }
        // Retries a camera jump that failed earlier, once a location is known or permission is
        // missing (the fallback centre is then used).
        if (shouldShowUserPosition && (latestAppLatLng != null || !hasGeolocationPermissions())) {
            shouldShowUserPosition = false
            moveToLatestAppLatLng()
        }
        // Needs map, binding and the view models ready, so it runs last.
        setMiniCardBS()
    }

    /**
     * Moves at most once per mapMoved cycle. A forced request resets the flag and always moves; an
     * unforced request moves only if no earlier move set the flag. Example: after a radius move
     * sets mapMoved, an unforced zoom request is dropped, while a forced one recentres.
     */
    private fun moveMap(locationModel: LocationModel.LocationByZoom){
        if(locationModel.forced)
        mapMoved = false
        try {
            if (!mapMoved) {
                mapMoved = true
                map.move(
                    CameraPosition(
                        Point(locationModel.latLng.lat, locationModel.latLng.lon),
                        locationModel.zoom,
                        map.cameraPosition.azimuth,
                        map.cameraPosition.tilt
                    )
                )
            }
        } catch (e: Exception) { }
    }
    /**
     * Shared by both moveMap overloads; the radius overload always sets it, so it blocks later
     * unforced zoom requests.
     */
    private var mapMoved: Boolean = false
    /**
     * Fits the camera to a bounding box of radiusInKm around the point with a zero-length
     * animation, then tells the view model the filter changed.
     */
    private fun moveMap(locationModel: LocationModel.LocationByRadius){
        try {
            mapMoved = true
            val boundingBox = MapUtils.calculateBoundingBoxAtPoint(map,
                Point(locationModel.latLng.lat, locationModel.latLng.lon), locationModel.radiusInKm
            )
            val cameraPosition = map.cameraPosition(boundingBox)
            map.move(
                cameraPosition, Animation(Animation.Type.SMOOTH, 0.0f),null
            )
            viewModel.uiAction(HomeMapSubAction.FilterChanged)
        } catch (
            e: Exception
        ) {  }
    }

    /**
     * Keeps the target, azimuth and tilt and only shifts the zoom; for example diff 1.5 from zoom
     * 11 gives 12.5.
     */
    fun changeZoom(diff: Float) {
        try {
            map.move(
                CameraPosition(
                    map.cameraPosition.target,
                    map.cameraPosition.zoom + diff,
                    map.cameraPosition.azimuth,
                    map.cameraPosition.tilt
                )
            )
        } catch (e: Exception) { }
    }

    /**
     * Compares every pair, including each point with itself, which the inequality check skips. It
     * returns the pair farthest apart, or null with fewer than two distinct points. Example: A–B
     * 100 m, A–C 300 m, B–C 250 m gives (A, C, 300).
     */
    private fun findMaxDistancePoints(points: List<LatLng>): PointsDistance? {
        val distances = hashSetOf<PointsDistance>()
        for ((i, point1) in points.withIndex()) {
            for (point2 in points.subList(i, points.size)) {
                if (point1 != point2) {
                    distances.add(PointsDistance(point1, point2, point1.distanceToInMeters(point2)))
                }
            }
        }
        // Sorted ascending, so the last entry holds the largest distance.
        return if (distances.isNotEmpty()) {
            distances.sortedBy { it.distance }.lastOrNull()
        } else {
            null
        }
    }

    /**
     * The pin look changes first; the view model is told only when the cluster has a payload with
     * a non-null id.
     */
    fun changeClusterViewed(cluster: Cluster, isViewed: Boolean) {
        clusterManager.setViewedPin(cluster)
        cluster.payload()?.let {
            it.id?.let { it1 -> jobViewModel.markAsViewed(it1, isViewed) }
        }
    }

    /**
     * Removes any previous circle first, so at most one radius circle is on the map.
     */
    private fun drawRadiusCircle(circle: Circle) {
        radiusCircleOnMap?.let { map.mapObjects.remove(it) }
        val mapCircle = map.mapObjects.addCircle(
            circle
        )
        mapCircle.strokeWidth = 2f
        mapCircle.strokeColor = requireContext().getContextCompatColor(R.color.blue_main)
        mapCircle.fillColor = requireContext().getContextCompatColor(R.color.blue_main_opacity)
        radiusCircleOnMap = mapCircle
    }

    /**
     * Runs on IO while holding the algorithm lock. A multi-item cluster matches if any member has
     * the id, a single one matches by its own payload, and items that are not AppMapCluster never
     * match.
     */
    suspend fun findClusterForJobId(jobId: String): Cluster? {
        return withContext(Dispatchers.IO) {
            synchronized(algorithm) {
                algorithm.getItems().firstOrNull { item ->
                    if (item is AppMapCluster) {
                        if (item.items().size > 1) {
                            item.items().any { it.payload()?.id == jobId }
                        } else {
                            item.payload()?.id == jobId
                        }
                    } else {
                        false
                    }
                }
            }
        }
    }

    /**
     * A state with a circle draws it. A state without one removes the old circle and replays a
     * finished APPLICATION camera change, which re-measures the radius and may request jobs again.
     */
    fun handleState(state: HomeMapSubState): FragmentHomeMapBinding = binding.apply {
        state.radiusCircle?.let(::drawRadiusCircle) ?: removeRadiusCircle().also {
            onCameraPositionChanged(
                map,
                map.cameraPosition,
                CameraUpdateReason.APPLICATION,
                true
            )
        }
        cvFilteredRadius.txtRadiusType.setUiText(state.radiusViewText)
        cvFilteredRadius.root.isVisible = state.radiusViewVisibility
    }

    /**
     * Only ShowError exists; returning Unit makes the when an expression that covers every case.
     */
    fun handleSideEffect(sideEffect: HomeMapSubSideEffect) = when (sideEffect) {
        is HomeMapSubSideEffect.ShowError -> {
            sideEffect.throwable.makeSnackbarToUser(binding.mapView)
            Unit
        }
    }

    /**
     * The pin of one job: its top salary, spec, hours and logo; inactive jobs first, then the
     * job type and whether it was viewed pick the pin's look.
     */
    private fun JobModel.toClusterPayload(): ClusterPayload {
        val mode = when {
            !isActive -> ClusterSinglePinView.SingleClusterPinViewMode.INACTIVE
            jobType == JobModel.JobType.PART_TIMER && isViewed -> ClusterSinglePinView.SingleClusterPinViewMode.PART_TIMER_VIEWED
            jobType == JobModel.JobType.PART_TIMER -> ClusterSinglePinView.SingleClusterPinViewMode.PART_TIMER
            isViewed -> ClusterSinglePinView.SingleClusterPinViewMode.FULL_TIMER_VIEWED
            else -> ClusterSinglePinView.SingleClusterPinViewMode.FULL_TIMER
        }
        // Salary value, type and hours come from the MaxDateTimes mode of the helper and go into
        // the payload.
        val salary = JobSalaryHelper(JobSalaryHelper.JobSalaryMode.MaxDateTimes(this)).calcJobValue()
        return ClusterPayload(
            id, Pair(salary.salaryValue, salary.salaryType), spec, salary.hours, mode, clientId, false,
            brandModel?.logoUrl, context?.let { PinUtils.getPinCacheOrDefault(it, brandModel?.logoUrl) }
        )
    }

    /**
     * Replaces the job pins on the map with the given jobs; a newer call cancels an unfinished older one.
     */
    private fun handleResult(jobs: List<JobModel>) {
        handleResultJob?.cancel()
        handleResultJob = TheApplication.instance.applicationScope.launch(Dispatchers.IO) {

            // Only items with a payload are removed. Members of a multi-item cluster are collected
            // one by one rather than the cluster itself.
            val itemsToRemove = ArrayList<Cluster>()

            // Synchronize access to the algorithm object
            synchronized(algorithm) {
                for (item in algorithm.getItems()) {
                    // Checked per item so that a newer handleResult call stops this scan quickly;
                    // throwing CancellationException ends the coroutine without an error.
                    if (!isActive) throw CancellationException()
                    if (item is AppMapCluster) {
                        val items = item.items()
                        if (items.size > 1) {
                            items.forEach { currentItem ->
                                if (currentItem.payload() != null) {
                                    itemsToRemove.add(currentItem)
                                }
                            }
                        } else {
                            if (item.payload() != null) {
                                itemsToRemove.add(item)
                            }
                        }
                    }
                }
                // All collected items are removed in one call while the lock is still held.
                algorithm.removeItems(itemsToRemove)
            }
            // Keeps job order and drops clusters that are equal to one already added.
            val addedClusters = LinkedHashSet<Cluster>()
            // On Main because tap handlers read listOfObjects there and the cluster manager draws
            // on the map. Jobs without workplace coordinates stay in listOfObjects but get no pin.
            withContext(Dispatchers.Main) {
                listOfObjects.clear()
                listOfObjects.addAll(jobs)
                jobs.forEach { job ->
                    job.workplace?.location?.coordinates?.let { coordinates ->
                        addedClusters.add(AppMapCluster(coordinates, job.toClusterPayload()))
                    }
                }
                clusterManager.addItems(addedClusters)
            }
        }
    }

    /**
     * A single pin opens the job list for that one job and the mini card. A multi-item cluster
     * zooms to its two farthest members, or by two levels at the pin when they all share one spot.
     */
    override fun clusterTapped(cluster: Cluster, mapObject: PlacemarkMapObject) {
        MetricaReporter.sendReport(UseMapReport())
        val items = cluster.items().toList()
        if (items.isEmpty()) return
        if (items.size == 1) {
            items.firstOrNull()?.payload()?.let { payload ->
                try {
                    // A pin whose job is no longer in listOfObjects does nothing.
                    val job = listOfObjects.firstOrNull { it.id == payload.id } ?: return
                    navigator().pushFragment(JobsListBottomFragment().apply {
                        arguments = JobsListBottomFragment.getArguments(
                            arrayListOf(job), job.id, JobListSource.MAP
                        )
                    })
                    jobViewModel.changeMiniCardState(true, listOf(job))
                } catch (e: Throwable) {
                }
            }
            return
        }
        // The pair search is quadratic, so it runs on IO; 50 distinct points mean 1225 distance
        // calculations.
        TheApplication.instance.applicationScope.launch(Dispatchers.IO) {
            val distance = findMaxDistancePoints(items.map { it.coordinate })
            if (distance != null) {
                val geometry = Geometry.fromBoundingBox(
                    BoundingBox(
                        Point(distance.first.lat, distance.first.lon),
                        Point(distance.second.lat, distance.second.lon)
                    )
                )
                withContext(Dispatchers.Main) {
                    map.move(map.cameraPosition(geometry), Animation(Animation.Type.SMOOTH, 0.35f), null)
                }
            } else {
                withContext(Dispatchers.Main) {
                    map.move(
                        CameraPosition(
                            mapObject.geometry,
                            map.cameraPosition.zoom + 2,
                            map.cameraPosition.azimuth,
                            map.cameraPosition.tilt
                        ),
                        Animation(Animation.Type.SMOOTH, 0.35f), null
                    )
                }
            }
        }
    }

    /**
     * Reports only finished gestures and forwards every change to the cluster manager. Above the
     * radius limit it clears all jobs and pins. Below it, jobs are requested from the parent only
     * once a move has finished, so a drag does not request on every frame.
     */
    override fun onCameraPositionChanged(
        p0: Map,
        p1: CameraPosition,
        cameraUpdateReason: CameraUpdateReason,
        isActionFinished: Boolean
    ) {
        if (cameraUpdateReason == CameraUpdateReason.GESTURES && isActionFinished) {
            MetricaReporter.sendReport(UseMapReport())
        }
        cameraPosition = p1
        clusterManager.onCameraPositionChanged(p0, p1, cameraUpdateReason, isActionFinished)
        val centroidPoint = arrayListOf(
            map.visibleRegion.topLeft.toLatLng(),
            map.visibleRegion.bottomRight.toLatLng()
        ).computeCentroid()

        var radius = currentMapRadius
        val maxRadius = MAX_RADIUS_FOR_VISIBLE_JOBS

        jobViewModel.changeJobVisibility(radius <= maxRadius)
        binding.llChangeZoomMessage.isVisible = radius > maxRadius
        if (radius > maxRadius) {
            listOfObjects.clear()
            clusterManager.clearItems()
        } else {

            // The request is skipped when the parent is not a HomeFragment or is not added.
            if (isActionFinished) {
                (parentFragment as? HomeFragment)?.takeIf { it.isAdded }?.requestJobFromMap(
                    centroidPoint.lat,
                    centroidPoint.lon,
                    radius
                )
            }
        }
    }

    /**
     * Half the distance in metres from the visible centre to the top-left corner. Example: a
     * corner 10 000 m from the centre gives 5 000, which is then compared with
     * MAX_RADIUS_FOR_VISIBLE_JOBS.
     */
    private val currentMapRadius: Double
        get() {
            val centroidPoint = arrayListOf(
                map.visibleRegion.topLeft.toLatLng(),
                map.visibleRegion.bottomRight.toLatLng()
            ).computeCentroid()
            val distanceToCentroid = FloatArray(1)
            // Writes the distance in metres into the first array slot.
            Location.distanceBetween(
                centroidPoint.lat, centroidPoint.lon,
                map.visibleRegion.topLeft.latitude, map.visibleRegion.topLeft.longitude,
                distanceToCentroid
            )
            return distanceToCentroid.first() / 2.0
        }

    /**
     * Uses the clusterRenderer and parameter fields, so they must be set before this call.
     */
    private fun initClusterManager(
        map: Map,
        algorithm: Algorithm<DefaultAlgorithmParameter>
    ) {
        clusterManager = YandexClusterManager(
            clusterRenderer, algorithm, parameter
        )
        map.addCameraListener(this)
    }

    /**
     * Stores the location and replaces the user pin with a new view rotated by the location's
     * bearing, then retries any pending camera jump.
     */
    private fun processMyLocation(location: AppLatLng) {
            this.latestAppLatLng = location
            myPositionLayer.clear()
            myLocationPinView = MyLocationPinView(requireContext())
            myPositionLayer.addPlacemark(location.toPoint(), ViewProvider(myLocationPinView!!.apply {
                setOriginalBearing(location.bearing)
            }), IconStyle().setAnchor(PointF(0.5f, 0.5451389f)).setRotationType(RotationType.ROTATE))
            if (shouldShowUserPosition && (latestAppLatLng != null || !hasGeolocationPermissions())) {
                shouldShowUserPosition = false
                moveToLatestAppLatLng()
            }
    }

    /**
     * Last location drawn by processMyLocation; null until the first one arrives.
     */
    private var latestAppLatLng: AppLatLng? = null

    /**
     * Needs fine-location permission, otherwise it does nothing. It centres at zoom 12 on the
     * fused provider's last location and falls back to moveToLatestAppLatLng when that is null or
     * the lookup fails.
     */
    fun moveMapToUserPosition() {
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            LocationServices.getFusedLocationProviderClient(requireActivity()).lastLocation
                .addOnSuccessListener { location: Location? ->
                    if (location != null) {
                        val centerUserLat = location.latitude
                        val centerUserLng = location.longitude

                        map.move(
                            CameraPosition(
                                Point(centerUserLat, centerUserLng), 12f, map.cameraPosition.azimuth, map.cameraPosition.tilt
                            ), Animation(Animation.Type.SMOOTH, 0.35f), null
                        )
                        shouldShowUserPosition = false
                    } else {
                        moveToLatestAppLatLng()
                    }
                }
                .addOnFailureListener {
                    moveToLatestAppLatLng()
                }
        }
    }

    private fun moveToLatestAppLatLng() {
        try {
            // The stored location is used only while permission is still held; otherwise the fixed
            // city-centre constants are used.
            val centerPoint = if (latestAppLatLng != null && hasGeolocationPermissions()) {
                latestAppLatLng?.toPoint()
            } else {
                /* Moscow city centre */
                Point(CENTER_OF_MOSCOW_LAT, CENTER_OF_MOSCOW_LON)
            }
            map.move(
                CameraPosition(centerPoint!!, 12f, map.cameraPosition.azimuth, map.cameraPosition.tilt),
                Animation(Animation.Type.SMOOTH, 0.35f), null
            )
        } catch (e: Exception) {
            // Leaves the jump pending, so onViewCreated or the next processMyLocation tries it
            // again.
            shouldShowUserPosition = true
        }
    }

    private fun removeRadiusCircle() {
        radiusCircleOnMap?.let { map.mapObjects.remove(it) }
        radiusCircleOnMap = null
    }
    /**
     * Builds the bottom sheet of mini cards, hidden at first, and wires its adapter, map taps and
     * bookmark results.
     */
    private fun setMiniCardBS() {
        val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(binding.clMiniCardBS)

        val bottomSheetCallback : BottomSheetBehavior.BottomSheetCallback = object: BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                miniCardBSBehaviorState = newState
                // Only fully expanded or hidden states are saved to preferences; dragging and
                // other states leave the stored value unchanged.
                val isOpened = when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> true
                    BottomSheetBehavior.STATE_HIDDEN -> false
                    else -> null
                }
                if (isOpened != null) {
                    TheApplication.instance.applicationScope.launch {
                        preferences.isSearchFavoriteOpenedData.set(isOpened)
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {

            }


        }
        behavior.addBottomSheetCallback(bottomSheetCallback)
        behavior.state = BottomSheetBehavior.STATE_HIDDEN
        // Bookmark toggle. addToFavoriteJobs holds ids whose request is in flight, so repeated
        // taps on one job are ignored until a result emitter removes the id. Users without a
        // profile get a login prompt instead.
        adapterMiniCard = HomeJobsListAdapter(
            { jobModel ->
                if (userDataHolder.hasProfile()) {
                    if (!bookmarksViewModel.addToFavoriteJobs.contains(jobModel.id)) {
                        bookmarksViewModel.addToFavoriteJobs.add(jobModel.id)
                        if (jobModel.isBookmark) {
                            bookmarksViewModel.removeJobFromFavorite(jobModel, true)
                        } else {
                            bookmarksViewModel.addJobToFavorite(jobModel, true)
                        }
                    }
                } else {
                    CustomDialogCreator.makeDialog(
                        requireContext(),
                        getString(R.string.favorite_login_title),
                        getString(R.string.favorite_login_text),
                        CustomDialogCreator.ButtonData("Войти") { dialog ->
                            dialog.dismiss()
                            (requireActivity() as HomeActivity).redirectToLogin()
                        },
                        CustomDialogCreator.ButtonData("Не сейчас") { dialog ->
                            dialog.dismiss()
                        },
                        null,
                        getString(R.string.emoji_bell)
                    )
                }
            },
            { jobId ->
                bookmarksViewModel.addToFavoriteJobs.contains(jobId)
            }
        )
        // Opens the full list holding every card currently shown, positioned on the touched job.
        adapterMiniCard?.onTouch = { selectedJob ->
            val currentList = adapterMiniCard?.currentList ?: emptyList()
            navigator().pushFragment(JobsListBottomFragment().apply {
                arguments = JobsListBottomFragment.getArguments(
                    ArrayList(currentList), selectedJob.id, JobListSource.MAP
                )
            })
        }
        binding.rvMiniCard.adapter = adapterMiniCard
        binding.rvMiniCard.layoutManager = LinearLayoutManager(requireContext()).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        binding.rvMiniCard.addItemDecoration(JobsListOnMapDecorator())
        // Registers onMapTap and onMapLongTap.
        map.addInputListener(this)
        behavior.isDraggable = true
        // Opening shows the given jobs and recentres, forced and at the current zoom, on the first
        // job that has coordinates. Closing only hides the sheet.
        jobViewModel.isMiniCardOpenedEmitter.observe(viewLifecycleOwner) { (isOpened, jobs) ->
            if (isOpened) {
                adapterMiniCard?.submitList(jobs)
                jobs.firstOrNull()?.workplace?.location?.coordinates?.let { coordinates ->
                    mapViewModel.setLocation(
                        LocationModel.LocationByZoom(coordinates, map.cameraPosition.zoom, true)
                    )
                }
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            } else {
                behavior.state = BottomSheetBehavior.STATE_HIDDEN
            }
        }

        // On success the in-flight id is cleared. Non-null data marks the job and reloads
        // bookmarks from page 0; otherwise the whole job list is invalidated.
        bookmarksViewModel.addingToFavoriteJobEmitter.observe(viewLifecycleOwner) { outcome ->
            if (outcome is Outcome.Success) {
                Snackbar.make(binding.rvMiniCard, getString(R.string.favorite_job_added), Snackbar.LENGTH_SHORT).show()
                val wrapper = outcome.data
                bookmarksViewModel.addToFavoriteJobs.remove(wrapper.id)
                if (wrapper.data != null) {
                    jobViewModel.markAsFavorite(wrapper.id, true)
                    bookmarksViewModel.getBookmarks(true, 0)
                } else {
                    jobViewModel.invalidateJobList()
                }
                val currentList = adapterMiniCard?.currentList ?: emptyList()
                // Every item is copied, so the adapter gets new objects, and only the matching job
                // gets isBookmark set.
                adapterMiniCard?.submitList(currentList.map { job ->
                    if (job.id == wrapper.id) job.copy().apply { isBookmark = true } else job.copy()
                })
            }
        }
        // Same flow as adding, with the flag set to false; afterwards the user-location pin is
        // redrawn from the last known location.
        bookmarksViewModel.removeFromFavoriteJobEmitter.observe(viewLifecycleOwner) { outcome ->
            if (outcome is Outcome.Success) {
                val wrapper = outcome.data
                bookmarksViewModel.addToFavoriteJobs.remove(wrapper.id)
                if (wrapper.data != null) {
                    jobViewModel.markAsFavorite(wrapper.id, false)
                    bookmarksViewModel.getBookmarks(true, 0)
                } else {
                    jobViewModel.invalidateJobList()
                }
                val currentList = adapterMiniCard?.currentList ?: emptyList()
                adapterMiniCard?.submitList(currentList.map { job ->
                    if (job.id == wrapper.id) job.copy().apply { isBookmark = false } else job.copy()
                })
                ApplicationLocationManager.lastKnownLocation?.let { processMyLocation(it) }
            }
        }
    }

    /**
     * Jobs behind the current pins. handleResult replaces it, and it is cleared on a new search,
     * when the view is too wide, and on destroy.
     */
    val listOfObjects: HashSet<JobModel> = HashSet<JobModel>()

    override fun onMapLongTap(p0: Map, p1: Point) {

    }

    /**
     * A placemark carrying a ClusterPayload opens the mini cards with all current jobs and
     * consumes the tap. Other placemarks fall through, and any other map object closes the cards.
     */
    override fun onMapObjectTap(mapObject: MapObject, p1: Point): Boolean {
        return if (mapObject is PlacemarkMapObject) {
            (mapObject.userData as? ClusterPayload)?.let {
                jobViewModel.changeMiniCardState(true,listOfObjects.toList())
                true
            } ?: false
        } else {
            jobViewModel.changeMiniCardState(false)
            false
        }
    }

    /**
     * Closes the cards only when the sheet was last reported expanded; every tap is reported.
     */
    override fun onMapTap(p0: Map, p1: Point) {
        miniCardBSBehaviorState?.let {
            if (it == BottomSheetBehavior.STATE_EXPANDED) {
                jobViewModel.changeMiniCardState(false)
            }
        }
        MetricaReporter.sendReport(UseMapReport())
    }

    /**
     * Restarts the map view and MapKit, then draws the last known location if there is one.
     */
    private fun startMap() {
        binding.mapView.onStart()
        MapKitFactory.getInstance().onStart()
        ApplicationLocationManager.lastKnownLocation?.let { processMyLocation(it) }
    }

    /**
     * Updates while not resumed are not drawn.
     */
    override fun onGeoLocationChanged(latLng: AppLatLng) {
        super.onGeoLocationChanged(latLng)
        if (isResumed) processMyLocation(latLng)
    }

    override fun onDestroy() {
        super.onDestroy()
        listOfObjects.clear()
    }

    /**
     * Hiding stops the map. Showing it again restarts the map and asks the view model to re-apply
     * the filter.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            binding.mapView.onStop()
            MapKitFactory.getInstance().onStop()
        } else {
            startMap()
            viewModel.uiAction(HomeMapSubAction.FilterChanged)
        }
    }

    override fun isRoot(): Boolean = true

    /**
     * A data class, so equal pairs with equal distance collapse into one entry of the hash set.
     */
    data class PointsDistance(val first: LatLng, val second: LatLng, val distance: Float)
}
