/*
 * Routes FragNav navigation errors to Timber as error logs carrying their throwable.
 */
package cyvizo.worker.ui.home

import timber.log.Timber
import com.ncapdevi.fragnav.FragNavLogger

class NavigationErrorReporter : FragNavLogger {

	override fun error(message: String, throwable: Throwable) {
		Timber.e(throwable, message)
	}
}
