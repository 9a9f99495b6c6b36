package cyvizo.worker.ui.home

import timber.log.Timber
import navigation.NavigationLogger

class NavigationErrorReporter : NavigationLogger {

	/**
	 * Forwards navigation errors to the exception logger, passing the throwable first and the
	 * message second.
	 */
	override fun error(message: String, throwable: Throwable) {
		Timber.e(throwable, message)
	}
}
