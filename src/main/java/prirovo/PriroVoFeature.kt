/*
 * Wraps a CoreIoC instance and declares an empty companion object.
 */
package prirovo

import ioc.CoreIoC

internal class PriroVoFeature(
    private val coreIoC: CoreIoC
) {

    companion object

}
