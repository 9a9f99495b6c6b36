/*
 * Holds one filter with its chosen dates, specs, documents, job types, place, radius, brands and
 * durations. toFilterData converts it into FilterData, resolving spec names against a full spec
 * list through mapSpecs and passing most other fields straight across.
 */
package cyvizo.worker.domain.models.filter

import cyvizo.worker.domain.models.common.BrandModel
import cyvizo.worker.domain.models.common.DocumentGroupType
import cyvizo.worker.domain.models.common.SpecModel
import cyvizo.worker.domain.models.job.JobModel
import cyvizo.worker.ui.filter.main.models.FilterData
import cyvizo.worker.ui.filter.main.models.FilterGeoModel
import cyvizo.worker.ui.filter.main.newfilter.models.DurationModel

data class FiltersModel(
    val isSubscribed: Boolean,
    val dates: List<FilterDateModel>?,
    val specs: List<String>?,
    val documents: List<DocumentGroupType>?,
    val id: String,
    val name: String,
    val types: List<JobModel.JobType>,
    val isActive: Boolean,
    val isRecommended: Boolean,
    val geo: FilterGeoModel?,
    val brands: List<BrandModel>?,
    val selectedRadiusKm: Int?,
    val durationIntervalList: List<DurationModel>?
) {
    /**
     * Looks up each spec name by exact match in allSpecs and keeps the first hit; names with no
     * match are dropped, so two names of which only one exists yield a one-item list. Null or
     * empty specs give an empty list.
     */
    fun mapSpecs(allSpecs: List<SpecModel>): ArrayList<SpecModel> {
        return if (specs.isNullOrEmpty()) {
            arrayListOf()
        } else {
            ArrayList(specs.mapNotNull { specName ->
                allSpecs.find { it.name == specName }
            })
        }
    }

    /**
     * An empty types list counts as all types, so both regular and once are shown. showInactive is
     * the inverse of isActive, and null documents become an empty set.
     */
    fun toFilterData(allSpecs: List<SpecModel>): FilterData {
        // A non-empty types list holding neither FULL_TIMER nor PART_TIMER turns both showRegular
        // and showOnce off.
        return FilterData(
            selectedSearchLatLng = geo,
            selectedRadiusKm = selectedRadiusKm,
            datesVariants = dates,
            filteredSpecs = mapSpecs(allSpecs),
            pickedDocuments = documents?.toHashSet() ?: hashSetOf(),
            showInactive = !isActive,
            showRegular = types.isEmpty() || types.contains(JobModel.JobType.FULL_TIMER),
            showOnce = types.isEmpty() || types.contains(JobModel.JobType.PART_TIMER),
            isRecommended = isRecommended,
            filteredBrands = brands,
            filteredDurationIntervals = durationIntervalList
        )
    }
}
