package sdkevent

import android.content.Context
import androidx.fragment.app.Fragment

/**
 * A feature of the SDK: its place among the others, its start, its settings screen, the events it
 * waits for and its kind (what app.geolocation's LocationTracker and LocationGeofenceHandler
 * override).
 */
interface EventListener2 {
    fun sortOrder(): Int

    fun initialize(context: Context)

    fun createFragment(): Fragment

    fun requiredEvents(): ArrayList<SdkEvent>

    fun featureType(): Int
}
