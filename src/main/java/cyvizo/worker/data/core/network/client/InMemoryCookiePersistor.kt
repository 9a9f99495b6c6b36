/*
 * Keeps cookies for the persistent cookie jar library in a thread-safe in-memory map, stored as
 * strings encoded by SerializableCookie, so they last only as long as the process. Each cookie is
 * keyed by scheme, domain, path and name, so saving a cookie with an existing key replaces the
 * earlier one.
 */
package cyvizo.worker.data.core.network.client

import com.franmontiel.persistentcookiejar.persistence.CookiePersistor
import com.franmontiel.persistentcookiejar.persistence.SerializableCookie
import java.util.concurrent.ConcurrentHashMap
import okhttp3.Cookie

class InMemoryCookiePersistor : CookiePersistor {

    private val persistence = ConcurrentHashMap<String, Any?>()

    fun clear() {
        persistence.clear()
    }

    override fun loadAll(): List<Cookie> {

        val cookies = ArrayList<Cookie>(persistence.size)

        for (entry in persistence.entries) {
            // Only saveAll writes to the map and it stores encoded strings, so the cast holds; any
            // cookie that fails to decode is skipped.
            val serializedCookie = entry.value as String
            val cookie = SerializableCookie().decode(serializedCookie)
            cookie?.let {
                cookies.add(cookie)
            }

        }
        return cookies
    }

    override fun removeAll(cookies: MutableCollection<Cookie>) {
        for (cookie in cookies) {
            val cookieKey = createCookieKey(cookie)
            persistence.remove(cookieKey)
        }
    }

    override fun saveAll(cookies: MutableCollection<Cookie>) {
        for (cookie in cookies) {
            val cookieKey = createCookieKey(cookie)
            val serializableCookie = SerializableCookie().encode(cookie)
            persistence[cookieKey] = serializableCookie
        }
    }

    companion object {

        private fun createCookieKey(cookie: Cookie): String {
            return ((if (cookie.secure) "https" else "http") + "://" + cookie.domain + cookie.path
                    + "|" + cookie.name)
        }

    }
}
