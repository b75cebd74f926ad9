package com.telrofen.welcome_sdk

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * The bus on which the modules publish their results (IdScanCompleted, FrontIdScanResult,
 * SelfieScanResult, ...) and on which the flow and the non-UI controllers hear them. A result
 * reaches the subscribers present when it is published; nothing is replayed.
 */
object ResultBus {

    private val results: Subject<Any> = PublishSubject.create<Any>().toSerialized()

    fun publish(result: Any) {
        results.onNext(result)
    }

    fun events(): Observable<Any> = results
}
