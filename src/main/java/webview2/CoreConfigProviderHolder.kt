/*
 * Holds one presenter factory in a read-only property and adds no behavior.
 */
package webview2

import app.prirovo.PriroVoPresenterFactory

class CoreConfigProviderHolder(
    val coreConfigProvider: PriroVoPresenterFactory
)
