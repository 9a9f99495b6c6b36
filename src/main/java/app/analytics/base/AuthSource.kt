package app.analytics.base

import kotlinx.serialization.Serializable

/** How the user confirmed the phone number when registering. */
@Serializable
enum class AuthSource { CALL, SMS }
