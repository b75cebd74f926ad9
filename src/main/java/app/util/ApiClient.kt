/*
 * Sends blocking JSON requests with OkHttp to URLs built from an Environment2 and parses each
 * response body as a JSONObject. Every failure is turned into an object with an "errors" array, so
 * callers always receive JSON instead of an exception. Failures covered include network errors,
 * status codes of 400 or more, and unparseable bodies. A single shared client is available through
 * the lazy companion instance.
 */
package app.util

import environment.AuthStep
import environment.Environment2
import environment.ErrorItem
import java.io.IOException
import java.net.URLEncoder
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

class ApiClient(private val httpClient: OkHttpClient) {

    fun getJson(env: Environment2, headers: Map<String, String>?, queryParams: Map<String, String>?): JSONObject {
        val base = env.urlSuffix
        var url = "${env.scheme}://${env.host}/mobile-auth/finish"
        if (base != null) url = "$url$base"
        // Starts the query string with '?' and joins further parameters with '&'.
        queryParams?.forEach { (k, v) ->
            val op = if (url.indexOf('?') == -1) "?" else "&"
            url = "$url$op${URLEncoder.encode(k, "UTF-8")}=${URLEncoder.encode(v, "UTF-8")}"
        }
        val builder = Request.Builder().url(url).get()
        if (!headers.isNullOrEmpty()) {
            val hb = okhttp3.Headers.Builder()
            headers.forEach { (k, v) -> hb.add(k, v) }
            builder.headers(hb.build())
        }
        return try {
            // execute() blocks the calling thread until the response arrives.
            val resp = httpClient.newCall(builder.build()).execute()
            val text = resp.body?.string() ?: ""
            // For error statuses, the raw body text becomes the exception message and so ends up
            // in the error JSON.
            if (resp.code >= 400) throw IOException(text)
            JSONObject(text)
        } catch (e: Exception) {
            // Catching Exception also turns a JSONException from an unparseable body into the same
            // error shape.
            return JSONObject(toErrorJson(e))
        }
    }

    /**
     * Works like getJson, except that the path comes from step.path, no query parameters are
     * added, and the map is sent as a JSON body.
     */
    fun postJson(env: Environment2, step: AuthStep, jsonBody: Map<String, Any?>, headers: Map<String, String>?): JSONObject {
        val bodyJson = JSONObject(jsonBody).toString()
        val rb = bodyJson.toRequestBody(jsonMediaType)
        val base = env.urlSuffix
        var url = "${env.scheme}://${env.host}/${step.path}"
        if (base != null) url = "$url$base"
        val builder = Request.Builder().url(url).post(rb)
        if (!headers.isNullOrEmpty()) {
            val hb = okhttp3.Headers.Builder()
            headers.forEach { (k, v) -> hb.add(k, v) }
            builder.headers(hb.build())
        }
        return try {
            val resp = httpClient.newCall(builder.build()).execute()
            val text = resp.body?.string() ?: ""
            if (resp.code >= 400) throw IOException(text)
            JSONObject(text)
        } catch (e: Exception) {
            return JSONObject(toErrorJson(e))
        }
    }

    companion object {
        @JvmField
        val jsonMediaType = "application/json; charset=utf-8".toMediaType()

        /**
         * The factory runs once, on first access under a lock, and every caller then shares the
         * resulting ApiClient.
         */
        val lazyInstance = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ApiClientFactory)

        @JvmStatic
        fun toErrorJson(e: Exception): String {
            val msg = e.message ?: ""
            return JSONObject().put("errors", JSONArray(listOf(ErrorItem(msg)))).toString()
        }
    }
}
