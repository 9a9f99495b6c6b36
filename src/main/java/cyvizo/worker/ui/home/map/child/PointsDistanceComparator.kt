/*
 * Orders HomeMapSubFragment.PointsDistance objects by ascending distance; arguments of any other
 * type fail the casts with ClassCastException.
 */
package cyvizo.worker.ui.home.map.child

import java.util.Comparator

class PointsDistanceComparator<T> : Comparator<Any> {
    override fun compare(o1: Any, o2: Any): Int {
        return (o1 as HomeMapSubFragment.PointsDistance).distance
            .compareTo((o2 as HomeMapSubFragment.PointsDistance).distance)
    }
}
