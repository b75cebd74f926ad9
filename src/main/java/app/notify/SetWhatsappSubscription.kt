/*
 * Turns the whatsappSubscription flag in a JSON payload into the whatsapp_subscription user
 * attribute and settles the optional callback once the write finishes. Validation failures cancel
 * the callback before any write; a missing notification context goes through the same local
 * deferred as write errors, so one await and one catch handle both.
 */
package app.notify

import v7.JsonParser2 as JsonParser
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch
import push.notifications.UmNotifications
import java.util.concurrent.CancellationException
import org.json.JSONObject

fun PayloadBuilder.setWhatsappSubscription(payload: String?, callback: CompletableDeferred<String>?) {
  launch {
    try {
      // Парсим payload и извлекаем whatsappSubscription (boolean)
      var whatsappSubscription: Boolean? = null
      if (!payload.isNullOrBlank()) {
        val json = JsonParser.parse(payload)
        if (json is JSONObject && json.has("whatsappSubscription")) {
          // For example, a payload of {"whatsappSubscription":"yes"} yields false here rather than
          // being rejected as missing.
          whatsappSubscription = json.optBoolean("whatsappSubscription", false)
        }
      }
      if (whatsappSubscription == null) {
        callback?.cancel(CancellationException("whatsappSubscription is required"))
        return@launch
      }
      val updateJob = CompletableDeferred<Unit>()
      val ctx = UmNotifications.instance.context
      if (ctx == null) {
        updateJob.completeExceptionally(
                IllegalStateException(
                        "UmNotifications not initialized. Please call initialize before setWhatsappSubscription."
                )
        )
      } else {
        UmNotifications.putUserAttribute(updateJob, ctx, "whatsapp_subscription", whatsappSubscription)
      }
      updateJob.await()

      callback?.complete("")
    } catch (e: Exception) {
      callback?.cancel(CancellationException(e.message))
    }
  }
}
