package app.ui2

import app.domain.ICoreConfig
import app.storage2.LocalStore
import app.webview.WebViewModule
import app.tasks.ConfigurationHolder
import com.braze.Braze
import com.braze.configuration.BrazeConfig
import com.cylanix.libs.salesforcelibrary.domain.SalesforceConfig

/**
 * Builds a value of [owner] on first read, selected by [id]; it is handed to `lazy`.
 * Id 2: the core config registered on the container of a [WebViewModule] (its lazyConfig).
 * Id 3: the Braze instance of a [LocalStore], configured with its API token and, when one is
 * set, its Firebase sender id.
 * Id 4: the chat library's [SalesforceConfig] of a [ConfigurationHolder], taken field by field
 * from the app's Salesforce configuration (the holder's call lost its id in the decompile; 4 was
 * picked as one that no other caller uses).
 */
class DeferredValueFactory(val owner: Any?, val id: Int) : () -> Any? {

    override fun invoke(): Any? = when (id) {
        2 -> (owner as WebViewModule).container.resolve(ICoreConfig::class.java)
            ?: throw IllegalArgumentException("Please ensure that ICoreConfig is registered on CoreIoC")
        3 -> {
            val store = owner as LocalStore
            val builder = BrazeConfig.Builder().setApiKey(store.name!!)
            if (store.key != null) {
                builder.setIsFirebaseCloudMessagingRegistrationEnabled(true)
                    .setFirebaseCloudMessagingSenderIdKey(store.key)
            }
            Braze.configure(store.context, builder.build())
            Braze.getInstance(store.context)
        }
        4 -> {
            val configuration = (owner as ConfigurationHolder).configuration
            SalesforceConfig(
                configuration.orgId,
                configuration.deploymentId,
                configuration.buttonId,
                configuration.liveAgentPod,
                configuration.openChatActionLink
            )
        }
        else -> throw IllegalArgumentException("No deferred value for id $id")
    }
}
