/*
 * A tappable filter chip whose label is either free text or a summary of a FilterDateModel, and
 * whose card and text colors switch between an active and an inactive look. The isActive flag is
 * the shared state: updateActive, activate and deactivate write it, and enablePick reads it to
 * choose the text color. Color changes go through toggleState, which either applies the end colors
 * at once or runs two color animations of animationDuration milliseconds. Construction leaves the
 * chip inactive, with no animation.
 */
package cyvizo.worker.ui.view.filter

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import java.util.TimeZone
import cyvizo.worker.R
import cyvizo.worker.databinding.ViewTagInFilterBinding
import cyvizo.worker.domain.models.filter.FilterDateModel
import cyvizo.worker.utils.TimeZonedDateFormat
import cyvizo.worker.utils.extensions.getContextCompatColor
import cyvizo.worker.utils.extensions.layoutInflater
import cyvizo.worker.utils.extensions.show

class ViewTagInFilter @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Starts false, so the init block renders the inactive look; activate and deactivate keep it
     * in step with the colors shown.
     */
    private var isActive: Boolean = false

    private val binding: ViewTagInFilterBinding = ViewTagInFilterBinding.inflate(context.layoutInflater(), this, true)
    private val animationDuration = 300L

    fun withText(text: String): ViewTagInFilter {
        if (!isShown) show()
        binding.txtContent.text = text
        return this
    }

    /**
     * Dates are formatted as day.month.year in the Europe/Moscow zone. The card is reset to the
     * unselected color without changing isActive, and the model is kept in filterDateModel.
     */
    fun withText(filterDateModel: FilterDateModel): ViewTagInFilter {
        if (!isShown) show()
        binding.cardView.setCardBackgroundColor(unselectedColor())
        this.filterDateModel = filterDateModel

        val dateFormat = TimeZonedDateFormat("dd.MM.yyyy", TimeZone.getTimeZone("Europe/Moscow"))

        with(filterDateModel) {
            when (dateVariants) {
                FilterDateModel.DateVariants.TODAY -> {
                    binding.txtContent.setText(R.string.todayIsToday)
                }

                FilterDateModel.DateVariants.TOMORROW -> {
                    binding.txtContent.setText(R.string.tagTomorrow)
                }

                FilterDateModel.DateVariants.SINGLE_DATE -> {
                    binding.txtContent.text = dateFormat.format(firstDate!!)
                }

                FilterDateModel.DateVariants.DATE_RANGE -> {
                    // A range whose ends are equal shows a single date; otherwise both formatted
                    // dates go into the range string. Both dates must be non-null here, or the !!
                    // throws.
                    if (firstDate == endDate) {
                        binding.txtContent.text = dateFormat.format(firstDate!!)
                    } else {
                        binding.txtContent.text =
                            context.getString(
                                R.string.tagFromDateFromToDateTo,
                                dateFormat.format(firstDate!!),
                                dateFormat.format(endDate!!)
                            )
                    }
                }

                FilterDateModel.DateVariants.NEXT_WEEK -> {
                    binding.txtContent.setText(R.string.tagNextWeek)
                }
            }
        }

        return this
    }

    /**
     * In both branches the text ends at fromTextColor and the card at toCardColor. Without
     * animation they are set directly. With animation the text runs from toTextColor to
     * fromTextColor and the card from fromCardColor to toCardColor, both at the same time, each
     * playing once.
     */
    private fun toggleState(animate: Boolean, toTextColor: Int, fromTextColor: Int, toCardColor: Int, fromCardColor: Int) {
        if (!animate) {
            binding.txtContent.setTextColor(fromTextColor)
            binding.cardView.setCardBackgroundColor(toCardColor)
        } else {
            val textColorAnimator = ValueAnimator.ofArgb(toTextColor, fromTextColor).apply {
                repeatCount = 0
                addUpdateListener {
                    binding.txtContent.setTextColor(it.animatedValue as Int)
                }
                duration = animationDuration
            }

            textColorAnimator.start()

            val cardBackgroundAnimator = ValueAnimator.ofArgb(fromCardColor, toCardColor).apply {
                repeatCount = 0
                addUpdateListener {
                    binding.cardView.setCardBackgroundColor(it.animatedValue as Int)
                }
                duration = animationDuration
            }

            cardBackgroundAnimator.start()
        }
    }

    private fun unselectedColor() = context.getContextCompatColor(R.color.colorTagUnselected)

    /**
     * Must come after the binding declaration, because Kotlin runs initializers and init blocks in
     * source order and activate and deactivate use the binding; with isActive false this applies
     * the inactive colors without animation.
     */
    init {
        updateActive(isActive)
    }

    /**
     * Set only by withText(FilterDateModel); reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var filterDateModel: FilterDateModel

    fun activate(animate: Boolean) {
        isActive = true
        // Sets the card to the same color passed below as fromCardColor, so an animated change
        // starts from the color already shown.
        binding.cardView.setCardBackgroundColor(getContextCompatColor(R.color.colorBrandBlue700))
        toggleState(
            animate,
            getContextCompatColor(R.color.colorInfBlackBright900),
            getContextCompatColor(R.color.colorInfWhite100),
            getContextCompatColor(R.color.colorInfBlackBright400),
            getContextCompatColor(R.color.colorBrandBlue700)
        )
    }

    fun deactivate(animate: Boolean) {
        isActive = false
        binding.cardView.setCardBackgroundColor(getContextCompatColor(R.color.colorInfBlackBright400))
        toggleState(
            animate,
            getContextCompatColor(R.color.colorInfWhite100),
            getContextCompatColor(R.color.colorInfBlackBright900),
            getContextCompatColor(R.color.colorBrandBlue700),
            getContextCompatColor(R.color.colorInfBlackBright400)
        )
    }

    fun disablePick() {
        binding.txtContent.setTextColor(getContextCompatColor(R.color.colorTxtSmallTitle))
    }

    /**
     * Only the text color changes; the next activate or deactivate call replaces it with the
     * colors from toggleState.
     */
    fun enablePick() {
        if (isActive) {
            binding.txtContent.setTextColor(getContextCompatColor(R.color.colorTagActiveText))
        } else {
            binding.txtContent.setTextColor(getContextCompatColor(R.color.colorTxtBody))
        }
    }

    /**
     * Hands the listener to the inner card, so taps on the card reach it; the frame itself gets no
     * listener.
     */
    override fun setOnClickListener(l: View.OnClickListener?) {
        binding.cardView.setOnClickListener(l)
    }

    fun updateActive(active: Boolean, animate: Boolean = false) {
        isActive = active

        if (isActive) {
            activate(animate)
        } else {
            deactivate(animate)
        }
    }
}
