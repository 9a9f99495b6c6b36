/*
 * Shows one selectable country card whose label is the country name, optionally prefixed by an
 * emoji string resource. Active state lives in isActive. Changing it through the setter recolors
 * the card at once without animation, and activate/deactivate then also run toggleState with the
 * requested animation flag. Colors switch between disabled text on the card background and white
 * text on the main color. withData binds the model and returns the view for chaining.
 */
package cyvizo.worker.ui.view.home

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import cyvizo.worker.R
import cyvizo.worker.databinding.ViewOnboardingCitizenshipSingleBinding
import cyvizo.worker.domain.models.profile.CitizenshipTypeModel
import cyvizo.worker.utils.extensions.getContextCompatColor
import cyvizo.worker.utils.extensions.layoutInflater

/**
 * Represents a citizenship item in onboarding
 * Can be active/not active - highlighted or not in parent view
 */
class ViewSingleCitizenshipInOnboarding @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Assigned only by withData; reading it before that throws.
     */
    lateinit var citizenship: CitizenshipTypeModel
    var isActive: Boolean = false
        set(value) {
            // Only a real change triggers a recolor. This guard also stops the recursion when
            // activate/deactivate assign the value the setter has already stored.
            if (field != value) {
                field = value
                changeActiveState()
            }
        }
    private val animationDuration = 300L
    private val binding =
        ViewOnboardingCitizenshipSingleBinding.inflate(context.layoutInflater(), this, true)

    init {
        // Applies the inactive colors at creation. The binding is declared above this block, so it
        // is already inflated here.
        changeActiveState()
    }

    private fun changeActiveState() {
        when {
            !isActive -> deactivate(false)
            else -> activate(false)
        }
    }

    private fun toggleState(
        animate: Boolean,
        textColorFrom: Int,
        textColorTo: Int,
        backgroundColorFrom: Int,
        backgroundColorTo: Int
    ) {
        // Without animation, the text jumps to textColorTo and the card takes backgroundColorFrom.
        // With animation, the text runs from textColorFrom to textColorTo, and the card background
        // runs from backgroundColorTo to backgroundColorFrom, each over animationDuration.
        if (!animate) {
            binding.txtCitizenshipName.setTextColor(textColorTo)
            binding.rootView.setCardBackgroundColor(backgroundColorFrom)
        } else {
            ValueAnimator.ofArgb(textColorFrom, textColorTo).apply {
                repeatCount = 0
                addUpdateListener { binding.txtCitizenshipName.setTextColor(it.animatedValue as Int) }
                duration = animationDuration
            }.start()
            ValueAnimator.ofArgb(backgroundColorTo, backgroundColorFrom).apply {
                repeatCount = 0
                addUpdateListener { binding.rootView.setCardBackgroundColor(it.animatedValue as Int) }
                duration = animationDuration
            }.start()
        }
    }

    fun activate(animate: Boolean) {
        isActive = true
        toggleState(
            animate = animate,
            textColorFrom = getContextCompatColor(R.color.colorDisabledText),
            textColorTo = getContextCompatColor(R.color.nativeMain05white),
            backgroundColorFrom = getContextCompatColor(R.color.colorCardBackground),
            backgroundColorTo = getContextCompatColor(R.color.nativeMain05)
        )
    }

    fun deactivate(animate: Boolean) {
        isActive = false
        toggleState(
            animate = animate,
            textColorFrom = getContextCompatColor(R.color.nativeMain05white),
            textColorTo = getContextCompatColor(R.color.colorDisabledText),
            backgroundColorFrom = getContextCompatColor(R.color.nativeMain05),
            backgroundColorTo = getContextCompatColor(R.color.colorCardBackground)
        )
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        super.setOnClickListener(listener)
        // The listener is also registered on the inner card, so taps that the card handles reach
        // the same listener.
        binding.rootView.setOnClickListener(listener)
    }

    fun withData(citizenship: CitizenshipTypeModel): ViewSingleCitizenshipInOnboarding {
        this.citizenship = citizenship
        when {
            // emoji and countryName are string resource ids. With an emoji the label reads
            // "<emoji> <name>"; otherwise it is just the name.
            citizenship.emoji != null ->
                binding.txtCitizenshipName.text =
                    "${context.getString(citizenship.emoji!!)} ${context.getString(citizenship.countryName)}"
            else ->
                binding.txtCitizenshipName.text =
                    context.getString(citizenship.countryName)
        }
        return this
    }
}
