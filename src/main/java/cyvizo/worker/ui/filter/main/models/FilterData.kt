/*
 * Holds a set of optional filter choices and moves them through a Parcel by hand. Each nullable
 * field is written as a presence flag (0 or 1) followed by its value, lists as flag, size and
 * elements, and the document set as a count and enum names. The private Parcel constructor reads
 * the fields in the same order, so adding, removing or reordering a field means changing
 * writeToParcel and the constructor together. isEmpty and the two isOnly helpers interpret the
 * three-state Boolean fields, where null means no choice was made.
 */
package cyvizo.worker.ui.filter.main.models

import android.os.Parcel
import android.os.Parcelable

import cyvizo.worker.domain.models.common.BrandModel
import cyvizo.worker.domain.models.common.DocumentGroupType
import cyvizo.worker.domain.models.common.SpecModel
import cyvizo.worker.domain.models.filter.FilterDateModel
import cyvizo.worker.ui.filter.main.newfilter.models.DurationModel

data class FilterData(
    val datesVariants: List<FilterDateModel>? = null,
    val filteredSpecs: ArrayList<SpecModel>? = null,
    val filteredBrands: List<BrandModel>? = null,
    val filteredDurationIntervals: List<DurationModel>? = null,
    val selectedSearchLatLng: FilterGeoModel? = null,
    val selectedRadiusKm: Int? = null,
    val pickedDocuments: HashSet<DocumentGroupType> = hashSetOf(),
    val showInactive: Boolean? = null,
    val showRegular: Boolean? = null,
    val showOnce: Boolean? = null,
    val isRecommended: Boolean? = null,
) : Parcelable {

    /**
     * True when nothing narrows the results: every list is null or empty, there is no location or
     * radius, no documents are picked, showInactive and showRegular are not false, and neither
     * showOnce nor isRecommended is true. For example, showInactive = true still counts as empty,
     * but showInactive = false does not.
     */
    fun isEmpty(): Boolean = datesVariants.isNullOrEmpty() &&
        filteredSpecs.isNullOrEmpty() &&
        filteredBrands.isNullOrEmpty() &&
        filteredDurationIntervals.isNullOrEmpty() &&
        selectedSearchLatLng == null &&
        selectedRadiusKm == null &&
        pickedDocuments.isEmpty() &&
        showInactive != false &&
        showRegular != false &&
        !(showOnce == true || isRecommended == true)


    /**
     * Only an explicit false counts here; null and true both give false.
     */
    fun isOnlyActive(): Boolean = showInactive != null && showInactive == false

    /**
     * True only when showRegular is explicitly false and showOnce is null or true. For example,
     * showRegular = false with showOnce = null gives true, and with showOnce = false gives false.
     */
    fun isOnlyOnline(): Boolean = (showOnce == null || showOnce == true) && showRegular != null && showRegular == false

    /**
     * Each field first consumes one int as its presence flag, and a 0 flag reads nothing more for
     * that field. Kotlin evaluates the arguments left to right, so the read order matches the
     * order of the arguments here.
     */
    private constructor(source: Parcel) : this(
        datesVariants = if (source.readInt() == 0) null else MutableList(source.readInt()) {
            FilterDateModel.CREATOR.createFromParcel(source)
        },
        filteredSpecs = if (source.readInt() == 0) null else source.readInt().let { size ->
            ArrayList<SpecModel>(size).apply {
                repeat(
                    size
                ) {
                    this.add(kotlinx.parcelize.parcelableCreator<SpecModel>().createFromParcel(source))
                }
            }
        },
        filteredBrands = if (source.readInt() == 0) null else MutableList(source.readInt()) {
            BrandModel.CREATOR.createFromParcel(source)
        },
        filteredDurationIntervals = if (source.readInt() == 0) null else MutableList(source.readInt()) {
            DurationModel.CREATOR.createFromParcel(source)
        },
        selectedSearchLatLng = if (source.readInt() == 0) null else FilterGeoModel.CREATOR.createFromParcel(source),
        selectedRadiusKm = if (source.readInt() == 0) null else source.readInt(),
        pickedDocuments = hashSetOf<DocumentGroupType>().apply {
            repeat(source.readInt()) { _ ->
                add(DocumentGroupType.valueOf(source.readString()!!))
            }
        },
        showInactive = if (source.readInt() == 0) null else source.readInt() != 0,
        showRegular = if (source.readInt() == 0) null else source.readInt() != 0,
        showOnce = if (source.readInt() == 0) null else source.readInt() != 0,
        isRecommended = if( source.readInt() == 0 ) null else source.readInt() != 0,
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // 0 marks null; otherwise the output is 1, then the size, then each element's own
            // writeToParcel output. For example, two dates give 1, 2 and then two element records.
            if (datesVariants == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(datesVariants.size)
                datesVariants.forEach {
                    it.writeToParcel(dest, flags)
                }
            }
            if (filteredSpecs == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(filteredSpecs.size)
                filteredSpecs.forEach {
                    it.writeToParcel(dest, flags)
                }
            }
            if (filteredBrands == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(filteredBrands.size)
                filteredBrands.forEach {
                    it.writeToParcel(dest, flags)
                }
            }
            if (filteredDurationIntervals == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(filteredDurationIntervals.size)
                filteredDurationIntervals.forEach {
                    it.writeToParcel(dest, flags)
                }
            }
            if (selectedSearchLatLng == null) writeInt(0)
            else {
                writeInt(1)
                selectedSearchLatLng.writeToParcel(dest, flags)
            }
            if (selectedRadiusKm == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(selectedRadiusKm)
            }
            // No flag is written because pickedDocuments is non-null. Enum names are stored as
            // strings, so renaming a DocumentGroupType constant breaks reading parcels written
            // before the rename.
            writeInt(pickedDocuments.size)
            pickedDocuments.forEach { writeString(it.name) }
            if (showInactive == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(if (showInactive) 1 else 0)
            }
            if (showRegular == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(if (showRegular) 1 else 0)
            }
            if (showOnce == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(if (showOnce) 1 else 0)
            }
            if (isRecommended == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(if (isRecommended) 1 else 0)
            }
        }
    }

    /**
     * Delegates to the private Parcel constructor, the only place where this layout is read back.
     */
    companion object CREATOR : Parcelable.Creator<FilterData> {
        override fun createFromParcel(parcel: Parcel): FilterData = FilterData(parcel)

        override fun newArray(size: Int): Array<FilterData?> {
            return arrayOfNulls(size)
        }
    }
}
