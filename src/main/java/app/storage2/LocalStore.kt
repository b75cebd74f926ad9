package app.storage2

import android.content.Context
import com.braze.Braze
import app.ui2.DeferredValueFactory

class LocalStore(val context: Context, val name: String?, val key: String?): TokenProvider {

    private var ready = false

    /**
     * The factory runs once, on first read of cache, not during construction.
     */
    private val cache = lazy(DeferredValueFactory(this, 3))

    /**
     * Braze runs only when the app is configured with a BRAZE_API_TOKEN (name).
     */
    val isEnabled: Boolean get() = name != null

    /**
     * The Braze instance, built on first read.
     */
    @Suppress("UNCHECKED_CAST")
    val braze: Lazy<Braze> get() = cache as Lazy<Braze>
}
