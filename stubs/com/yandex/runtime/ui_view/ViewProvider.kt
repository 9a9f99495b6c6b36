// Plain stand-in for Yandex MapKit's runtime ViewProvider (not served by any registry): it holds
// the view a placemark is drawn with.
package com.yandex.runtime.ui_view

import android.view.View

class ViewProvider(val view: View) {
    /** Lays the view out at its measured size, as a placemark icon would be drawn. */
    fun snapshot() {
        val spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        view.measure(spec, spec)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }
}
