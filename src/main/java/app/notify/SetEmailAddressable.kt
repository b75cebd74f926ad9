/*
 * Reads an emailAddressable flag from a JSON payload and writes it as the user attribute
 * email_addressable, completing the optional callback with an empty string or cancelling it with a
 * message. The attribute write signals through a local deferred that the coroutine awaits before
 * it settles the callback.
 */
package app.notify

import v7.JsonParser2 as JsonParser
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch
import push.notifications.UmNotifications
import java.util.concurrent.CancellationException
import org.json.JSONObject

fun PayloadBuilder.setEmailAddressable(payload: String?, callback: CompletableDeferred<String>?) {
  launch {
    try {
      // Парсим payload и извлекаем emailAddressable (boolean)
      var emailAddressable: Boolean? = null
      if (!payload.isNullOrBlank()) {
        val json = JsonParser.parse(payload)
        if (json is JSONObject && json.has("emailAddressable")) {
          // A value that optBoolean cannot read as a boolean becomes false, so only an absent key,
          // a blank payload or a parse result that is not a JSONObject counts as missing.
          emailAddressable = json.optBoolean("emailAddressable", false)
        }
      }
      if (emailAddressable == null) {
        callback?.cancel(CancellationException("emailAddressable is required"))
        return@launch
      }
      val updateJob = CompletableDeferred<Unit>()
      val ctx = UmNotifications.instance.context
      // Failing the deferred here makes the await below throw, so the catch reports this message.
      if (ctx == null) {
        updateJob.completeExceptionally(
                IllegalStateException(
                        "UmNotifications not initialized. Please call initialize before setEmailAddressable."
                )
        )
      } else {
        UmNotifications.putUserAttribute(updateJob, ctx, "email_addressable", emailAddressable)
      }
      updateJob.await()

      callback?.complete("")
    } catch (e: Exception) {
      callback?.cancel(CancellationException(e.message))
    }
  }
}
