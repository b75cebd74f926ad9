/*
 * Supplies a new ApiClient over a default OkHttpClient each time it is invoked.
 */
package app.util

import okhttp3.OkHttpClient

object ApiClientFactory : () -> ApiClient {
    override fun invoke(): ApiClient = ApiClient(OkHttpClient())
}
