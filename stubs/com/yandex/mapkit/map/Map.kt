// Plain stand-in for Yandex MapKit's map classes (com.yandex.android:maps.mobile is not served by
// any registry): only the members the app calls. The map draws nothing; it keeps the camera
// position and the map objects in memory and works out the visible region and fitted camera
// positions with the Web Mercator projection, so the app's map and clustering code can run.
package com.yandex.mapkit.map

import android.graphics.PointF
import com.yandex.mapkit.Animation
import com.yandex.mapkit.geometry.BoundingBox
import com.yandex.mapkit.geometry.Circle
import com.yandex.mapkit.geometry.Geometry
import com.yandex.mapkit.geometry.Point
import com.yandex.runtime.ui_view.ViewProvider
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.ln
import kotlin.math.log2
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.tan

class CameraPosition(val target: Point, val zoom: Float, val azimuth: Float, val tilt: Float) {
    constructor() : this(Point(0.0, 0.0), 0f, 0f, 0f)
}

class VisibleRegion(val topLeft: Point, val topRight: Point, val bottomLeft: Point, val bottomRight: Point)

class CameraBounds {
    val minZoom: Float get() = 0f
    val maxZoom: Float get() = 21f
}

enum class CameraUpdateReason { GESTURES, APPLICATION }

enum class RotationType { NO_ROTATION, ROTATE }

interface CameraListener {
    fun onCameraPositionChanged(map: Map, cameraPosition: CameraPosition, cameraUpdateReason: CameraUpdateReason, finished: Boolean)
}

interface InputListener {
    fun onMapTap(map: Map, point: Point)
    fun onMapLongTap(map: Map, point: Point)
}

interface MapObjectTapListener {
    fun onMapObjectTap(mapObject: MapObject, point: Point): Boolean
}

class IconStyle {
    var anchor: PointF? = null
        private set
    var rotationType: RotationType? = null
        private set

    fun setAnchor(anchor: PointF): IconStyle = apply { this.anchor = anchor }
    fun setRotationType(rotationType: RotationType): IconStyle = apply { this.rotationType = rotationType }
}

open class MapObject internal constructor(val parent: MapObjectCollection?) {
    var userData: Any? = null
    var isVisible: Boolean = true
    var zIndex: Float = 0f
    private val tapListeners = mutableListOf<MapObjectTapListener>()

    fun addTapListener(listener: MapObjectTapListener) {
        tapListeners.add(listener)
    }

    fun removeTapListener(listener: MapObjectTapListener) {
        tapListeners.remove(listener)
    }

    /**
     * Delivers a tap at [point] on this object to its listeners, then to its parents' (which are
     * handed this object, as the map does), until one handles it.
     */
    fun tap(point: Point): Boolean = deliverTap(this, point)

    private fun deliverTap(tapped: MapObject, point: Point): Boolean =
        tapListeners.toList().any { it.onMapObjectTap(tapped, point) } || ((parent as MapObject?)?.deliverTap(tapped, point) ?: false)
}

class PlacemarkMapObject internal constructor(parent: MapObjectCollection, var geometry: Point) : MapObject(parent) {
    var viewProvider: ViewProvider? = null
        private set
    var iconStyle: IconStyle = IconStyle()
    var opacity: Float = 1f
    var direction: Float = 0f

    fun setView(view: ViewProvider) {
        viewProvider = view
    }

    fun setView(view: ViewProvider, style: IconStyle) {
        viewProvider = view
        iconStyle = style
    }
}

class CircleMapObject internal constructor(parent: MapObjectCollection, var geometry: Circle) : MapObject(parent) {
    var strokeWidth: Float = 1f
    var strokeColor: Int = 0
    var fillColor: Int = 0
}

class MapObjectCollection internal constructor(parent: MapObjectCollection?) : MapObject(parent) {
    private val children = mutableListOf<MapObject>()

    /** The objects in this collection, in the order they were added. */
    val objects: List<MapObject> get() = children.toList()

    fun addPlacemark(point: Point): PlacemarkMapObject = PlacemarkMapObject(this, point).also { children.add(it) }

    fun addPlacemark(point: Point, view: ViewProvider): PlacemarkMapObject =
        addPlacemark(point).also { it.setView(view) }

    fun addPlacemark(point: Point, view: ViewProvider, style: IconStyle): PlacemarkMapObject =
        addPlacemark(point).also { it.setView(view, style) }

    fun addCircle(circle: Circle): CircleMapObject = CircleMapObject(this, circle).also { children.add(it) }

    fun addCollection(): MapObjectCollection = MapObjectCollection(this).also { children.add(it) }

    fun remove(mapObject: MapObject) {
        require(children.remove(mapObject)) { "The object is not in this collection" }
    }

    fun clear() {
        children.clear()
    }
}

/**
 * The map of one map view. [viewSize] gives the view's width and height in pixels; the map works
 * with 256-pixel tiles.
 */
class Map internal constructor(private val viewSize: () -> Pair<Int, Int>) {
    var cameraPosition: CameraPosition = CameraPosition(Point(55.755864, 37.617698), 10f, 0f, 0f)
        private set
    val mapObjects: MapObjectCollection = MapObjectCollection(null)
    val cameraBounds: CameraBounds = CameraBounds()
    // The real map is a Java class: Kotlin code sets night mode both as a property and through setNightModeEnabled().
    @set:JvmName("assignNightModeEnabled")
    var isNightModeEnabled: Boolean = false

    fun setNightModeEnabled(enabled: Boolean) {
        isNightModeEnabled = enabled
    }
    var mapStyle: String? = null
        private set
    private val cameraListeners = mutableListOf<CameraListener>()
    private val inputListeners = mutableListOf<InputListener>()

    fun setMapStyle(style: String): Boolean {
        mapStyle = style
        return true
    }

    fun addCameraListener(listener: CameraListener) {
        if (listener !in cameraListeners) cameraListeners.add(listener)
    }

    fun removeCameraListener(listener: CameraListener) {
        cameraListeners.remove(listener)
    }

    fun addInputListener(listener: InputListener) {
        if (listener !in inputListeners) inputListeners.add(listener)
    }

    fun removeInputListener(listener: InputListener) {
        inputListeners.remove(listener)
    }

    fun move(position: CameraPosition) = move(position, null, null)

    /** Moves the camera at once (there is no animation) and tells the camera listeners. */
    fun move(position: CameraPosition, animation: Animation?, callback: CameraCallback?) {
        moveCamera(position, CameraUpdateReason.APPLICATION)
        callback?.onMoveFinished(true)
    }

    /** Moves the camera as a user gesture would. */
    fun moveByGesture(position: CameraPosition) = moveCamera(position, CameraUpdateReason.GESTURES)

    private fun moveCamera(position: CameraPosition, reason: CameraUpdateReason) {
        val zoom = position.zoom.coerceIn(cameraBounds.minZoom, cameraBounds.maxZoom)
        cameraPosition = CameraPosition(position.target, zoom, position.azimuth, position.tilt)
        cameraListeners.toList().forEach { it.onCameraPositionChanged(this, cameraPosition, reason, true) }
    }

    /** Delivers a tap (or a long tap) at [point] to the input listeners. */
    fun tap(point: Point, long: Boolean = false) {
        inputListeners.toList().forEach { if (long) it.onMapLongTap(this, point) else it.onMapTap(this, point) }
    }

    val visibleRegion: VisibleRegion
        get() {
            val (width, height) = viewSize()
            val scale = worldSize(cameraPosition.zoom)
            val cx = projectX(cameraPosition.target.longitude) * scale
            val cy = projectY(cameraPosition.target.latitude) * scale
            fun at(dx: Double, dy: Double) = Point(unprojectY((cy + dy) / scale), unprojectX((cx + dx) / scale))
            return VisibleRegion(
                at(-width / 2.0, -height / 2.0), at(width / 2.0, -height / 2.0),
                at(-width / 2.0, height / 2.0), at(width / 2.0, height / 2.0),
            )
        }

    /** The camera position that shows the whole [geometry] in the view, keeping azimuth and tilt. */
    fun cameraPosition(geometry: Geometry): CameraPosition {
        val box = geometry.boundingBox ?: geometry.point!!.let { BoundingBox(it, it) }
        val x1 = projectX(box.southWest.longitude)
        val x2 = projectX(box.northEast.longitude)
        val y1 = projectY(box.southWest.latitude)
        val y2 = projectY(box.northEast.latitude)
        val (width, height) = viewSize()
        val spanX = max(kotlin.math.abs(x2 - x1), 1e-12)
        val spanY = max(kotlin.math.abs(y2 - y1), 1e-12)
        val zoom = log2(min(width / (spanX * TILE), height / (spanY * TILE)))
            .toFloat().coerceIn(cameraBounds.minZoom, cameraBounds.maxZoom)
        val center = Point(unprojectY((y1 + y2) / 2), unprojectX((x1 + x2) / 2))
        return CameraPosition(center, zoom, cameraPosition.azimuth, cameraPosition.tilt)
    }

    interface CameraCallback {
        fun onMoveFinished(completed: Boolean)
    }

    private companion object {
        const val TILE = 256.0
        fun worldSize(zoom: Float) = TILE * 2.0.pow(zoom.toDouble())
        fun projectX(lon: Double) = (lon + 180.0) / 360.0
        fun projectY(lat: Double): Double {
            val r = Math.toRadians(lat.coerceIn(-85.05112878, 85.05112878))
            return (1 - ln(tan(r) + 1 / kotlin.math.cos(r)) / PI) / 2
        }
        fun unprojectX(x: Double) = x * 360.0 - 180.0
        fun unprojectY(y: Double) = Math.toDegrees(atan(kotlin.math.sinh(PI * (1 - 2 * y))))
    }
}

class MapWindow internal constructor(val map: Map)
