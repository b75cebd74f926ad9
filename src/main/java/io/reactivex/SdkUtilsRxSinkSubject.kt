/*
 * Wraps a replaceable inner BehaviorSubject as an RxJava Subject and sends every Subject call to
 * whichever inner subject is current. publish subscribes a forwarder that posts each emitted value
 * to the event bus. The constructor calls it once, and reset calls it again for the fresh inner
 * subject.
 */
package io.reactivex

import android.annotation.SuppressLint
import androidx.annotation.Keep
import app.eventbus.EventPoster
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject

@Keep
open class SdkUtilsRxSinkSubject<T : Any>(eventBus: EventPoster, ) : Subject<T>() {
    
    /**
     * Declared above init, so it is already set when the constructor calls publish.
     */
    var subject: Subject<T> = BehaviorSubject.create()

    init {
        publish(eventBus)
    }

    override fun getThrowable(): Throwable? = subject.throwable

    override fun hasComplete(): Boolean = subject.hasComplete()

    override fun hasObservers(): Boolean = subject.hasObservers()

    override fun hasThrowable(): Boolean = subject.hasThrowable()

    override fun onComplete() {
        subject.onComplete()
    }

    override fun onError(e: Throwable) {
        subject.onError(e)
    }

    override fun onNext(t: T) {
        subject.onNext(t)
    }

    override fun onSubscribe(d: Disposable) {
        subject.onSubscribe(d)
    }

    @SuppressLint("CheckResult")
    open fun publish(eventBus: EventPoster) {
        subject.subscribe { eventBus.post(it) }
    }

    fun reset(eventBus: EventPoster) {
        // Observers that subscribed earlier stay on the old subject and get no more values. The
        // new subject starts with no value.
        subject = BehaviorSubject.create()
        publish(eventBus)
    }

    // Reachable because this class lives in io.reactivex, next to Observable.
    public override fun subscribeActual(observer: Observer<in T>?) {
        subject.subscribeActual(observer)
    }

    override fun equals(other: Any?) = this === other
    override fun hashCode() = subject.hashCode()

    @Keep
    companion object {
        @Keep
        @JvmStatic
        fun <B : Any> create(eventBus: EventPoster): Subject<B> {
            return SdkUtilsRxSinkSubject(eventBus)
        }
    }
}
