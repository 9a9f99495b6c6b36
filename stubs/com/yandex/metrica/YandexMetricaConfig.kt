// Plain stand-in for AppMetrica's configuration (com.yandex.android:mobmetricalib is not served by
// any registry): called members only.
package com.yandex.metrica

class YandexMetricaConfig private constructor(
    val apiKey: String,
    val firstActivationAsUpdate: Boolean,
    val logs: Boolean,
    val userProfileId: String?,
) {
    class Builder internal constructor(private val apiKey: String) {
        private var firstActivationAsUpdate = false
        private var logs = false
        private var userProfileId: String? = null

        fun handleFirstActivationAsUpdate(value: Boolean): Builder = apply { firstActivationAsUpdate = value }
        /**
         * The stub only stores this flag, while in AppMetrica it turns on SDK logging.
         */
        fun withLogs(): Builder = apply { logs = true }
        fun withUserProfileID(id: String?): Builder = apply { userProfileId = id }
        fun build() = YandexMetricaConfig(apiKey, firstActivationAsUpdate, logs, userProfileId)
    }

    companion object {
        @JvmStatic
        fun newConfigBuilder(apiKey: String) = Builder(apiKey)
    }
}
