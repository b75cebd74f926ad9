package app.payment.launch

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.payment.webflow.PaymentFlow
import com.cylanix.core.libs.wallet.trustly.LightboxActivity
import kotlinx.coroutines.CompletableDeferred
import org.json.JSONObject
import payments.ErrorEvent2
import payments.SuccessEvent
import wallet.trustly.events.AnalyticsTracker

/**
 * Opens a Trustly payment (app.payment.webflow.AchLaunchHandler kind 0, as the flow's onUriBack):
 * the Trustly lightbox (LightboxActivity) with the action's "establishData" as its establish data.
 * The lightbox's result comes back through AnalyticsTracker: a success completes [deferred] with
 * its data as JSON, a cancellation or error completes it exceptionally with the message. The
 * widget URL that the flow hands over is not used: the lightbox builds its page from the establish
 * data.
 */
class TrustlyLauncher(
    private val flow: PaymentFlow,
    private val action: String?,
    private val deferred: CompletableDeferred<Any?>,
) : (Context, String) -> Unit {

    override fun invoke(context: Context, url: String) {
        val establishData = HashMap<String, String>()
        PaymentFlow.getJsonString(action, "establishData")?.let { json ->
            val data = JSONObject(json)
            data.keys().forEach { key -> establishData[key] = data.optString(key) }
        }
        AnalyticsTracker.eventListener = AnalyticsTracker.EventListener { event ->
            AnalyticsTracker.eventListener = null
            when (event) {
                is SuccessEvent -> deferred.complete(
                    JSONObject().apply { event.data?.forEach { (key, value) -> put(key.toString(), value) } }.toString()
                )
                is ErrorEvent2 -> deferred.completeExceptionally(Exception(event.message))
                else -> deferred.completeExceptionally(Exception(event.toString()))
            }
        }
        val intent = Intent(context, LightboxActivity::class.java)
            .putExtra("ESTABLISH_DATA", Bundle().apply { putSerializable("ESTABLISH_DATA", establishData) })
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
