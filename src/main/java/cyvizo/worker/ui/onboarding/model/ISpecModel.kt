package cyvizo.worker.ui.onboarding.model

/**
 * A selectable spec whose experience flag and selection time can change after creation.
 */
interface ISpecModel {
    fun getSpecName(): String

    fun getExperienceSelected(): Boolean

    fun setSelectedTime(selected: Long)

    fun getSelectedTime(): Long

    fun setExperienceSelected(experienceSelected: Boolean)

    fun getAnalyticName(): String

    fun getType(): Type

    enum class Type {
        REGULAR,
        CUSTOM,
        RECOMMENDED,
        ALL
    }
}
