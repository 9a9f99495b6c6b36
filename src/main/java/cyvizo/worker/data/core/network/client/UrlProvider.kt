/*
 * Gathers the URLs, identifiers and keys the app needs in one companion object. The API server
 * endpoint comes from getTestServerEndpoint. It picks a server type from the build type and
 * AppPreferences, then either returns a stored custom URL or builds one from that type's domain
 * through composeUrl. setPreferences must run before a debug build reads the endpoint, because the
 * preferences field is lateinit. Links on the app's own server join paths onto serverUrl, which is
 * read from Koin's global context. The job link reuses the endpoint with its host rewritten, and
 * most other members return fixed strings.
 */
package cyvizo.worker.data.core.network.client

import cyvizo.worker.AppPreferences
import cyvizo.worker.di.DI_URL_DEV
import cyvizo.worker.utils.BuildTypeUtils
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named

/**
 * Extends KoinComponent so implementers can resolve dependencies. getKoin is pinned to the global
 * Koin instance, so these lookups need Koin to be started first, or GlobalContext.get() throws.
 */
interface UrlProvider : org.koin.core.component.KoinComponent {
    override fun getKoin(): org.koin.core.Koin = org.koin.core.context.GlobalContext.get()

    companion object {
        // Set by setPreferences. Debug builds read it in getTestServerEndpoint, and doing so
        // before it is set throws UninitializedPropertyAccessException. Release builds never read
        // it there, because they go straight to PROD.
        private lateinit var preferences: AppPreferences

        // Each call replaces the instance that later getTestServerEndpoint calls read.
        fun setPreferences(preferences: AppPreferences) {
            this.preferences = preferences
        }
        
        // Release builds always use PROD, and only debug builds honour the stored server type. A
        // CUSTOM URL is returned as stored, except that a trailing slash is added when
        // isWithLastDash is true and stripped when it is false.
        fun getTestServerEndpoint(isWithLastDash: Boolean = true): String {
            val serverType =
                if (BuildTypeUtils.isDebugBuild()) preferences.serverType else ServerType.PROD
            return if (serverType == ServerType.CUSTOM) {
                // Used as stored apart from its trailing slashes, and no scheme is added here,
                // unlike in composeUrl.
                val customUrl = preferences.customUrl
                if (isWithLastDash) {
                    if (customUrl.endsWith("/")) customUrl else customUrl.plus("/")
                } else {
                    customUrl.trimEnd('/')
                }
            } else {
                composeUrl(
                    domain = serverType.domain,
                    isWithLastDash = isWithLastDash
                )
            }
        }

        // The server URL the network client is built with (Koin's named("dev"), which
        // getTestServerEndpoint() fills), so server-relative links reach the same server.
        val serverUrl: String
            get() = GlobalContext.get().get(named(DI_URL_DEV))

        private fun composeUrl(domain: String, isWithLastDash: Boolean): String {
            var url = domain
            if (!url.startsWith("http")) url = "https://".plus(url)
            url = if (isWithLastDash) {
                if (url.last() != '/') url.plus("/") else url
            } else {
                url.trimEnd('/')
            }
            return url
        }

        // Fixed links that do not depend on the build type or the selected server type.
        val bonusUrl: String
            get() = "https://company.example/bonuses"

        val moreInfoAboutReferralLink: String
            get() = "https://company.example/privedi_druga"

        // Relies on the server URL ending with a slash (getTestServerEndpoint() adds one), so the
        // path joins without a doubled or missing separator.
        val tosUrl: String
            get() = "${serverUrl}legals/userAgreement"

        val privacyPolicyUrl: String
            get() = "${serverUrl}legals/privacyPolicy"

        val howToGetMoneyUrl: String
            get() = "https://help.company.example/article/42588"

        val deductionUrl: String
            get() = "https://help.company.example/article/51661"

        val cancelAlertUrl: String
            get() = "https://help.company.example/article/44113"

        // Points to the same article as moreDetailsInDocuments.
        val iCantUploadDocuments: String
            get() = "https://help.company.example/article/43826"

        val moreDetailsInDocuments: String
            get() = "https://help.company.example/article/43826"

        val banksBanner: String
            get() = "https://help.company.example/article/56206"

        val paymentBanner: String
            get() = "https://help.company.example/article/56344"

        // deviceId is placed into the query string as given, with no URL encoding.
        fun getMindboxUrlInstall(deviceId: String): String = "https://api.mindbox.ru/v3/operations/async?endpointId=ENDPOINT_ID&operation=MobileInstallationCreation&deviceUUID=$deviceId"

        val mindboxUrlResolver: String
            get() = "https://api.mindbox.ru/v1.1/redirect?version=1.0.155&transport=XmlHttpRequest"

        fun getJobLink(jobId: String) = "${mobileVersionOfAppEndpoint}jobs/$jobId"

        // String.replace swaps every occurrence of "main" for "app", wherever it appears,
        // including inside a path or a custom URL, not only in the host.
        private val mobileVersionOfAppEndpoint
            get() = getTestServerEndpoint().replace("main", "app")

        // A fixed address that is independent of the server type, unlike
        // mobileVersionOfAppEndpoint.
        val mobileVersionOfApp: String
            get() = "https://app.company.example"

        // Each read builds a new read-only list from these literal ids.
        val coordinatorIdList: List<String>
            get() = listOf(
                "622b18d72df48e0008e18209",
                "60bdf4c82150e200080f8f6f",
                "60bdf4af3f95f40009c91eed",
                "6131d0e213d36600087f5399",
                "619115f7c4d6f90009216e18",
                "61911604cf2f200008399a8b",
                "61b1e503d04c270008d951c2",
                "61a23ba57f8f0b0008b73dc3",
                "61ab7f1e6e348800099c42f9",
                "61a36b1185a1a50008522c44",
                "61b0805500921600084dc17e",
                "61af1de13073db0008c83411",
                "619b5e374a186a0008862752",
                "619b58d645ea9a00082d084a",
                "61e930105fe6680009ffb0e7",
                "619b64aa4a186a0008862762",
                "619e3db598bbca0008295928",
                "618a4543568ccf0008fb811e",
                "61f15fe40072df0008d2a9d1",
                "61f25de15fe6680009ffb6ca",
                "61f3c6d78f86ca0008687d6e",
                "61b876c0d04c270008d95475",
                "620b82016dd38000089f66f3",
                "620dffdf304d7b0008bbcf06",
                "620d2e566dd38000089f684b",
                "620d0039e85aa40008d3014a",
                "620d10aee85aa40008d30166",
                "621f5e2d354bb60008bbfdee",
                "61af79378c68cc0008267034",
                "61d81aa9bfbdd800092e437d",
                "61af794100921600084dc111",
                "61fba9887b8c580008ea3aaa",
                "61fbab9f19befe0008e618b5",
                "61fba64519befe0008e618ab",
                "621de939e9d76d0009b20a7e",
                "61fbaccc19befe0008e618b8",
                "61fbae0319befe0008e618bb",
                "620520d2e73bbe000971ce81",
                "620e5f346dd38000089f689d"
            )

        fun getYandexApiKey(): String {
            return if (BuildTypeUtils.isDebugBuild()) "YANDEX_API_KEY" else "YANDEX_API_KEY"
        }

        val yandexGeocoderUrl: String
            get() = "https://geocode-maps.yandex.ru/1.x"

        val mangoPhoneForAB: String
            get() = "88000000000"

        val howToGetCovidDocs: String
            get() = "https://help.company.example/article/44135"

        val actMistakeError: String
            get() = "https://help.company.example/article/44127"

        val lmkForAnother: String
            get() = "https://docs.google.com/forms/d/e/FORM_ID/viewform"

        val googlePlayLinkToTaxApplication: String
            get() = "https://play.google.com/store/apps/details?id=com.gnivts.selfemployed&hl=ru"

        // Same value as the id query parameter in googlePlayLinkToTaxApplication, so the two must
        // stay in step.
        val googlePlayPackageOfTheTaxApplication: String
            get() = "com.gnivts.selfemployed"

        val detailsInstructionForSelfEmployeeStatus: String
            get() = "https://help.company.example/article/44116"

        val everythingAboutSelfEmployee: String
            get() = "https://help.company.example/article/44115"

        val infoAboutContestJobs: String
            get() = "https://help.company.example/article/69105"

        val telegramBotUrl: String
            get() = "https://t.me/Example_Helpbot?start=START_TOKEN"

        val supportTelegramLink: String
            get() = "https://t.me/ExampleOfficial"

        val supportVKLink: String
            get() = "https://vk.com/example_public"

        val jobDetailsPromoUrl: String
            get() = "https://company.example/bonuses/zaplatim_bolshe"

        fun howToGetMedicalDocuments(): String = "https://company.example/bonuses/medknizhka100"

        val gigerDirectory: String
            get() = "http://help.company.example"

        val howToGetMoneyCivilLaw: String
            get() = "https://help.company.example/article/72945"

        fun howToGetRightDocsPhotoUrl(): String = "https://help.company.example/article/43829"

        val sberUrl: String
            get() = "https://partners.dasreda.ru/landing/self-employed?partnerID=PARTNER_ID"

        // Joined to the same server URL as tosUrl and privacyPolicyUrl.
        val consentProcessingPersonalData: String
            get() = "${serverUrl}legals/agreementToProcessingUserData"
    }
}
