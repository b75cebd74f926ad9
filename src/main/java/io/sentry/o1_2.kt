package io.sentry

import android.content.Context
import android.text.TextUtils
import app.messaging.ResponseListener
import app.push.EventBus
import biometrics.config.BiometricsConfiguration
import biometrics.config.Enabled
import biometrics.config.QuadeDex
import ioc.CoreIoC
import org.json.JSONObject
import java.lang.ref.WeakReference
import webview2.ResponseHandler

/**
 * A shrunk merged class under the name its users give it: [kind] selects the body, [b_3] and [c]
 * hold that kind's two values.
 * - Kind 12 (BadgeOrLocationTask): the push API's inbox-badge reply handler; [b_3] is the weak
 *   context, [c] the InboxBadge event that it posts once the count is stored.
 * - The (coreIoC, handler) kind (BiometricsConfigLoader.biometricsParser, built with an
 *   app.wrapper.CompositeHandler): [D] reads the biometrics configuration asset's JSON.
 * - The auth provider kind (session5.SessionManager, HintResultContinuation): [b_3] is the account
 *   coordinator, [c] the scope its requests run in; the start sets one as CoreWebView.authProvider.
 */
class o1_2 : ResponseListener, ResponseHandler {

    @JvmField
    val kind: Int

    @JvmField
    var b_3: Any? = null

    @JvmField
    var c: Any? = null

    /** The auth provider kind's account coordinator ([b_3]), as the core web view reads it. */
    override val accountCoordinator: Any get() = b_3!!

    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    constructor(coreIoC: CoreIoC, handler: Any) {
        kind = 11
        b_3 = coreIoC
        c = handler
    }

    /** Kind 12: stores the inbox badge count of the reply and posts the InboxBadge event. */
    override fun onResponse(statusCode: Int, response: String?) {
        if (kind != 12) return
        val context = (b_3 as WeakReference<*>).get() as Context?
        if (context != null && !TextUtils.isEmpty(response)) {
            val badge = JSONObject(response!!).optInt("badge", 0)
            if (io.sentry.config.a_2.l(context)) {
                io.sentry.config.a_2.S(context).edit().putInt("SHARED_INBOX_BADGE", badge).apply()
            }
            EventBus.getInstance().post(c)
        }
    }

    /** Reads the biometrics configuration: its quadeDex object gives the fit-for-play texts. */
    fun D(json: JSONObject): Any {
        val quadeDex = json.optJSONObject("quadeDex")
        val config: QuadeDex = if (quadeDex == null || !quadeDex.optBoolean("enabled", true)) {
            QuadeDex.Disabled
        } else {
            Enabled(
                title = quadeDex.getString("title"),
                description = quadeDex.getString("description"),
                positiveCta = quadeDex.getString("positiveCta"),
                negativeCta = quadeDex.getString("negativeCta"),
                footnote = quadeDex.getString("footnote")
            )
        }
        return BiometricsConfiguration(config)
    }

    companion object {
        /** The shared state object that the inbox-badge task reads before it sends its request. */
        @JvmField
        val d: Any = Any()
    }
}
