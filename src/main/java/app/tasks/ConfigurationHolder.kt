package app.tasks

import app.salesforce.SalesforceConfiguration
import app.ui2.DeferredValueFactory
import com.cylanix.libs.salesforcelibrary.domain.SalesforceConfig

internal class ConfigurationHolder(
    val configuration: SalesforceConfiguration
) : LifecycleComponent, Task2 {
    /**
     * Kotlin's synchronized lazy creates this once, on first access: the chat library's config, which the start
     * builds the live chat with.
     */
    val componentLazy by lazy {
        DeferredValueFactory(this, 4)() as SalesforceConfig
    }
}
