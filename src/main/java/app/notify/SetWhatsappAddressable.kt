/*
 * Stores a whatsappAddressable flag from the JSON payload as the whatsapp_addressable user
 * attribute, then settles the optional callback: completed with an empty string on success,
 * cancelled with the message otherwise.
 */
package app.notify

import v7.JsonParser2 as JsonParser
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch
import push.notifications.UmNotifications
import java.util.concurrent.CancellationException
import org.json.JSONObject

fun PayloadBuilder.setWhatsappAddressable(payload: String?, callback: CompletableDeferred<String>?) {
  launch {
    try {
      // Парсим payload и извлекаем whatsappAddressable (boolean)
      var whatsappAddressable: Boolean? = null
      if (!payload.isNullOrBlank()) {
        val json = JsonParser.parse(payload)
        if (json is JSONObject && json.has("whatsappAddressable")) {
          whatsappAddressable = json.optBoolean("whatsappAddressable", false)
        }
      }
      if (whatsappAddressable == null) {
        callback?.cancel(CancellationException("whatsappAddressable is required"))
        return@launch
      }
      // The deferred is either handed to putUserAttribute or failed directly below; awaiting it
      // turns either failure into an exception for the catch.
      val updateJob = CompletableDeferred<Unit>()
      val ctx = UmNotifications.instance.context
      if (ctx == null) {
        updateJob.completeExceptionally(
                IllegalStateException(
                        "UmNotifications not initialized. Please call initialize before setWhatsappAddressable."
                )
        )
      } else {
        UmNotifications.putUserAttribute(updateJob, ctx, "whatsapp_addressable", whatsappAddressable)
      }
      updateJob.await()

      callback?.complete("")
    } catch (e: Exception) {
      // Cancellation of the launched coroutine while it awaits also lands here, so the callback is
      // cancelled in that case too.
      callback?.cancel(CancellationException(e.message))
    }
  }
}
