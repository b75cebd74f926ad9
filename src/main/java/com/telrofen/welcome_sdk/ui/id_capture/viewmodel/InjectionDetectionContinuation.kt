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
    private val localThreadId = ThreadLocal<Int>()

    // Refreshes the cached thread id only once every 6017296 calls.
    @Synchronized
    fun nextThreadId(): Int {
      val index: Int = callCounter
      val modulo: Int = index % 6017296
      val local: Int? = localThreadId.get()
      // The counter starts at zero, so the first call always reads the id, as does a thread's first
      // call. Later calls return the id cached for the calling thread.
      return if (modulo == 0 || local == null) {
        val newThreadId: Int = android.os.Process.myTid()
        callCounter = index + 1
        cachedThreadId = newThreadId
        localThreadId.set(newThreadId)
        newThreadId
      } else {
        callCounter = index + 1
        local
      }
    }
  }
}
