/*
 * Shows the user's location marker and rotates its image to a given bearing.
 */
package cyvizo.worker.ui.view.map

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import kotlin.jvm.JvmOverloads

import cyvizo.worker.databinding.ViewMyLocationPinViewBinding
import cyvizo.worker.utils.extensions.layoutInflater

class MyLocationPinView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ViewMyLocationPinViewBinding.inflate(context.layoutInflater(), this, true)

    /**
     * Values from 0 to 180 pass unchanged and anything else has 360 added, so a bearing of -90
     * becomes a rotation of 270, which points the same way.
     */
    private fun normalizeDegree(value: Float): Float {
        if (value >= 0.0f && value <= 180.0f) {
            return value
        }
        return value + 180.0f + 180.0f
    }

    fun setOriginalBearing(bearing: Float) {
        binding.imgMyPin.rotation = normalizeDegree(bearing)
    }
}
