package app.domain

import android.content.Context
import kotlinx.coroutines.flow.Flow

/**
 * What callers read from the core config registered on CoreIoC: the context set at start-up and
 * the app config (domain, client token, environment). app.config7.CoreConfig registers itself
 * under this interface.
 */
interface ICoreConfig {
    var context: Context?

    val flow: Flow<AppConfig>

    fun firstBufferedValue(): AppConfig?
}
