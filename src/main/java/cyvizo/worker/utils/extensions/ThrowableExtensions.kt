/*
 * Turns a Throwable into user-facing error text and sends it to crash reporting. Unauthorized
 * errors produce no text and no snackbar. For HttpServerRequestException, code 500 falls back to
 * the generic title and body. Any other code shows the first server error under a fixed header,
 * and every other throwable gets the generic pair. reportToFirebase sends the error to the
 * Koin-provided CrashLogger when mobileServicesState is GMS, otherwise to AGCrashReporter, whose
 * own failures are swallowed. makeSnackbarToUser and mapError repeat the same title/body mapping,
 * so a change to one should usually be mirrored in the other.
 */
package cyvizo.worker.utils.extensions

import android.view.View

import java.util.concurrent.CancellationException

import kotlin.Pair

import cyvizo.worker.AGCrashReporter
import cyvizo.worker.TheApplication
import cyvizo.worker.data.core.exception.HttpServerRequestException
import cyvizo.worker.data.core.exception.NoInternetConnectionException
import cyvizo.worker.data.core.exception.SilentException
import cyvizo.worker.data.core.exception.UnauthorizedException
import cyvizo.worker.ui.view.snackbar.AppSnackbarContainer
import cyvizo.worker.utils.CommonUtils
import cyvizo.worker.utils.MobileServicesState

import crash.CrashLogger

/**
 * A null result tells the caller to show nothing, which happens only for UnauthorizedException;
 * server errors fall back to the generic title when they carry no message.
 */
fun Throwable.extractTextForSnackbar(): String? {
    return when (this) {
        is UnauthorizedException -> null
        is HttpServerRequestException -> this.getFirstErrorOr(defaultError)
        else -> defaultError
    }
}

fun Throwable.makeSnackbarToUser(victim: View) {
    when (this) {
        is UnauthorizedException -> {
            // Do nothing
        }
        else -> {
            // A 500 response hides the server's text behind the generic title and body; for
            // example, code 422 shows the fixed header with the first error returned by
            // getFirstErrorOr.
            val (title, body) = when (this) {
                is HttpServerRequestException -> {
                    if (this.code == 500) {
                        Pair(defaultError, defaultErrorBody)
                    } else {
                        val titleHeader = "Обратите внимание"
                        val texter = this.getFirstErrorOr(defaultError)
                        Pair(titleHeader, texter)
                    }
                }
                else -> Pair(defaultError, defaultErrorBody)
            }
            // The snackbar is built and shown at once, anchored to the given view; nothing is
            // returned to the caller.
            AppSnackbarContainer.make(victim, title, body, -1, null, null, null).show()
        }
    }
}

/**
 * Unlike extractTextForSnackbar and makeSnackbarToUser, UnauthorizedException gets no special case
 * here and maps to the generic title and body.
 */
fun Throwable.mapError(): Pair<String, String> {
    return when (this) {
        is HttpServerRequestException -> {
            if (this.code == 500) {
                Pair(defaultError, defaultErrorBody)
            } else {
                val titleHeader = "Обратите внимание"
                val texter = this.getFirstErrorOr(defaultError)
                Pair(titleHeader, texter)
            }
        }
        else -> Pair(defaultError, defaultErrorBody)
    }
}

private const val defaultError: String = "Ошибка"
private const val defaultErrorBody: String = "Что-то пошло не так. Пожалуйста, попробуйте позже или обратитесь в службу поддержки."

fun Throwable.reportToFirebase() {
    // The logger is resolved through Koin on every call, before the type is checked, so it must be
    // registered even for the branches that use AGCrashReporter.
    val crashLogger: CrashLogger = CommonUtils.getKoinInstance<CrashLogger>()

    when {
        this is SilentException -> {
            if (TheApplication.instance.mobileServicesState == MobileServicesState.GMS) {
                crashLogger.log(this)
            } else {
                // Errors from the alternate reporter are swallowed so that reporting never throws
                // back into the caller's error handling.
                try {
                    AGCrashReporter.reportCrash(this)
                } catch (exc: Throwable) {
                    // do nothing
                }
            }
        }
        this is CancellationException -> {
            if (TheApplication.instance.mobileServicesState == MobileServicesState.GMS) {
                crashLogger.log(this)
            } else {
                try {
                    AGCrashReporter.reportCrash(this)
                } catch (exc: Throwable) {
                    // do nothing
                }
            }
        }
        this is HttpServerRequestException -> {
            // A 404 is reported as the exception itself, while any other code reports only its
            // cause; for example, a 503 with a null cause reports nothing.
            if (this.code == 404) {
                if (TheApplication.instance.mobileServicesState == MobileServicesState.GMS) {
                    crashLogger.log(this)
                } else {
                    try {
                        AGCrashReporter.reportCrash(this)
                    } catch (exc: Throwable) {
                        // do nothing
                    }
                }
            } else {
                // Only the underlying cause is reported for other server errors
                val cause = this.cause

                cause?.let {
                    if (TheApplication.instance.mobileServicesState == MobileServicesState.GMS) {
                        crashLogger.log(cause)
                    } else {
                        try {
                            AGCrashReporter.reportCrash(cause)
                        } catch (exc: Throwable) {
                            // do nothing
                        }
                    }
                }
            }
        }
        else -> {
            if (TheApplication.instance.mobileServicesState == MobileServicesState.GMS) {
                crashLogger.log(this)
            } else {
                try {
                    AGCrashReporter.reportCrash(this)
                } catch (exc: Throwable) {
                    // do nothing
                }
            }
        }
    }
}

fun Throwable.shouldShowNoInternetConnection(): Boolean = this is NoInternetConnectionException
