package cyvizo.worker.data.entity.network.home.job

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import v3.b_2

@Parcelize
enum class SalaryTypeResponse : Parcelable {
    @b_2("mixed") MIXED,
    @b_2("fixed") FIXED
}
