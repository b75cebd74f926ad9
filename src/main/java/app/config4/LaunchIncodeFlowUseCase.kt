package app.config4

import android.content.Context
import android.content.Intent

import com.cylanix.core.libs.accountverification.incode.IncodeWrapperActivity

/**
 * This class helps with launching an activity that does the Incode Flow.
 */
class LaunchIncodeFlowUseCase : (Context, String, String) -> Unit {

    /**
     * This method helps with launching the incode flow in an activity.
     * @param context The activity's context
     * @param token The incode token.
     * @param apiUrl The incode api url.
     */
    override fun invoke(context: Context, token: String, apiUrl: String) {
        //Launch the flow
        val incodeIntent = Intent(context, IncodeWrapperActivity::class.java).apply {
            // Keys are case-sensitive, so the activity must read exactly "Token" and "ApiUrl".
            putExtra("Token", token)
            putExtra("ApiUrl", apiUrl)
            // NEW_TASK lets a non-activity context, such as the application context, start the
            // activity.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(incodeIntent)
    }
}
