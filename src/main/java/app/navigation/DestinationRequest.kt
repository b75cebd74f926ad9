package app.navigation

import android.content.Context
import android.content.Intent

/** Where a [DestinationNavigator] opens its destination from: the context that starts it. */
class DestinationRequest(val context: Context) {
    fun startActivity(intent: Intent) {
        context.startActivity(intent)
    }
}
