/*
 * Launches a coroutine that runs startup on the main dispatcher, then completes the optional
 * callback with an empty string, or cancels it with the error message.
 */
package app.notify

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

fun PayloadBuilder.runInBackground(callback: CompletableDeferred<String>?) {
  launch {
    try {
      withContext(Dispatchers.Main) { startup() }
      callback?.complete("")
    } catch (e: Exception) {
      callback?.cancel(CancellationException(e.message))
    }
  }
}
