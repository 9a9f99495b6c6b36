/*
 * Builds an OkHttp interceptor that adds API version, client, client version and, when known,
 * device id headers to requests whose URL starts with the given endpoint, and passes others
 * through unchanged. header() replaces any existing value of the same name rather than adding a
 * second one.
 */
package cyvizo.worker.data.core.network

import cyvizo.worker.TheApplication
import okhttp3.Interceptor

object MobileHeaderInterceptorBuilder {
  private const val HEADER_VERSION_KEY = "api-version"
  private const val HEADER_VERSION_VALUE = "3"

  private const val HEADER_CLIENT_KEY = "api-client"
  private const val HEADER_CLIENT_VALUE = "android"

  private const val HEADER_DEVICE_UUID_KEY = "x-device-id"

  private const val HEADER_X_CLIENT_VERSION = "x-client-version"

  fun interceptor(serverEndpoint: String): Interceptor {
    return Interceptor { chain ->
      var request = chain.request()
      // Only requests to our own server get the mobile headers
      val response = if (request.url.toString().startsWith(serverEndpoint)) {
        request = request.newBuilder().apply {
          header(HEADER_VERSION_KEY, HEADER_VERSION_VALUE)
          header(HEADER_CLIENT_KEY, HEADER_CLIENT_VALUE)
          header(HEADER_X_CLIENT_VERSION, "216")
          // No device id header is sent while deviceUUID is null.
          TheApplication.instance.deviceUUID?.let {
            header(HEADER_DEVICE_UUID_KEY, it)
          }
        }.build()
        chain.proceed(request)
      } else {
        chain.proceed(request)
      }
      response
    }
  }
}
