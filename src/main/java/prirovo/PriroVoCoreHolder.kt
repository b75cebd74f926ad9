/*
 * Holds a CoreIoC instance and has an empty companion object.
 */
package prirovo

import ioc.CoreIoC

class PriroVoCoreHolder(val coreIoC: CoreIoC) {
    companion object
}
