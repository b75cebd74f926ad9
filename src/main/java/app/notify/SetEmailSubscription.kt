/*
 * Parses an emailSubscription flag from the JSON payload and saves it as the email_subscription
 * user attribute, then completes the optional callback with an empty string. A missing flag
 * cancels the callback at once; errors from the attribute write reach the catch through the
 * awaited local deferred.
 */
package app.notify

import v7.JsonParser2 as JsonParser
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch
import push.notifications.UmNotifications
import java.util.concurrent.CancellationException
import org.json.JSONObject

fun PayloadBuilder.setEmailSubscription(payload: String?, callback: CompletableDeferred<String>?) {
  launch {
    try {
      // Парсим payload и извлекаем emailSubscription (boolean)
      var emailSubscription: Boolean? = null
      if (!payload.isNullOrBlank()) {
        val json = JsonParser.parse(payload)
        if (json is JSONObject && json.has("emailSubscription")) {
          // Values optBoolean cannot read become false; only an absent key, a blank payload or a
          // parse result that is not a JSONObject leaves the flag null.
          emailSubscription = json.optBoolean("emailSubscription", false)
        }
      }
      if (emailSubscription == null) {
        callback?.cancel(CancellationException("emailSubscription is required"))
        return@launch
      }
      val updateJob = CompletableDeferred<Unit>()
      val ctx = UmNotifications.instance.context
      if (ctx == null) {
        updateJob.completeExceptionally(
                IllegalStateException(
                        "UmNotifications not initialized. Please call initialize before setEmailSubscription."
                )
        )
      } else {
        UmNotifications.putUserAttribute(updateJob, ctx, "email_subscription", emailSubscription)
      }
      updateJob.await()

      callback?.complete("")
    } catch (e: Exception) {
      callback?.cancel(CancellationException(e.message))
    }
  }
}
