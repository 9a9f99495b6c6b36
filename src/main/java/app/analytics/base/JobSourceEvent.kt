package app.analytics.base

import kotlinx.serialization.Serializable

/** Which home tab (list or map) an event came from. */
@Serializable
enum class JobSourceEvent { LIST, MAP }
