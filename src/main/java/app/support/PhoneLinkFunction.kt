/*
 * Opens a URL as an external activity. The URL is turned into an Intent, flagged, and started from
 * the given context. The function returns true only when an intent was built and started, and any
 * exception, such as no activity to handle it, gives false.
 */
package app.support

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.di.ModuleSetupLambda
import app.ui2.IndexedConsumer as MultiLambda

internal object PhoneLinkFunction {
    val phoneLink: (Context, String) -> Boolean = ::openPhoneLink

    @Suppress("UNCHECKED_CAST")
    private fun openPhoneLink(
        context: Context,
        url: String,
        uriOf: (String) -> Uri = ModuleSetupLambda(11) as (String) -> Uri,
        intentFactory: (String) -> Intent? = MultiLambda(uriOf, 1) as (String) -> Intent?
    ): Boolean {
        return runCatching {
            // A null intent from the factory makes the result false without starting anything.
            intentFactory(url)?.apply {
                // NEW_TASK is required when startActivity is called from a non-Activity context
                // such as the application context.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addCategory(Intent.CATEGORY_BROWSABLE)
                context.startActivity(this)
            } != null
        }.getOrDefault(false)
    }
}
