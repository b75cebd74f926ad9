package diagnostics

import android.app.Activity

/**
 * Gives the core web view's bridges the activity in front (the screen-orientation bridge locks
 * it, the chrome client shows full-screen video over its window), or null when there is none.
 */
interface ActivityProvider {
    fun currentActivity(): Activity?
}
