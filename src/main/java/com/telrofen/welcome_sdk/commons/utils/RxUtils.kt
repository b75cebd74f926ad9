package com.telrofen.welcome_sdk.commons.utils

import Logging.Logger3
import com.telrofen.welcome_sdk.listeners.BaseListener
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer

/**
 * The callbacks that the SDK's Completable runs are subscribed with: the work is done inside the
 * Completable (fromAction, doOnComplete), so its completion needs nothing more; an error that
 * reaches the subscriber is logged.
 */
object RxUtils {

    /** The completion callback of a run made for [listener]: the run's steps already told it. */
    @JvmStatic
    fun forListener(listener: BaseListener?): Action = Action { }

    /** The completion callback of a run made for [listener]: the run's steps already told it. */
    @JvmStatic
    fun listenerCallback(listener: BaseListener?): Action = forListener(listener)

    /** Logs the error of a run. */
    @JvmField
    val defaultHandler: Consumer<Throwable> = Consumer { Logger3.e(it) }

    /** Logs the error of a run. */
    @JvmField
    val defaultCallback: Consumer<Throwable> = defaultHandler
}
