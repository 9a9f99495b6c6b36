/*
 * User-entered specialization whose identity is its name, ignoring letter case; its selection time
 * defaults to the moment it is created.
 */
package cyvizo.worker.ui.onboarding.model

import java.util.Date

class CustomSpec(
    override val specName: String,
    override var experienceSelected: Boolean = false,
    override val analyticName: String = "custom",
    override var selectedTime: Long = Date().time
) : ISpecModel {

    override fun getType(): ISpecModel.Type = ISpecModel.Type.CUSTOM

    override fun hashCode(): Int {
        // Folding each char through upper then lower case keeps the hash consistent with the
        // case-insensitive equals below, so "Driver" and "DRIVER" hash alike.
        return specName.map { it.uppercaseChar().lowercaseChar() }.joinToString("").hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CustomSpec

        return specName.equals(other.specName, ignoreCase = true)
    }
}
