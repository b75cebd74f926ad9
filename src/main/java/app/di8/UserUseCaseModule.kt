package app.di8

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

/**
 * The account hub component's second module (ComponentHolder kind 9, built by CoreController):
 * the scope that CoreController launches the hub's modal coroutines on.
 */
class UserUseCaseModule {

    /**
     * The modal is shown from here, so the scope runs on the main thread; a failed launch does not
     * cancel the others.
     */
    fun providesCoroutineScope(): CoroutineScope = MainScope()
}
