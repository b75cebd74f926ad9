package com.cylanix.libs.geolocationsdk.di

import android.util.Log
import app.eventbus.DefaultEventBus
import app.eventbus.EventExceptionHandler
import app.eventbus.EventPoster
import app.eventbus.NullSafeEventBus
import app.eventbus.TaggedEventBus
import java.util.concurrent.ScheduledThreadPoolExecutor

/**
 * The geolocation SDK's bus: the EventBusModule_*Factory classes get it from here. The plain
 * (EventPoster) and the tagged binding are one bus, so what the facade posts reaches the use
 * cases' subscribers. Null posts and subscriber failures are logged, never thrown.
 */
class EventBusModule {

    private val exceptionHandler = object : EventExceptionHandler {
        override fun handle(exception: Exception) {
            Log.e("EventBus", exception.message, exception)
        }
    }

    private val bus by lazy {
        NullSafeEventBus(DefaultEventBus(ScheduledThreadPoolExecutor(1), exceptionHandler), exceptionHandler)
    }

    fun provideEventBus(): EventPoster = bus

    fun provideFutureEventBus(): TaggedEventBus = bus
}
