package cyvizo.worker.utils

interface BuildTypeUtils {
    companion object {
        /**
         * These are fixed values, so only the release flag is ever true.
         */
        val isQABuild get() = false
        val isReleaseBuild get() = true
        val isDebugBuild get() = false
    }
}
