/*
 * Builds the app's OkHttp client with the signing, pagination and 204 interceptors in their slots,
 * then runs raw calls against a local backend server started for each test. A phone login yields a
 * token, which is written into the credentials object. From then on, RequestSignInterceptor adds
 * that token to later calls. The paged city list comes back reshaped by the header-replace
 * interceptor.
 */
package cyvizo.worker.data

import backend.StandInServer
import com.google.gson.Gson
import com.google.gson.JsonObject
import cyvizo.worker.data.core.network.client.Code204Interceptor
import cyvizo.worker.data.core.network.client.OkHttpClientBuilder
import cyvizo.worker.data.core.network.client.UserAgentInterceptor
import cyvizo.worker.data.core.network.client.pagination.HeaderReplaceInterceptorBuilder
import cyvizo.worker.data.core.network.logging.HttpLoggerBuilder
import cyvizo.worker.data.core.network.protection.ICredentialsProvider
import cyvizo.worker.data.core.network.protection.RequestSignInterceptor
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test

/**
 * The app's OkHttp client against the backend stand-in: the token of a phone login is signed onto
 * later calls, and a paged list comes back folded into pageBody + data. (The slots whose classes
 * need TheApplication - error handler, mobile headers, Chucker - pass through here.)
 */
class NetworkClientStandInTest {

    private lateinit var server: StandInServer
    private val gson = Gson()
    /**
     * Holds the token the signing interceptor reads. isLoggedIn is true only once the token is
     * non-blank, and clearToken resets it to empty.
     */
    private val credentials = object : ICredentialsProvider {
        override var token: String = ""
        override val isLoggedIn: Boolean get() = token.isNotBlank()
        override fun clearFCM() = Unit
        override fun clearUser() = Unit
        override fun clearToken() { token = "" }
        override fun clearCity() = Unit
    }
    /**
     * Hands the request on unchanged, filling each slot named in the class comment.
     */
    private val passThrough = Interceptor { it.proceed(it.request()) }
    private lateinit var client: OkHttpClient

    @Before
    fun setUp() {
        server = StandInServer().start()
        client = OkHttpClientBuilder(
            HttpLoggerBuilder().build(), passThrough, RequestSignInterceptor(credentials),
            HeaderReplaceInterceptorBuilder(gson).build(), passThrough, UserAgentInterceptor(), passThrough,
            passThrough, Code204Interceptor(),
        ).buildClient()
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Returns the status code paired with the body parsed as a JSON object, or with null when the
     * body is missing or does not start with a brace. use closes the response either way.
     */
    private fun call(method: String, path: String, json: String? = null): Pair<Int, JsonObject?> {
        val body = json?.toRequestBody("application/json".toMediaType())
        client.newCall(Request.Builder().url(server.baseUrl + path).method(method, body).build()).execute().use {
            return it.code to it.body?.string()?.trim()?.takeIf { s -> s.startsWith("{") }?.let { s -> gson.fromJson(s, JsonObject::class.java) }
        }
    }

    @Test
    fun loginTokenIsSignedOntoCallsAndPagedListsAreFolded() {
        // Before login the token is empty, so the call is refused.
        assertEquals(401, call("GET", "info/cities").first)

        // The login response puts the code under DEV_MODE; the next call confirms that code to
        // obtain the token.
        val code = call("POST", "auth/phone?source=mobile", """{"phone":"+79001234567"}""").second!!.get("DEV_MODE").asInt
        credentials.token = call("POST", "auth/code", """{"phone":"+79001234567","code":"$code"}""").second!!.get("token").asString

        // At 2 per page out of 3 cities, page 2 holds only the third. pageBody reports it with
        // total_count 3 and current_page 2.
        val (status, cities) = call("GET", "info/cities?limit=2&page=2")
        assertEquals(200, status)
        assertEquals(3, cities!!.getAsJsonObject("pageBody").get("total_count").asInt)
        assertEquals(2, cities.getAsJsonObject("pageBody").get("current_page").asInt)
        assertEquals(listOf("Kazan"), cities.getAsJsonArray("data").map { it.asJsonObject.get("name").asString })
    }
}
