/*
 * Maps deep-link keys to favorite categories: valueOfOrNull matches the string exactly against
 * each entry's key and returns null for no match.
 */
package cyvizo.worker.ui.common.redirect

enum class FavoriteType(private val linkKey: String) {
    JOBS("jobs"), FILTERS("filters");

    companion object {

        fun valueOfOrNull(value: String) =
            entries.find { it.linkKey == value }
    }
}
