/*
 * Provider function that always yields no ViewModelStoreOwner; the companion keeps one shared
 * instance to reuse.
 */
package viewmodel

import androidx.lifecycle.ViewModelStoreOwner

class NullViewModelStoreOwner : () -> ViewModelStoreOwner? {
    override fun invoke(): ViewModelStoreOwner? {
        return null
    }

    companion object {
        val instance = NullViewModelStoreOwner()
    }
}
