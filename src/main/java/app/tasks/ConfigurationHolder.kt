package app.tasks

import app.salesforce.SalesforceConfiguration
import app.ui2.DeferredValueFactory

internal class ConfigurationHolder(
    val configuration: SalesforceConfiguration
) : LifecycleComponent, Task2 {
    /**
     * Kotlin's synchronized lazy creates this once, on first access.
     */
    private val componentLazy by lazy {
        DeferredValueFactory(this, 4)
    }
}
