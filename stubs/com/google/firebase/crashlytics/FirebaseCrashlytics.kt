// Plain stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics): the real library needs the maker's
// Firebase project values and its Gradle plugin's build id, which this build can't have, so it can't start here. Only the
// members the app calls: reports and log lines are kept in memory, in the order they are sent; nothing leaves the device.
package com.google.firebase.crashlytics

class FirebaseCrashlytics private constructor() {

    /** The throwables reported, oldest first. */
    val reports: MutableList<Throwable> = java.util.Collections.synchronizedList(ArrayList())

    /** The log lines, oldest first. */
    val logs: MutableList<String> = java.util.Collections.synchronizedList(ArrayList())

    /** Whether reports would be sent on; they are kept either way, as Crashlytics keeps unsent ones. */
    private var collectionEnabled = false

    fun setCrashlyticsCollectionEnabled(enabled: Boolean) {
        collectionEnabled = enabled
    }

    fun recordException(throwable: Throwable) {
        reports += throwable
    }

    fun log(message: String) {
        logs += message
    }

    companion object {
        private val shared by lazy { FirebaseCrashlytics() }

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = shared
    }
}
