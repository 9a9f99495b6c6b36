/*
 * Orders brands by isFeatured alone, placing non-featured before featured; brands with equal flags
 * compare as zero.
 */
package cyvizo.worker.ui.filter.main.newfilter

import cyvizo.worker.domain.models.common.BrandModel

object NewBrandSortComparator : Comparator<BrandModel> {

    override fun compare(o1: BrandModel, o2: BrandModel): Int {
        return o1.isFeatured.compareTo(o2.isFeatured)
    }
}
