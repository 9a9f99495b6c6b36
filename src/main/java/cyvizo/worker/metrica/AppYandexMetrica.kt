/*
 * Activates the AppMetrica SDK for the current user, picking the debug key unless the build is a
 * release build. Profile ID comes from UserDataHolder. If the user id is null or empty, nothing
 * happens and the instance stays uninitialized, so a later call can try again. Auto-tracking is
 * switched on in the same step.
 */
package cyvizo.worker.metrica

import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import cyvizo.worker.TheApplication
import cyvizo.worker.UserDataHolder
import cyvizo.worker.utils.BuildTypeUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AppYandexMetrica : KoinComponent {

    private val userDataHolder: UserDataHolder by inject()

    companion object {
        private const val APPMETRICA_DEBUG_KEY = "YOUR_APPMETRICA_DEBUG_API_KEY"
        private const val APPMETRICA_RELEASE_KEY = "YOUR_APPMETRICA_RELEASE_API_KEY"
    }

    /**
     * The flag belongs to the instance, not the class, so it only stops repeat activation through
     * the same AppYandexMetrica object.
     */
    private var isInitialized = false

    fun init() {
        val userId = userDataHolder.getUserId()
        if (!isInitialized && !userId.isNullOrEmpty()) {
            val context = TheApplication.instance
            val config = YandexMetricaConfig.newConfigBuilder(
                if (!BuildTypeUtils.isReleaseBuild()) APPMETRICA_DEBUG_KEY else
                    APPMETRICA_RELEASE_KEY
            )
                .handleFirstActivationAsUpdate(false)
                .withLogs()
                .withUserProfileID(userId)
                .build()
            YandexMetrica.activate(context.applicationContext, config)
            YandexMetrica.enableActivityAutoTracking(context)
            isInitialized = true
        }
    }
}
