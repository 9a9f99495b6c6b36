/*
 * Defines the closed set of actions for the job card screen as one sealed hierarchy, so a `when`
 * over it can be exhaustive. Cases without data are singleton objects, and cases that need input
 * are data classes that carry it with value equality.
 */
package cyvizo.worker.ui.schedule.jobcard.models

import cyvizo.worker.data.location.AppLatLng
import cyvizo.worker.domain.models.schedule.ScheduleModel
import cyvizo.worker.ui.schedule.jobcard.JobCardLogicHelper

/**
 * Класс действий для экрана "Карточка работы"
 */
sealed class ScheduleDetailsAction {

    // Загрузка данных при открытии экрана
    data class InitScreen(val model: ScheduleModel) : ScheduleDetailsAction()

    data object ClickAddPhotoButton : ScheduleDetailsAction()

    data object ReloadModel : ScheduleDetailsAction()

    data object CloseQrCodeBanner : ScheduleDetailsAction()

    /**
     * The coordinates are nullable, so this action can be sent without a location.
     */
    data class BannerClickPositive(
        val model: ScheduleModel,
        val viewType: JobCardLogicHelper.ViewTypes,
        val coords: AppLatLng?,
    ) : ScheduleDetailsAction()

    data class BannerClickNegative(
        val model: ScheduleModel,
        val viewType: JobCardLogicHelper.ViewTypes,
        val coords: AppLatLng?,
    ) : ScheduleDetailsAction()


    /**
     * Unlike the positive and negative banner actions, this one carries no coordinates.
     */
    data class BannerClickStartJob(
        val model: ScheduleModel,
        val viewType: JobCardLogicHelper.ViewTypes
    ): ScheduleDetailsAction()

    data object BannerClickNeedHelp : ScheduleDetailsAction()
    /**
     * The phone number is carried as a plain, unvalidated string.
     */
    data class BannerClickCallCoordinator(val phone: String) : ScheduleDetailsAction()

    data object ReloadGeoState : ScheduleDetailsAction()
    /**
     * Carries the new position, whereas ReloadGeoState carries no data.
     */
    data class ReloadGeoDistance(val newLatLng: AppLatLng) : ScheduleDetailsAction()

    data object BackBtnPressed : ScheduleDetailsAction()


    data object ChangeReviewPressed : ScheduleDetailsAction()

    data object HowToGetMoneyPressed : ScheduleDetailsAction()
    data object LegalTypeInstructionPressed : ScheduleDetailsAction()
}
