/*
 * Sorts items ascending by BrandModel isFeatured; both items are cast, so any other type throws
 * ClassCastException.
 */
package cyvizo.worker.ui.filter.main.newfilter

import cyvizo.worker.domain.models.common.BrandModel

class BrandFeaturedComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues(
            (o1 as BrandModel).isFeatured,
            (o2 as BrandModel).isFeatured
        )
    }
}
