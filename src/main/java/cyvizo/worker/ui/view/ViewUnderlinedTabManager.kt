/*
 * Holds a tab header's two text colors from setData and recolors the header when activate or
 * deactivate is called. Both colors are 0 until setData runs.
 */
package cyvizo.worker.ui.view

import cyvizo.worker.databinding.ViewUnderlinedTabBinding

class ViewUnderlinedTabManager(
    var binding: ViewUnderlinedTabBinding
) {

    private var activeTextColor: Int = 0
    private var inactiveTextColor: Int = 0

    fun setData(text: String, inactiveTextColor: Int, activeTextColor: Int) {
        binding.txtTabHeader.text = text
        this.inactiveTextColor = inactiveTextColor
        this.activeTextColor = activeTextColor
    }

    fun activate() {
        binding.txtTabHeader.setTextColor(activeTextColor)
    }

    fun deactivate() {
        binding.txtTabHeader.setTextColor(inactiveTextColor)
    }

}
