// Plain stand-in for Yandex MapKit's MapView (com.yandex.android:maps.mobile is not served by any
// registry): a plain View holding one in-memory Map (see com.yandex.mapkit.map.Map).
package com.yandex.mapkit.mapview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.yandex.mapkit.map.Map
import com.yandex.mapkit.map.MapWindow

class MapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val metrics = context.resources.displayMetrics

    /** The map works with the laid-out size, or the screen size before layout. */
    val mapWindow: MapWindow = MapWindow(Map {
        (if (width > 0) width else metrics.widthPixels) to (if (height > 0) height else metrics.heightPixels)
    })

    val map: Map get() = mapWindow.map

    var isStarted = false
        private set

    fun onStart() {
        isStarted = true
    }

    fun onStop() {
        isStarted = false
    }

    /** Set for display-only maps: touches pass through the view untouched. */
    private var touchesOff = false

    fun setNoninteractive(noninteractive: Boolean) {
        touchesOff = noninteractive
    }

    override fun onTouchEvent(event: MotionEvent): Boolean = !touchesOff && super.onTouchEvent(event)
}
