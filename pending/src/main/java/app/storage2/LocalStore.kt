package app.storage2

import android.content.Context
import app.ui2.DeferredValueFactory

class LocalStore(val context: Context, val name: String?, val key: String?): TokenProvider {

    private var ready = false

    /**
     * The factory runs once, on first read of cache, not during construction.
     */
    private val cache = lazy(DeferredValueFactory(this, 3))
}
