/*
 * Shows a block asking the user to turn on geolocation, switching its title, description and
 * button text between a missing-permission case and a GPS-off case. The host picks the case with
 * setGeoDisabledVariant and assigns onButtonPressed; a tap on the button hands back the last
 * variant set, or null if none was set yet, so the host can tell which case the tap belongs to.
 */
package cyvizo.worker.ui.view.schedule.states

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import cyvizo.worker.R
import cyvizo.worker.databinding.ServiceViewBlockEnableGeoLocationBinding
import cyvizo.worker.utils.extensions.setSingleClickListener

/**
 * Displayed in case user has not turned on his geolocation - GPS and/or permissions for app
 * */
class ViewBlockEnableGeoLocation @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflates the layout with this view as parent, so it is attached here, and then binds to it.
     */
    private val binding = ServiceViewBlockEnableGeoLocationBinding.bind(View.inflate(context, R.layout.service_view_block_enable_geo_location, this))

    /**
     * Stays null until the first setGeoDisabledVariant call.
     */
    private var state: GeoDisabledVariants ? = null
    var onButtonPressed: ((GeoDisabledVariants?) -> Unit)? = null
    enum class GeoDisabledVariants {
        DISABLED_PERMISSIONS,
        TURNED_OFF_GPS
    }

    init {
        // The lambda reads state at tap time, so it reports the latest variant rather than the one
        // present at init.
        binding.btnEnableGeo.setSingleClickListener { onButtonPressed?.invoke(state) }
    }

    fun setGeoDisabledVariant(variants: GeoDisabledVariants) {
        // Skips resetting the three texts when the variant is unchanged; the first call always
        // passes because state starts as null.
        if (state == variants) return

        when (variants) {
            GeoDisabledVariants.DISABLED_PERMISSIONS -> {
                binding.txtEnableGeoTitle.setText(R.string.res_schedule_state_grant_permissions_header)
                binding.txtEnableGeoDescription.setText(R.string.res_schedule_state_grant_permissions_description)
                binding.btnEnableGeo.setText(R.string.res_schedule_state_grant_permissions_button)
            }
            GeoDisabledVariants.TURNED_OFF_GPS -> {
                binding.txtEnableGeoTitle.setText(R.string.res_schedule_state_turn_on_gps_header)
                binding.txtEnableGeoDescription.setText(R.string.res_schedule_state_turn_on_gps_description)
                binding.btnEnableGeo.setText(R.string.res_schedule_state_turn_on_gps_button)
            }
        }
        // Recorded only after the texts are set, so the early return above matches what is on
        // screen.
        state = variants
    }
}
