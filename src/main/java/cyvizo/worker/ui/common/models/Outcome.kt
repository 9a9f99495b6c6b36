/*
 * Models an operation's state as success with data, failure with a Throwable, or progress with
 * optional partial data. The companion factories return the base type Outcome<T>, so callers can
 * match all three cases with an exhaustive when.
 */
package cyvizo.worker.ui.common.models

sealed class Outcome<out T> {

    data class Success<out T>(
        val data: T,
    ) : Outcome<T>()/*Operation completed successfully*/

    data class Failure<out T>(
        val e: Throwable,
    ) : Outcome<T>()/*Operation failed*/

    data class Progress<out T>(
        val loading: Boolean,
        val partialData: T? = null,
    ) : Outcome<T>()/*Operation is still in progress*/

    companion object {
        fun <T> success(
            data: T,
        ): Outcome<T> {
            return Success(data)
        }

        fun <T> failure(
            e: Throwable,
        ): Outcome<T> {
            return Failure(e)
        }

        /**
         * With no arguments this gives Progress(true, null).
         */
        fun <T> loading(
            isLoading: Boolean = true,
            partialData: T? = null,
        ): Outcome<T> {
            return Progress(isLoading, partialData)
        }
    }
}
