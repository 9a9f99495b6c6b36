package app.analytics.base

import kotlinx.serialization.Serializable

/** Job kind as reported to analytics: an inactive job, a one-time shift or a regular job. */
@Serializable
enum class JobTypeEnum { INACTIVE, ONETIME, REGULAR }
