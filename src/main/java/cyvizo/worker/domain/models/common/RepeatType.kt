/*
 * Lists the repeat options, each paired with the string the server uses, such as "everyday" for
 * EVERY_DAY.
 */
package cyvizo.worker.domain.models.common

enum class RepeatType(val serverValue: String) {
    MONDAY("пн"),
    TUESDAY("вт"),
    WEDNESDAY("ср"),
    THURSDAY("чт"),
    FRIDAY("пт"),
    SATURDAY("сб"),
    SUNDAY("вс"),
    EVERY_DAY("everyday")
}
