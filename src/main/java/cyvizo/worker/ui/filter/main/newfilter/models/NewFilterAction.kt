package cyvizo.worker.ui.filter.main.newfilter.models

import cyvizo.worker.domain.models.common.BrandModel
import cyvizo.worker.domain.models.common.DocumentGroupType
import cyvizo.worker.domain.models.common.SpecModel
import cyvizo.worker.domain.models.filter.FilterDateModel
import cyvizo.worker.domain.models.geo.GeoDataNewModel
import cyvizo.worker.ui.filter.main.calendar.core.SelectedDateRangeModel
import cyvizo.worker.ui.filter.main.models.FilterItemUiModel

/**
 * What the user did on the filter screen; NewFilterFragment sends each one to
 * NewFilterViewModel.uiAction.
 */
sealed class NewFilterAction {
    object BackButtonPressed : NewFilterAction()
    object SaveFilterPressed : NewFilterAction()
    object SelectSpecPressed : NewFilterAction()
    object SelectBrandPressed : NewFilterAction()
    object OnlyActiveJobsSwitched : NewFilterAction()
    object ReserveOnlineSwitched : NewFilterAction()
    object RecommendedJobsSwitched : NewFilterAction()
    object CalendarPressed : NewFilterAction()
    object ApplyButtonPressed : NewFilterAction()
    object ResetPressed : NewFilterAction()
    object FindCurrentLocationPressed : NewFilterAction()
    object SaveLocationButtonPressed : NewFilterAction()

    /** One of the date chips (today, tomorrow, next week or the custom range) was tapped. */
    data class DateContainerPressed(val filterDateModel: FilterDateModel) : NewFilterAction()

    /** The address field's text changed by typing. */
    data class UpdateAddressText(val addressText: String) : NewFilterAction()

    /** An address suggestion was picked. */
    data class LocationItemPressed(val selectedItem: GeoDataNewModel) : NewFilterAction()

    /** The radius slider was released at [radius] km. */
    data class NewRadiusSelected(val radius: Int) : NewFilterAction()

    /** The specialisation list screen returned its selection. */
    data class NewSpecListSelected(val selectedSpecList: List<SpecModel>) : NewFilterAction()

    /** The brand list screen returned its selection. */
    data class NewBrandListSelected(val brandList: List<BrandModel>) : NewFilterAction()

    /** The calendar returned [dateRange]; [filterDateModel] is the custom date chip it belongs to. */
    data class NewDateRange(
        val dateRange: SelectedDateRangeModel,
        val filterDateModel: FilterDateModel,
    ) : NewFilterAction()

    data class DurationPressed(val durationModel: DurationModel) : NewFilterAction()

    data class DocumentGroupTypePressed(val document: DocumentGroupType) : NewFilterAction()

    data class BrandPressed(val brand: FilterItemUiModel) : NewFilterAction()
}
