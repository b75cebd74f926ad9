/*
 * Counts attempts against a fixed limit and runs the supplied action when a check finds the limit
 * reached; with a limit of 3, three increments make canRetry false.
 */
package com.telrofen.welcome_sdk.ui.common

internal class RetryCounter(
    private val counterTriggeredAction: suspend () -> Unit,
    private val maxRetryCount: Int,
) {

    private var attemptCount = 0

    fun attemptsRemaining(): Int = maxRetryCount - attemptCount

    fun canRetry(): Boolean = attemptCount < maxRetryCount

    fun resetCounter() {
        attemptCount = 0
    }

    fun increaseAttemptCount() {
        attemptCount++
    }

    /**
     * The action runs again on every call made at or past the limit.
     */
    suspend fun checkMaxRetryReachedAndTriggerActionIfNeeded(): Boolean {
        return if (!canRetry()) {
            counterTriggeredAction.invoke()
            true
        } else {
            false
        }
    }
}
