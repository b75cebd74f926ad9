/*
 * Tracks whether the app is in the foreground from lifecycle ON_START and ON_STOP events. Each
 * change logs a LogEvent, updates appStatus and adds or removes the sticky AppInForeground event
 * on the bus. getAttributes reports the current status to logging.
 */
package com.cylanix.libs.geolocationsdk.utils

import app.eventbus.TaggedEventBus

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.cylanix.libs.geolocationsdk.events.AppInForeground
import com.cylanix.libs.geolocationsdk.events.LogEvent
import com.cylanix.libs.geolocationsdk.logging.AppStatus
import com.cylanix.libs.geolocationsdk.logging.IAttributeProvider

/**
 * Handles notifying when the app goes into the foreground and background
 */
data class AppLifecycleObserver(
    val bus: TaggedEventBus,
) : LifecycleEventObserver, IAttributeProvider {
    /**
     * Stays FOREGROUND until the first ON_STOP. It is declared outside the constructor, so the
     * data class's equals, hashCode and copy ignore it.
     */
    var appStatus: AppStatus = AppStatus.FOREGROUND

    private fun onMoveToBackground() {
        bus.post(LogEvent("Geolocation AppLifecycleObserver", mapOf("AppState" to "Backgrounded")))
        appStatus = AppStatus.BACKGROUND
        // Drops the sticky event so later subscribers do not receive a stale foreground signal.
        bus.removeStickyEvent(AppInForeground::class.java)
    }

    private fun onMoveToForeground() {
        bus.post(LogEvent("Geolocation AppLifecycleObserver", mapOf("AppState" to "Foregrounded")))
        appStatus = AppStatus.FOREGROUND
        // Posted sticky so subscribers that register after this call still receive it.
        bus.postSticky(AppInForeground)
    }

    override fun getAttributes(): Map<String, String> {
        return mapOf("appStatus" to appStatus.status)
    }

    /**
     * Only ON_START and ON_STOP change state; every other lifecycle event is ignored.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_START) {
            onMoveToForeground()
        } else if (event == Lifecycle.Event.ON_STOP) {
            onMoveToBackground()
        }
    }
}
