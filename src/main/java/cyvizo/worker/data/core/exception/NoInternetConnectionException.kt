/*
 * Subclasses UnknownHostException, so handlers catching that type also catch this.
 */
package cyvizo.worker.data.core.exception

import java.net.UnknownHostException

class NoInternetConnectionException : UnknownHostException()
