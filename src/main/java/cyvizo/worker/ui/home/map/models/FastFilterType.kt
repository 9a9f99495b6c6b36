/*
 * Lists the quick-filter kinds, each with a display position and the name sent to analytics.
 */
package cyvizo.worker.ui.home.map.models

enum class FastFilterType(
    val position: Int,
    val analyticName: String,
) {
    FILTER(position = 0, analyticName = "filter"),
    /**
     * Reported to analytics as "hottest", not as its own name.
     */
    RECOMMENDED(position = 1, analyticName = "hottest"),
    DURATION(position = 2, analyticName = "duration"),
    BRAND_LIST(position = 3, analyticName = "brands"),
    SPEC_LIST(position = 4, analyticName = "spec"),
}
