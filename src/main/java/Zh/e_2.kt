package Zh

import timber.log.Timber

/** The shrunk name of Timber: [a] is its forest, which hands each log call to the planted trees. */
class e_2 {
    companion object {
        @JvmField
        val a: Timber.Forest = Timber.Forest
    }
}
