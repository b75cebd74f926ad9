package app.dispatch3

import app.di8.UserUseCaseFactory
import ioc.CoreIoC
import prirovo.PriroVoCoreHolder

/**
 * The account hub component's module (ComponentHolder kind 9, built by CoreController): the
 * component keeps one of each (its providers are DoubleChecks), so every call here builds a new
 * part. The CoreIoC comes first; the core holder and the user use-case factory are made from it.
 */
class ComponentModule {

    /**
     * The app's shared service locator.
     */
    fun providesIoC(): CoreIoC = CoreIoC.instance

    fun providesPriroVoCoreHolder(coreIoC: CoreIoC): PriroVoCoreHolder = PriroVoCoreHolder(coreIoC)

    fun providesUserUseCaseFactory(coreIoC: CoreIoC): UserUseCaseFactory = UserUseCaseFactory(coreIoC)
}
