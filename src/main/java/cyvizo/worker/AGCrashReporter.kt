/*
 * Returns a deferred action that prints the stack trace only when isDebugBuild() is true.
 */
package cyvizo.worker

import cyvizo.worker.utils.BuildTypeUtils

internal object AGCrashReporter {

    fun reportCrash(t: Throwable): () -> Unit {
        return {
            if (BuildTypeUtils.isDebugBuild()) {
                t.printStackTrace()
            }
        }
    }

}
