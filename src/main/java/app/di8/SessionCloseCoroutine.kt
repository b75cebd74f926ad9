/*
 * Awaits the holder's modal if present and dismisses it; null skips.
 */
package app.di8

import account.hub.PriroVoInput

class SessionCloseCoroutine(private val holder: PriroVoInput) {
  suspend operator fun invoke() {
    holder.modal?.await()?.dismiss()
  }
}
