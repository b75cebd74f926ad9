/*
 * Bridges event-bus events into an RxJava BehaviorSubject. The constructor posts the instance
 * itself to the bus, and each event delivered to the @Subscribe handler is pushed into the
 * subject, which replays the latest event to new observers. An internal subscription logs errors
 * under the event class's simple name.
 */
package io.reactivex

import android.util.Log
import app.eventbus.ComposeNodeCallbacks
import app.eventbus.EventPoster
import app.eventbus.Subscribe
import androidx.annotation.Keep
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject

@Keep
class SdkUtilsRxSourceSubject<T : Any> (eventBus: EventPoster, clazz: Class<T>) : ComposeNodeCallbacks<T>(clazz) {

    @Keep
    companion object {
        @Keep
        @JvmStatic
        inline fun <reified B : Any> create(eventBus: EventPoster): Subject<B> {
            return SdkUtilsRxSourceSubject(eventBus, B::class.java).subject()
        }
    }

    private val subject: Subject<T> = BehaviorSubject.create()

    init {
        eventBus.post(this)
        subject.doOnError { Log.e(clazz.simpleName, it.message, it) }.subscribe()
    }

    @Subscribe
    fun on(event: T) {
        onNext(event)
    }

    private fun onNext(t: T) {
        subject.onNext(t)
    }

    /**
     * Null until the first event arrives.
     */
    fun getValue(): T? = (subject as BehaviorSubject<T>).value

    fun subject(): Subject<T> = subject

    override fun equals(other: Any?) = this === other
    override fun hashCode() = subject.hashCode()
}
