package cyvizo.worker.viewmodel.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cyvizo.worker.domain.models.profile.NotificationModel
import cyvizo.worker.domain.models.profile.NotificationPagingModel
import cyvizo.worker.domain.models.schedule.ScheduleModel
import cyvizo.worker.domain.repository.INotificationRepository
import cyvizo.worker.domain.repository.IScheduleRepository
import cyvizo.worker.ui.common.models.Outcome
import cyvizo.worker.viewmodel.base.BaseCatchableViewModel
import kotlinx.coroutines.Job

/**
 * The user's notifications (shared by the profile tab's badge and the notification list): pages
 * of PAGE_SIZE accumulated into one list, the unread count, marking as read, and the schedule a
 * notification points at.
 */
class NotificationsViewModel(
    private val repository: INotificationRepository,
    private val scheduleRepository: IScheduleRepository
) : BaseCatchableViewModel() {

    private val _notificationsLiveData = MutableLiveData<Outcome<NotificationPagingModel>>()
    val notificationsLiveData: LiveData<Outcome<NotificationPagingModel>> = _notificationsLiveData

    private val _countOfUnreadMessagesLiveData = MutableLiveData<Int?>()
    val countOfUnreadMessagesLiveData: LiveData<Int?> = _countOfUnreadMessagesLiveData

    private val _scheduleEmitter = MutableLiveData<Outcome<Pair<ScheduleModel?, String>>>()
    val scheduleEmitter: LiveData<Outcome<Pair<ScheduleModel?, String>>> = _scheduleEmitter

    private var loaded: List<NotificationModel> = emptyList()
    private var loadJob: Job? = null

    /**
     * Loads the page that starts at offset (a forced load starts over from the first page and also
     * refreshes the unread count). Null when a load is still running and this one is not forced.
     */
    fun getAllNotifications(forced: Boolean, offset: Int): Job? {
        if (!forced && loadJob?.isActive == true) return null
        loadJob?.cancel()
        val start = if (forced) 0 else offset
        loadJob = runSafety({
            try {
                val page = repository.getAllNotifications(PAGE_SIZE, start / PAGE_SIZE + 1)
                loaded = if (start == 0) page.data else loaded + page.data
                _notificationsLiveData.postValue(Outcome.success(NotificationPagingModel(page.page, loaded)))
            } catch (e: Throwable) {
                _notificationsLiveData.postValue(Outcome.failure(e))
            }
            if (forced) countUnread()
        })
        return loadJob
    }

    fun getCountOfUnreadMessages() {
        runSafety({ countUnread() })
    }

    fun markNotificationAsRead(id: String) {
        runSafety({
            repository.markNotificationAsRead(id)
            countUnread()
        })
    }

    fun getScheduleById(scheduleId: String, notificationId: String): Job = runSafety({
        try {
            val schedule = scheduleRepository.getScheduleById(scheduleId)
            _scheduleEmitter.postValue(Outcome.success(Pair(schedule, notificationId)))
        } catch (e: Throwable) {
            _scheduleEmitter.postValue(Outcome.failure(e))
        }
    })

    // The unread total comes from the paging data of a one-item page.
    private suspend fun countUnread() {
        _countOfUnreadMessagesLiveData.postValue(repository.getUnreadNotifications(1, 1).page?.totalCount ?: 0)
    }

    private companion object {
        const val PAGE_SIZE = 20
    }
}
