/*
 * Builds a shared access signature token for a resource URI: the URL-encoded URI and an expiry in
 * Unix seconds are signed with HMAC-SHA256 under the given key, and the Base64 signature is joined
 * with the URI, expiry and key name into the token string.
 */
package cyvizo.worker.utils.mindbox

import android.util.Base64
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.util.concurrent.TimeUnit
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

object AzureSASTokenUtils {

    /**
     * Returns the Base64 digest without line breaks, or null when any step throws.
     */
    private fun getHMAC256(
        key: String,
        input: String,
    ): String? {
        val sha256 = "HmacSHA256"
        var returnValue: String? = null
        try {
            val secret: SecretKeySpec =
                SecretKeySpec(key.toByteArray(), sha256)
            val mac: Mac = Mac.getInstance(sha256)
            mac.init(secret)
            val digest: ByteArray = mac.doFinal(input.toByteArray(charset = StandardCharsets.UTF_8))
            returnValue =
                Base64.encodeToString(
                    digest,
                    Base64.NO_WRAP,
                )
        } catch (t: Throwable) {
            t.printStackTrace()
        }
        return returnValue
    }

    fun getSasToken(
        resourceUri: String,
        keyName: String,
        key: String,
    ): String? {
        // Token lifetime: 7 days
        val expiry = (System.currentTimeMillis() / 1000L +
            TimeUnit.DAYS.toSeconds(7).toInt()).toString()
        var returnedToken: String? = null
        try {
            val utf8 = "UTF-8"
            // trimIndent strips the indentation, leaving the encoded URI and the expiry joined by
            // a single newline; the expiry is now plus 604,800 seconds.
            val stringToSign =
                """
                ${URLEncoder.encode(resourceUri, utf8)}
                $expiry
                """.trimIndent()

            val signature = getHMAC256(key, stringToSign)
            // The signature is encoded again because Base64 may contain '+', '/' and '='.
            returnedToken =
                "SharedAccessSignature sr=" + URLEncoder.encode(resourceUri, utf8) + "&sig=" +
                URLEncoder.encode(signature, utf8) + "&se=" + expiry + "&skn=" + keyName
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
        return returnedToken
    }
}
