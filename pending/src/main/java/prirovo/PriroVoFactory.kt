/*
 * Exposes defaultAdContracts() as a lazy value, computed on its first read.
 */
package prirovo

import ioc.CoreIoC

internal class PriroVoFactory(
    private val ioc: CoreIoC
) {
    val lazyValue = lazy { defaultAdContracts() }

    companion object
}
