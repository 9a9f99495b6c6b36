// Stand-in for FragNav (com.ncapdevi:frag-nav), which no registry here serves: written from this
// app's calls, not the library's code.
package com.ncapdevi.fragnav

/** Receives the errors that navigation catches instead of throwing. */
interface FragNavLogger {
    fun error(message: String, throwable: Throwable)
}
