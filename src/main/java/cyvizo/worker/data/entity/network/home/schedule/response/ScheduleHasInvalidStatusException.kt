/*
 * IOException subclass that only hands its nullable message to the parent.
 */
package cyvizo.worker.data.entity.network.home.schedule.response

import java.io.IOException

class ScheduleHasInvalidStatusException(message: String?) : IOException(message)
