/*
 * Static helpers for swallowing failures, safe casts and Koin lookups from outside injected
 * classes.
 */
package cyvizo.worker.utils

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

interface CommonUtils {
    companion object {
        inline fun tryOrIgnore(invocation: () -> Unit) {
            // Catches Throwable, so errors as well as exceptions are silently dropped.
            @Suppress( "EmptyCatchBlock", "TooGenericExceptionCaught")
            try {
                invocation()
            } catch (e: Throwable) {
                /* suppressed */
            }
        }

        inline fun <T> tryOr(
            invocation: () -> T,
            defValue: T,
        ): T = try {
            invocation()
        } catch (e: Throwable) {
            // Returned for any thrown Throwable, so a failure can't be told from a real result
            // equal to defValue.
            defValue
        }

        /**
         * Returns the receiver as [T], or null if it is not one.
         */
        inline fun <reified T> Any.instanceIf(): T? = this as? T

        /**
         * Builds a throwaway KoinComponent whose lazy inject resolves T from the global Koin
         * context when value is read.
         */
        inline fun <reified T : Any> getKoinInstance(): T =
            object : KoinComponent {
                val value: T by inject()
            }.value
    }
}
