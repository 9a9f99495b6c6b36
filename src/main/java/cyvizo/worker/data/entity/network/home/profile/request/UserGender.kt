package cyvizo.worker.data.entity.network.home.profile.request

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import v3.b_2

/**
 * Parcelable, so it can be passed through an Android Bundle or Intent.
 */
@Parcelize
enum class UserGender : Parcelable {
    @b_2("male")
    MALE,
    @b_2("female")
    FEMALE;
}
