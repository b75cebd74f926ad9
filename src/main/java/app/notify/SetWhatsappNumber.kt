/*
 * Takes whatsappNumber from a JSON payload, hands it to umNotifications.setWhatsappNumber and
 * awaits that job, then completes the optional callback with an empty string.
 */
package app.notify

import v7.JsonParser2 as JsonParser
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException
import org.json.JSONObject

fun PayloadBuilder.setWhatsappNumber(payload: String?, callback: CompletableDeferred<String>?) {
  launch {
    try {
      // Парсим payload и извлекаем whatsappNumber
      var whatsappNumber: String? = null
      if (!payload.isNullOrBlank()) {
        val json = JsonParser.parse(payload)
        if (json is JSONObject && json.has("whatsappNumber")) {
          // optString turns non-string values into text, so a number written as a JSON numeral is
          // accepted too.
          whatsappNumber = json.optString("whatsappNumber")
        }
      }
      if (whatsappNumber == null) {
        callback?.cancel(CancellationException("whatsappNumber is required"))
        return@launch
      }
      val updateJob = umNotifications.setWhatsappNumber(whatsappNumber)
      updateJob.await()

      callback?.complete("")
    } catch (e: Exception) {
      // With a null callback, every failure here is dropped without any report.
      callback?.cancel(CancellationException(e.message))
    }
  }
}
