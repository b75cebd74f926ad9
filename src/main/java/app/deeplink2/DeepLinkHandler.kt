package app.deeplink2

import app.di6.KoinDefinitionFactory as IntentProviderFactory
import app.di7.SwitchLambda
import java.util.concurrent.locks.ReentrantLock
import app.router.Router

internal class DeepLinkHandler {
    private val uriProvider: SwitchLambda = SwitchLambda(11)
    private val intentProvider: IntentProviderFactory = IntentProviderFactory(10)

    @Volatile
    var cachedRouter: Router? = null
        private set

    private val lock = ReentrantLock()

    companion object
}
