/*
 * Works like the plain sink subject, but each value pushed into the inner BehaviorSubject reaches
 * the event bus as a sticky post.
 */
package io.reactivex

import app.eventbus.EventBus
import app.eventbus.EventPoster
import android.annotation.SuppressLint
import androidx.annotation.Keep
import io.reactivex.subjects.Subject

@Keep
class SdkUtilsRxSinkStickySubject<T : Any>(eventBus: EventBus) : SdkUtilsRxSinkSubject<T>(eventBus) {
    @SuppressLint("CheckResult")
    override fun publish(eventBus: EventPoster) {
        // This override also runs on reset, once for each new inner subject.
        subject.subscribe { eventBus.postSticky(it) }
    }

    @Keep
    companion object {
        @Keep
        @JvmStatic
        fun <B : Any> create(eventBus: EventBus): Subject<B> {
            return SdkUtilsRxSinkStickySubject(eventBus)
        }
    }
}
