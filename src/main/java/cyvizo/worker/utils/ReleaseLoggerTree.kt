package cyvizo.worker.utils

import android.util.Log
import cyvizo.worker.utils.extensions.reportToFirebase
import timber.log.Timber

/**
 * Timber tree of non-debug builds: nothing goes to logcat; errors with a throwable are reported
 * through reportToFirebase.
 */
class ReleaseLoggerTree : Timber.Tree() {

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        if (priority >= Log.ERROR && t != null) {
            t.reportToFirebase()
        }
    }
}
