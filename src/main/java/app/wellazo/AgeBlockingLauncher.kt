/*
 * Starts the blocking activity as a fresh task from any context.
 */
package app.wellazo

import android.content.Context
import android.content.Intent
import com.cylanix.libs.appstoreaccountabilityact.presentation.AgeBlockingActivity

object AgeBlockingLauncher {

    fun launch(context: Context) {
        val intent = Intent(context, AgeBlockingActivity::class.java).apply {
            // NEW_TASK permits starting from an application context. With CLEAR_TASK, the task's
            // existing activities are cleared first.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        context.startActivity(intent)
    }
}
