package app.ui2

import app.storage2.LocalStore
import com.braze.Braze
import com.braze.configuration.BrazeConfig

/**
 * Builds a value of [owner] on first read, selected by [id]; it is handed to `lazy`.
 * Id 3: the Braze instance of a [LocalStore], configured with its API token and, when one is
 * set, its Firebase sender id.
 */
class DeferredValueFactory(val owner: Any?, val id: Int) : () -> Any? {

    override fun invoke(): Any? = when (id) {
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
        else -> throw IllegalArgumentException("No deferred value for id $id")
    }
}
