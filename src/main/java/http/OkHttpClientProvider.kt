package http

import okhttp3.OkHttpClient

/**
 * Gives the OkHttp client that app.network2.HttpClientHolder builds its lazy client from.
 */
fun interface OkHttpClientProvider {
    fun get(): OkHttpClient
}
