/*
 * Loads a Trustly payment page into the layout's TrustlyView, driven by a string map passed in a
 * bundle under "ESTABLISH_DATA". The map's values select the host (a prefixed environment or a
 * local address) and the page (selectBank or index). Together with CID values from CidStore and
 * fixed SDK fields, they also form the request body that is posted. If the data is missing or
 * building the request throws, the error is reported through the WalletEventLogger and the
 * activity finishes. When the user returns, onRestart loads a script URL.
 */
package com.cylanix.core.libs.wallet.trustly

import app.coroutines.Failed
import app.coroutines.WalletEventLogger

import android.os.Build
import android.os.Bundle
import android.webkit.WebView

import androidx.appcompat.app.AppCompatActivity

import com.cylanix.core.libs.wallet.databinding.ActivityLightboxBinding

import java.util.Locale

import wallet.trustly.events.TrustlyResultHandler

import net.trustly.android.sdk.views.TrustlyView

import app.deeplink2.PaymentProvider

import util.CidStore
import util.UrlParams

class LightboxActivity : AppCompatActivity() {

    /**
     * The logger is resolved on first use, and the !! throws if Carrier returns no
     * WalletEventLogger.
     */
    internal val errorReporter: WalletEventLogger by lazy {
        Carrier.getInstance().getItem<WalletEventLogger>(this)!!
    }

    private lateinit var binding: ActivityLightboxBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityLightboxBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val establishBundle = intent.getBundleExtra("ESTABLISH_DATA")
        // From API 33 the typed getSerializable overload is used, and older versions use the
        // deprecated one. Either way, the as? cast yields null when the stored value is not a
        // HashMap.
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val trustlyData =
            if (establishBundle == null) {
                null
            } else if (Build.VERSION.SDK_INT >= 33) {
                establishBundle.getSerializable("ESTABLISH_DATA", HashMap::class.java) as? HashMap<String, String>
            } else {
                establishBundle.getSerializable("ESTABLISH_DATA") as? HashMap<String, String>
            }
        if (trustlyData == null) {
            errorReporter.trackError(PaymentProvider.TRUSTLY, Failed("Establish data is null"))
            finish()
            return
        }

        with(binding.trustlyView) {
            a = 4
            // A fresh CID is generated and stored under "CID" on each creation. Writing with
            // apply() saves it asynchronously.
            val cid = CidStore.generateCid(context)
            context.getSharedPreferences("CID_STORAGE", 0).edit().putString("CID", cid).apply()
            // d gets a copy of the map, so the puts below leave trustlyData unchanged.
            d = HashMap(trustlyData)
            // The value is lowercased. It falls back to c only when the map has no "env" key.
            val env = trustlyData["env"]?.lowercase(Locale.getDefault()) ?: c
            val localUrl = trustlyData["localUrl"]
            // For example, "sandbox" gives "sandbox." and the host sandbox.paywithmybank.com,
            // while "prod", "production" or null give no prefix.
            val envPrefix = if (env != null && "prod" != env && "production" != env) "$env." else ""
            // The selectBank page is chosen only when paymentType is not "Verification" and a
            // paymentProviderId is present.
            val page =
                if ("Verification" != trustlyData["paymentType"] && trustlyData["paymentProviderId"] != null) "selectBank" else "index"
            val url =
                if (localUrl != null && "local." == envPrefix) {
                    "http://$localUrl/start/selectBank/$page?v=3.2.0-android-sdk"
                } else {
                    "https://${envPrefix}paywithmybank.com/start/selectBank/$page?v=3.2.0-android-sdk"
                }
            try {
                val deviceType = trustlyData["deviceType"]
                // For example, deviceType "tablet" becomes "tablet:android:native".
                val fullDeviceType = if (deviceType != null) "$deviceType:android:native" else "mobile:android:native"
                val lang = trustlyData["metadata.lang"]
                if (lang != null) {
                    d.put("lang", lang)
                }
                val integrationContext = trustlyData["metadata.integrationContext"]
                // The default InAppBrowser context is written only when the key is absent or
                // empty, so a caller-supplied value is kept.
                if (integrationContext.isNullOrEmpty()) {
                    d.put("metadata.integrationContext", "InAppBrowser")
                }
                d.put("metadata.sdkAndroidVersion", "3.2.0")
                d.put("deviceType", fullDeviceType)
                d.put("returnUrl", g)
                d.put("cancelUrl", h)
                d.put("grp", TrustlyView.j.toString())
                if (d.containsKey("paymentProviderId")) {
                    d.put("widgetLoaded", "true")
                }
                val cids = CidStore.getCids(context)
                // A CID missing from CidStore is put as a null value.
                d.put("sessionCid", cids["SESSION_CID"])
                d.put("metadata.cid", cids["CID"])
                // The check reads the raw, non-lowercased "env" from d. WebView debugging is then
                // turned on for every WebView in the process.
                if ("local" == d["env"]) {
                    WebView.setWebContentsDebuggingEnabled(true)
                    TrustlyView.i = true
                }
                // The request body is d encoded as a query string in UTF-8 bytes.
                b.postUrl(url, UrlParams.toQueryString(d).toByteArray(Charsets.UTF_8))
            } catch (e: Exception) {
                // A failure while preparing the request leaves the page unloaded, so it is reported
                // and the activity closes.
                errorReporter.trackError(PaymentProvider.TRUSTLY, Failed("Failed to load payment page: ${e.message}"))
                // The call is qualified so that the activity, not the with receiver, is finished.
                this@LightboxActivity.finish()
            }
            // These handlers are assigned after the try block, so they are set even when loading
            // failed and finish() was called.
            e = TrustlyResultHandler(this@LightboxActivity, 0)
            f = TrustlyResultHandler(this@LightboxActivity, 1)
        }
    }

    override fun onRestart() {
        super.onRestart()
        // Proceed to account selection when the user comes back
        binding.trustlyView.run {
            binding.trustlyView.b.loadUrl("javascript:Paywithmybank.proceedToChooseAccount();")
        }
    }

    companion object
}
