/*
 * Login-confirmation data with role, token, first-login flag and profileId; @Parcelize generates
 * the Parcelable code, so it can pass through a Bundle.
 */
package cyvizo.worker.domain.models.auth

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LoginConfirmSmsModel(
    val role: String,
    val token: String,
    val isFirstLogin: Boolean,
    val profileId: String
) : Parcelable
