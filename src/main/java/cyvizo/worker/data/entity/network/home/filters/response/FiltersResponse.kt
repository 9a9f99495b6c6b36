/*
 * Turns a saved filter as Gson reads it from the server into the domain FiltersModel. The fields
 * _id, is_subscribed, is_active and hottest are renamed on read. toModel converts job types,
 * duration pairs, document groups, the address with its coordinates and the radius, and passes the
 * other fields through unchanged.
 */
package cyvizo.worker.data.entity.network.home.filters.response

import com.google.gson.annotations.SerializedName
import kotlin.Pair
import cyvizo.worker.data.entity.network.home.common.response.BrandResponse
import cyvizo.worker.data.entity.network.home.job.response.JobResponse
import cyvizo.worker.data.mappers.DocumentGroupMapper
import cyvizo.worker.domain.models.filter.FilterDateModel
import cyvizo.worker.domain.models.filter.FiltersModel
import cyvizo.worker.domain.models.job.JobModel
import cyvizo.worker.ui.filter.main.models.FilterGeoModel
import cyvizo.worker.ui.filter.main.newfilter.models.DurationModel
import cyvizo.worker.utils.extensions.second

class FiltersResponse(
    @SerializedName("is_subscribed")
    val isSubscribed: Boolean,
    val dates: List<FilterDateModel>?,
    val specs: List<String>?,
    val documents: List<String>?,
    @SerializedName("_id")
    val id: String,
    val name: String,
    val types: List<JobResponse.JobResponseType>?,
    @SerializedName("is_active")
    val isActive: Boolean,
    @SerializedName("hottest")
    val isRecommended: Boolean,
    val address: String?,
    val coordinates: List<Double>?,
    val brands: List<BrandResponse>?,
    val radius: Int?,
    val duration: List<List<Double>>?
) {

    fun toModel() : FiltersModel {

        // Типы вакансий
        val types = types?.map { if(it == JobResponse.JobResponseType.REGULAR) JobModel.JobType.FULL_TIMER else JobModel.JobType.PART_TIMER }
                ?.toMutableList() ?: mutableListOf()
        // A missing or empty type list becomes both job types, so the model never gets an empty
        // list. Any type other than REGULAR maps to PART_TIMER.
        if (types.isEmpty()) { // У любой фильтрации типы не должны быть пустыми (если пустые, то подставляем все)
            types.add(JobModel.JobType.PART_TIMER)
            types.add(JobModel.JobType.FULL_TIMER)
        }

        // Подобранное время работ (при ошибке разбора - null)
        val schedule = try {
            // Each inner list gives a pair made of its first and second values. If reading any
            // entry throws, such as first() on an empty inner list, the whole schedule becomes
            // null rather than losing only that entry.
            duration?.map { DurationModel(Pair(it.first(), it.second())) }
        } catch (e: Throwable) {
            null
        }

        // Типы документов
        val documents = documents?.mapNotNull { DocumentGroupMapper.convert(it) }

        // Адрес фильтра задаётся только при наличии обеих координат
        val address = if (address != null && coordinates != null && coordinates.size > 1) {
            // Only the first two coordinates are used, in their received order, and any further
            // values are ignored.
            FilterGeoModel(
                    coordinates.first(),
                    coordinates.second(),
                    address
            )
        } else {
            null
        }

        return FiltersModel(
            isSubscribed = isSubscribed,
            dates = dates,
            specs = specs,
            documents = documents,
            id = id,
            name = name,
            types = types,
            isActive = isActive,
            isRecommended = isRecommended,
            geo = address,
            brands = brands?.map { it.toModel() },
            selectedRadiusKm = when (radius) { // Радиус фильтра (показываем в UI в километрах)
                // Integer division truncates, so a radius of 2500 gives 2 and 999 gives 0.
                null -> null
                else -> (radius / 1000)
            },
            durationIntervalList = schedule
        )
    }
}
