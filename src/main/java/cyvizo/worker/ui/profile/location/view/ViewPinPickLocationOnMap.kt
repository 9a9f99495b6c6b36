/*
 * A bottom card for confirming a location picked on the map, with display states the caller
 * switches between: setLoadingState while an address is looked up, then setAddress or
 * setErrorState. In this class only setAddress enables the add button, and the loading state
 * disables both the cancel icon and the add button. Click handlers go through
 * setSingleClickListener. Changing visibility to VISIBLE or GONE plays a 300 ms slide-in or
 * slide-out animation.
 */
package cyvizo.worker.ui.profile.location.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import cyvizo.worker.R
import cyvizo.worker.databinding.ViewPinPickLocationOnMapBinding
import cyvizo.worker.utils.extensions.disable
import cyvizo.worker.utils.extensions.enable
import cyvizo.worker.utils.extensions.hide
import cyvizo.worker.utils.extensions.layoutInflater
import cyvizo.worker.utils.extensions.setSingleClickListener
import cyvizo.worker.utils.extensions.show

class ViewPinPickLocationOnMap @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ViewPinPickLocationOnMapBinding

    init {
        binding = ViewPinPickLocationOnMapBinding.inflate(context.layoutInflater(), this, true)
    }

    fun animateIt() {
        // Replaces any animation set on this view and starts the slide-in, with its duration
        // overridden to 300 ms.
        animation = AnimationUtils.loadAnimation(context, R.anim.slide_in_reverse)
        animation.duration = 300
        animation.start()
    }

    fun setAddress(city: String, address: String?) {
        binding.animation.hide()
        binding.imgCancelLocationPick.enable()
        binding.btnAddLocation.enable()
        binding.txtLocationName.text = city
        if (address.isNullOrEmpty()) {
            binding.txtLocationDescription.hide()
        } else {
            binding.txtLocationDescription.text = address
            binding.txtLocationDescription.show()
        }
    }

    fun setButtonClickListener(func: () -> Unit) {
        binding.btnAddLocation.setSingleClickListener {
            func()
        }
    }

    fun setErrorState() {
        binding.animation.hide()
        binding.imgCancelLocationPick.enable()
        binding.txtLocationDescription.hide()
        binding.txtLocationName.text = context.getString(R.string.getting_location_error)
        binding.btnAddLocation.disable()
    }

    fun setLoadingState() {
        binding.imgCancelLocationPick.disable()
        binding.animation.show()
        // Both texts are cleared so an earlier address or error message does not stay visible
        // behind the progress animation.
        binding.txtLocationDescription.text = ""
        binding.txtLocationName.text = ""
        binding.btnAddLocation.disable()
    }

    fun setRemoveListener(func: () -> Unit) {
        binding.imgCancelLocationPick.setSingleClickListener {
            func()
        }
    }

    override fun setVisibility(visibility: Int) {
        // isShown is read before super.setVisibility changes it, so only a real transition
        // animates: hidden to VISIBLE slides in, shown to GONE slides out, and INVISIBLE never
        // animates.
        val isShownVal = isShown

        super.setVisibility(visibility)

        if (visibility == View.VISIBLE && !isShownVal) {
            animateIt()
        } else if (visibility == View.GONE && isShownVal) {
            animation = AnimationUtils.loadAnimation(context, R.anim.slide_out_reverse)
            animation.duration = 300
            animation.start()
        }
    }
}
