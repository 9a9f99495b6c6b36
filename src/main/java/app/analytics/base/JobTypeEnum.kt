package app.analytics.base

import kotlinx.serialization.Serializable

/**
 * The job kind an analytics event reports: one-time, regular, or no longer active.
 */
@Serializable
enum class JobTypeEnum {
    INACTIVE,
    ONETIME,
    REGULAR,
}
