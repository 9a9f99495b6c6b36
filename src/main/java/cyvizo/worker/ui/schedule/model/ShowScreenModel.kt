/*
 * Closed set of navigation requests; two carry no data, and the others carry a URL or a phone
 * number.
 */
package cyvizo.worker.ui.schedule.model

sealed class ShowScreenModel {
        data object OpenSchedule : ShowScreenModel()
        data object Support : ShowScreenModel()
        data class OpenLink(val url: String) : ShowScreenModel()
        data class CallToCoordinator(val phone: String) : ShowScreenModel()
    }
