/*
 * Builds a fresh OkHttpClient with default builder settings per call.
 */
package app.http

import okhttp3.OkHttpClient

object HttpClientFactory : () -> OkHttpClient {
  override fun invoke(): OkHttpClient {
    return OkHttpClient.Builder().build()
  }
}
