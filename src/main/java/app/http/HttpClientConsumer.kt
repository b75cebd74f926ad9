package app.http

import okhttp3.OkHttpClient

// Accepts a client and leaves it untouched.
object HttpClientConsumer : (OkHttpClient) -> Unit {
  /**
   * Releases nothing, so pooled connections and dispatcher threads stay open after this call.
   */
  override fun invoke(it: OkHttpClient) {}
}
