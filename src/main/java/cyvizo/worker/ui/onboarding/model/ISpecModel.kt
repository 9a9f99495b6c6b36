/*
 * Shared contract for onboarding spec entries: name, selection flag and time, analytics label and
 * kind.
 */
package cyvizo.worker.ui.onboarding.model

interface ISpecModel {
    val specName: String

    var experienceSelected: Boolean

    var selectedTime: Long

    val analyticName: String

    fun getType(): Type

    enum class Type {
        REGULAR,
        CUSTOM,
        RECOMMENDED,
        ALL
    }
}
