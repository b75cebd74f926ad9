package com.cylanix.libs.salesforcelibrary

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * The live-chat library's shared entry. The app's lifecycle callbacks (mode 0 of
 * app.tasks.ActivityLifecycleHandler) hand it each activity that starts or resumes, so that the
 * chat is shown over the activity on screen; the reference is weak, so a finished activity is not
 * kept.
 */
class GarlaTia private constructor() {
    private var activityRef: WeakReference<Activity>? = null

    fun setActivity(activity: Activity) {
        activityRef = WeakReference(activity)
    }

    /** The activity on screen that the chat opens over (the start's chat opener reads it); null once it is gone. */
    val activity: Activity? get() = activityRef?.get()

    companion object {
        val instance: GarlaTia = GarlaTia()
    }
}
