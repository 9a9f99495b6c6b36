package crash

import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Sends caught throwables to Firebase Crashlytics (the instance ServicesKoinModule registers,
 * resolved on first use).
 */
class CrashLogger : KoinComponent {

    private val crashlytics: FirebaseCrashlytics by inject()

    fun log(t: Throwable) {
        crashlytics.recordException(t)
    }
}
