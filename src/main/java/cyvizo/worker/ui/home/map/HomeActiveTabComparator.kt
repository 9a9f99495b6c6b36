/*
 * Orders ActiveHomeTab values by ascending position, so sorting with it puts lower positions
 * first.
 */
package cyvizo.worker.ui.home.map

import java.util.Comparator
import cyvizo.worker.ui.home.map.models.ActiveHomeTab

class HomeActiveTabComparator: Comparator<ActiveHomeTab> {

    override fun compare(o1: ActiveHomeTab, o2: ActiveHomeTab): Int {
        return compareValues(o1.position, o2.position)
    }
}
