/*
 * Build-type checks hard-wired to report a release build only.
 */
package cyvizo.worker.utils

interface BuildTypeUtils {
    companion object {
        fun isQABuild() = false
        fun isReleaseBuild() = true
        fun isDebugBuild() = false
    }
}
