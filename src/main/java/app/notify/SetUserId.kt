/*
 * Extracts userId from a JSON payload, passes it to umNotifications.setUser and awaits the
 * returned job before completing the optional callback with an empty string.
 */
package app.notify

import v7.JsonParser2 as JsonParser
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException
import org.json.JSONObject

fun PayloadBuilder.setUserId(payload: String?, callback: CompletableDeferred<String>?) {
  launch {
    try {
      // Парсим payload и извлекаем userId
      var userId: String? = null
      if (!payload.isNullOrBlank()) {
        val json = JsonParser.parse(payload)
        if (json is JSONObject && json.has("userId")) {
          userId = json.optString("userId")
        }
      }
      // Only an absent key, a blank payload or a parse result that is not a JSONObject reaches
      // here; an empty userId string is still sent on.
      if (userId == null) {
        callback?.cancel(CancellationException("userId is required"))
        return@launch
      }
      val updateJob = umNotifications.setUser(userId)
      updateJob.await()

      callback?.complete("")
    } catch (e: Exception) {
      callback?.cancel(CancellationException(e.message))
    }
  }
}
