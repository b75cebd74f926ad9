package verification

import android.content.Context
import app.util.ApiClient
import dialog.DialogHost
import environment.AuthStep
import environment.Environment2
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import session.prefill.ApiDefaults
import vfp.VfpProvider
import java.io.IOException
import java.lang.ref.WeakReference
import java.net.Inet4Address
import java.net.NetworkInterface
import java.util.concurrent.CompletableFuture
import java.util.concurrent.CompletionException
import java.util.concurrent.Executors

/**
 * Prove's mobile auth for the web plug-in (ProveRequestCoroutine; AuthManager holds the one that
 * DeferredNoArgCall builds). [start] runs it in the background through the shared ApiClient: the
 * start call (mobile-auth/start, as app.steps.RedirectStep sends it) asks the verification API
 * where to send the device, the redirect is followed until a URL carries the verification token
 * (vfp), and the finish call (mobile-auth/finish?vfp=, as app.steps.VfpRequestStep sends it) gets
 * the result for that token. [whenDone] hands that JSON, or the failure's message, to the caller.
 */
class ProveManager {
    private val executor = Executors.newSingleThreadExecutor()
    private lateinit var result: CompletableFuture<JSONObject>

    /**
     * Both calls send [headers] and go to [environment], which the later Prove calls (prefill)
     * use too. The redirect is opened on the default network: binding it to the cellular network
     * and the pre-checks on [context] are the auth flow's (app.auth2.AuthFlow), which is not in
     * the build.
     */
    fun start(context: WeakReference<Context>, headers: Map<String, String>?, environment: Environment2) {
        ApiDefaults.authFlow = environment
        val client = ApiClient.lazyInstance.value
        val redirectClient = OkHttpClient.Builder().followRedirects(false).followSslRedirects(false).build()
        result = CompletableFuture.supplyAsync({
            var finalTargetUrl = environment.scheme + "://" + environment.host + "/" + AuthStep.End.path
            environment.urlSuffix?.let { finalTargetUrl += it }
            val payload = mapOf("deviceIp" to deviceIp(), "finalTargetUrl" to finalTargetUrl)
            val started = client.postJson(environment, AuthStep.Start, payload, headers)
            if (started.has("error") || started.has("errors")) throw IOException(started.toString())
            val token = followToVfp(redirectClient, started.getString("redirectTargetUrl"))
            client.getJson(environment, headers, mapOf("vfp" to token))
        }, executor)
    }

    /**
     * Called once the run that [start] began ends: [onSuccess] with the finish step's JSON, or
     * [onFailure] with the message of what failed.
     */
    fun whenDone(onFailure: (String) -> Any?, onSuccess: (JSONObject) -> Any?) {
        result.whenComplete { value, error ->
            if (error == null) {
                onSuccess(value)
            } else {
                val cause = if (error is CompletionException) error.cause ?: error else error
                onFailure(cause.message.orEmpty())
            }
        }
    }

    /**
     * Opens [url] and each redirect after it (at most 20, as OkHttp follows) until a URL carries
     * the token. Like AuthFlowHandler's v1 flow, the first URL gets r=f unless it has it.
     */
    private fun followToVfp(client: OkHttpClient, url: String): String {
        var next = url
        if (VfpProvider.getVfp(next) == null && DialogHost.parseQuery(next)["r"] != "f") {
            next += (if (next.indexOf('?') == -1) "?" else "&") + "r=f"
        }
        repeat(20) {
            VfpProvider.getVfp(next)?.let { return it }
            client.newCall(Request.Builder().url(next).get().build()).execute().use { response ->
                val location = response.header("Location")
                    ?: throw IOException("No verification token after $next (HTTP ${response.code})")
                next = response.request.url.resolve(location)?.toString()
                    ?: throw IOException("Malformed redirect $location")
            }
        }
        throw IOException("Too many redirects after $url")
    }

    private fun deviceIp(): String? =
        NetworkInterface.getNetworkInterfaces()?.toList().orEmpty()
            .filter { it.isUp && !it.isLoopback }
            .flatMap { it.inetAddresses.toList() }
            .firstOrNull { it is Inet4Address }
            ?.hostAddress
}
