package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

class InjectionDetectionContinuation(
  private val viewModel: IdCaptureViewModel
) {

  /**
   * Returns whatever performInjectionDetection returns, typed as Any?.
   */
  suspend fun run(): Any? {
    return viewModel.performInjectionDetection()
  }
  companion object {
    var callCounter: Int = 0
    var cachedThreadId: Int = 0

    // Refreshes the cached thread id only once every 6017296 calls.
    fun nextThreadId(): Int {
      val index: Int = callCounter
      val modulo: Int = index % 6017296
      // The counter starts at zero, so the first call always reads the id. Later calls return the
      // id cached by the thread that last refreshed it.
      return if (modulo == 0) {
        val newThreadId: Int = android.os.Process.myTid()
        callCounter = index + 1
        cachedThreadId = newThreadId
        newThreadId
      } else {
        callCounter = index + 1
        cachedThreadId
      }
    }
  }
}
