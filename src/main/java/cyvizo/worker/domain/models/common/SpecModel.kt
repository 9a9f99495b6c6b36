/*
 * Parcelable specialty entry for ISpecModel with an icon pair and mutable selection state. By
 * default selectedTime is the creation moment and analyticName copies name. Identity rests on name
 * alone.
 */
package cyvizo.worker.domain.models.common

import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.Parcelize
import cyvizo.worker.ui.onboarding.model.ISpecModel

@Parcelize
data class SpecModel(
    val name: String,
    val iconModel: SpecIconModel,
    override val specName: String,
    override var selectedTime: Long = Date().time,
    override var experienceSelected: Boolean = false,
    override val analyticName: String = name
): Parcelable, ISpecModel {
    /**
     * Other fields, including selectedTime and experienceSelected, are ignored, so a spec whose
     * selection changed still equals the original.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != SpecModel::class.java) return false
        val otherSpec = other as SpecModel
        return this.name == otherSpec.name
    }

    /**
     * Must hash name only, to stay consistent with equals.
     */
    override fun hashCode(): Int {
        return name.hashCode()
    }
    override fun getType(): ISpecModel.Type = ISpecModel.Type.REGULAR
}
