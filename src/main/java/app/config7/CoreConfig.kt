package app.config7

import android.content.Context
import app.di7.SwitchLambda
import app.dispatch2.ServiceFactory
import app.domain.AppConfig as AppConfig2
import app.domain.ICoreConfig as CoreConfigApi
import ioc.CoreIoC
import ioc.ServiceRegistry
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.CoroutineScope

// MARK: CoreConfig
class CoreConfig(ioc: CoreIoC, scope: CoroutineScope): CoreConfigApi {
    companion object{
        val instanceHolder by lazy { ServiceFactory(27)() as CoreConfig }
    }

    override var context: Context? = null
    val scope: CoroutineScope

    //Helper to generate appSetId
    val appSetIdFactory: () -> AppSetId = { AppSetId() }

    //Config flow
    val channel: MutableSharedFlow<AppConfig2> = MutableSharedFlow(replay = 1)
    /**
     * This is a read-only view of channel, so late collectors get the latest config at once, since
     * the replay of one keeps it.
     */
    override val flow: Flow<AppConfig2> = channel.asSharedFlow()

    init {
        this.scope = scope

        // Any exception from register, including a failed cast of ioc, is reported as a second
        // initialization.
        try {
            (ioc as ServiceRegistry).register(CoreConfigApi::class.java, this)
        } catch (e: Exception){
            throw IllegalStateException("CoreConfig already initialized and registered. Please only call initialize once")
        }
    }

    /**
     * This is null until the first emit; afterwards it is always the most recent value.
     */
    override fun firstBufferedValue(): AppConfig2? {
        return channel.replayCache.firstOrNull()
    }

    /**
     * The installation id (the app set id), sent as X-Installation-Id; null without a context or
     * when Play services give none (InstallationIdFetcher then cancels its answer).
     */
    suspend fun getInstallationId(): String? =
        context?.let { runCatching { appSetIdFactory().get(it) }.getOrNull() }

    /** The installation id that the login sends (LoginController), empty when none is known. */
    suspend fun configId(): String = getInstallationId() ?: ""

}
