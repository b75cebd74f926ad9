/*
 * Wraps a CoreConfigProviderHolder in one read-only property and adds no behavior.
 */
package webview2

class CoreConfigUrlHolder(
    val coreConfigUrlProvider: CoreConfigProviderHolder
)
