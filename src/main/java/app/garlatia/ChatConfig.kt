/*
 * Holds the chat settings for one product; isAuthenticated defaults to true exactly when user is
 * non-null.
 */
package app.garlatia

import app.shared.defaults.ChatUser
import com.cylanix.libs.salesforcelibrary.domain.SalesforceConfig

data class ChatConfig(
    val config: SalesforceConfig,
    val user: ChatUser?,
    val product: String,
    val isAuthenticated: Boolean = user != null,
)
