/*
 * Logs an event whose name is the payload's key and whose value comes from parseValue, completing
 * the optional callback with an empty string once the returned job finishes.
 */
package app.notify

import v7.JsonParser2 as JsonParser
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException
import org.json.JSONObject

fun PayloadBuilder.setUserData(payload: String?, callback: CompletableDeferred<String>?) {
  launch {
    try {
      // Парсим payload и извлекаем key
      var key: String? = null
      if (!payload.isNullOrBlank()) {
        val json = JsonParser.parse(payload)
        if (json is JSONObject && json.has("key")) {
          key = json.optString("key")
        }
      }
      // Парсим payload и извлекаем value
      val value = parseValue(payload)
      if (key == null) {
        callback?.cancel(CancellationException("key is required"))
        return@launch
      }
      val updateJob = umNotifications.logEvent(key, value)
      updateJob.await()

      callback?.complete("")
    } catch (e: Exception) {
      callback?.cancel(CancellationException(e.message))
    }
  }
}
