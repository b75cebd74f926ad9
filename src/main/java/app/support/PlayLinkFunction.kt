package app.support

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.di.ModuleSetupLambda
import app.support.AppHelpers.isPlayStoreLink
import app.support.AppHelpers.tryOpenInPlayStore

internal object PlayLinkFunction {
    val playLink: (Context, String) -> Boolean = ::openPlayLink

    @Suppress("UNCHECKED_CAST")
    private fun openPlayLink(
        context: Context,
        url: String,
        uriOf: (String) -> Uri = ModuleSetupLambda(12) as (String) -> Uri,
        intentScheme: (String) -> Intent = ModuleSetupLambda(13) as (String) -> Intent,
        intentView: (Uri) -> Intent = ModuleSetupLambda(14) as (Uri) -> Intent
    ): Boolean {
        return runCatching {
            when {
                isPlayStoreLink(url, uriOf) -> tryOpenInPlayStore(context, uriOf(url), intentView)
                url.startsWith("intent://", ignoreCase = true) -> {
                    // The parsed intent is kept only if its package is com.android.vending or its
                    // data host is play.google.com, ignoring case. Otherwise the branch returns
                    // false.
                    val parsed = intentScheme(url)
                        .apply {
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            addCategory(Intent.CATEGORY_BROWSABLE)
                        }.takeIf { it.`package` == "com.android.vending" || it.data?.host.equals("play.google.com", true) }
                    parsed?.let {
                        // Data counts only when its host is the store host. An intent matched by
                        // package alone then depends on its fallback URL.
                        val storeFromData = it.data?.takeIf { uri -> uri.host.equals("play.google.com", true) }
                        // A fallback URL is used only if it is itself a store link.
                        val fallbackUrl = it.getStringExtra("browser_fallback_url")
                            ?.takeIf { fallback -> isPlayStoreLink(fallback, uriOf) }
                        val storeFromFallback = fallbackUrl?.let(uriOf)
                        // Carry the fallback's referrer over to the store link when the store link has none
                        val storeUri = storeFromData
                            ?.let { data ->
                                val referrer = storeFromFallback?.getQueryParameter("referrer")
                                // Example: data play.google.com/store/apps/details?id=x and a
                                // fallback carrying referrer=abc give details?id=x&referrer=abc.
                                // If the data already has a referrer, it is kept as is.
                                if (referrer != null && data.getQueryParameter("referrer") == null) {
                                    data.buildUpon().appendQueryParameter("referrer", referrer).build()
                                } else {
                                    data
                                }
                            } ?: storeFromFallback
                        storeUri?.let { uri -> tryOpenInPlayStore(context, uri, intentView) }
                        // A matched intent counts as handled even when no store URI was found. The
                        // result of tryOpenInPlayStore is not checked.
                        true
                    } ?: false
                }
                else -> false
            }
        }.getOrDefault(false)
    }
}
