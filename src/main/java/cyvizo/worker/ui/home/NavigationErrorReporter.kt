package cyvizo.worker.ui.home

import logging.ExceptionLogger
import navigation.NavigationLogger

class NavigationErrorReporter : NavigationLogger {

	/**
	 * Forwards navigation errors to the exception logger, passing the throwable first and the
	 * message second.
	 */
	override fun error(message: String, throwable: Throwable) {
		ExceptionLogger.logger.e(throwable, message)
	}
}
