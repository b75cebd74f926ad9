/*
 * Plays short haptic patterns: vibrate fires the first 10 ms pulse at once and schedules the rest
 * on RxJava timers, so it returns before the pattern ends. The nested function objects wrap a
 * pulse or ignore values and errors, but vibrate does not use them.
 */
package com.telrofen.welcome_sdk.commons.utils

import io.reactivex.rxjava3.core.Observable
import android.os.VibrationEffect
import android.os.Vibrator
import java.util.concurrent.TimeUnit

class ContextCallback {

    companion object ActionScheduler {

        // true: two pulses, the second after 150 ms; false: three pulses, 110 ms apart
        @JvmStatic
        fun vibrate(vibrator: Vibrator, double: Boolean) {
            // This local helper shadows the outer vibrate, and each call is a 10 ms one-shot at
            // default amplitude.
            fun vibrate() {
                vibrator.vibrate(VibrationEffect.createOneShot(10, VibrationEffect.DEFAULT_AMPLITUDE))
            }

            if (!double) {
                vibrate()
                // The second pulse fires at 110 ms and the third at 220 ms, because delay pushes
                // the mapped tick back another 110 ms.
                Observable.timer(110, TimeUnit.MILLISECONDS)
                    .map { vibrate(); it }
                    .delay(110, TimeUnit.MILLISECONDS)
                    .map { vibrate(); it }
                    .subscribe({ }, { })
            } else {
                vibrate()
                // The empty error handler keeps a failure from reaching RxJava's global error
                // handler.
                Observable.timer(150, TimeUnit.MILLISECONDS)
                    .subscribe({ vibrate() }, { })
            }
        }

        object NoOpLongSink : (Long) -> Unit {
            override fun invoke(aLong: Long) {}
        }

        object NoOpErrorSink : (Throwable) -> Unit {
            override fun invoke(throwable: Throwable) {}
        }

        class VibrateOnceAction(private val vibrator: Vibrator) : () -> Unit {
            override fun invoke() = vibrateOnce()
            private fun vibrateOnce() {
                vibrator.vibrate(10)
            }
        }

        /**
         * Runs the action, then returns the input unchanged, which is the shape map expects.
         */
        class InvokeLongAction(private val action: () -> Unit) : (Long) -> Long {
            override fun invoke(value: Long): Long = invokeAndReturn(value)
            private fun invokeAndReturn(value: Long): Long {
                action()
                return value
            }
        }

        class PassThroughLongAction(private val action: () -> Unit) : (Long) -> Long {
            override fun invoke(value: Long): Long = invokeAndPass(value)
            private fun invokeAndPass(value: Long): Long {
                action()
                return value
            }
        }

        object NoOpErrorConsumer : (Throwable) -> Unit {
            override fun invoke(t: Throwable) = ignoreError(t)
            private fun ignoreError(t: Throwable) {
                // Silent error handling
            }
        }

        /**
         * Ignores the tick and only runs the action.
         */
        class InvokeLongConsumer(private val action: () -> Unit) : (Long) -> Unit {
            override fun invoke(t: Long) = accept(t)
            private fun accept(t: Long) {
                action()
            }
        }
    }
}
