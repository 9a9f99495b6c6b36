/*
 * Its generated toString lists all seven fields and serves as the check exceptions' message.
 */
package cyvizo.worker.data.core.exception.checkingin

data class CheckingInOutExceptionData(
  private val userId: String,
  private val scheduleId: String,
  private val lat: Double?,
  private val lon: Double?,
  private val scheduleLat: Double?,
  private val scheduleLon: Double?,
  private val distance: Int?
)
