/*
 * Drives one filled tab. setData stores the header text and both card colors, then activate raises
 * the card 4 dp with one text color and deactivate flattens it with another.
 */
package cyvizo.worker.ui.view

import android.content.Context
import cyvizo.worker.databinding.ViewFilledTabBinding
import cyvizo.worker.ui.common.models.UiText
import cyvizo.worker.utils.extensions.dp
import cyvizo.worker.utils.extensions.setUiText

class ViewFilledTabManager(
    val context: Context,
    var binding: ViewFilledTabBinding
) {

    /**
     * Both colors stay 0, a transparent color int, until setData runs, so calling activate first
     * leaves the card background transparent.
     */
    private var activeCardColor: Int = 0
    private var inactiveCardColor: Int = 0

    fun setData(text: String, inactiveCardColor: Int, activeCardColor: Int) {
        binding.txtTabHeader.text = text
        this.inactiveCardColor = inactiveCardColor
        this.activeCardColor = activeCardColor
    }

    fun setData(text: UiText, inactiveCardColor: Int, activeCardColor: Int) {
        binding.txtTabHeader.setUiText(text)
        this.inactiveCardColor = inactiveCardColor
        this.activeCardColor = activeCardColor
    }

    fun activate() {
        binding.tabCard.setCardBackgroundColor(activeCardColor)
        binding.tabCard.cardElevation = 4f.dp
        binding.txtTabHeader.setTextColor(context.getColor(2131099754))
    }

    fun deactivate() {
        binding.tabCard.setCardBackgroundColor(inactiveCardColor)
        binding.tabCard.cardElevation = 0f
        binding.txtTabHeader.setTextColor(context.getColor(2131099763))
    }

}
