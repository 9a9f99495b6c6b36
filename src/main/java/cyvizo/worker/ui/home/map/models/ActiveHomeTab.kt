/*
 * Defines the two home tabs as singletons, each with its index and localized title.
 */
package cyvizo.worker.ui.home.map.models

import cyvizo.worker.R
import cyvizo.worker.ui.common.models.UiText

sealed class ActiveHomeTab(
    val position: Int,
    val title: UiText,
) {
    companion object {
        val DEFAULT_TAB = FromList

        /**
         * Collects the tab objects through Kotlin reflection over the sealed subclasses;
         * mapNotNull drops any subclass that is not an object.
         */
        fun values(): List<ActiveHomeTab> =
            ActiveHomeTab::class.sealedSubclasses.mapNotNull { tab -> tab.objectInstance }
    }

    data object FromList: ActiveHomeTab(position = 0, title = UiText.StringResource(R.string.from_list))

    data object FromMap: ActiveHomeTab(position = 1, title = UiText.StringResource(R.string.from_map))
}
