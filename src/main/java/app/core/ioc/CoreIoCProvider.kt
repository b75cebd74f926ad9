package app.core.ioc

import ioc.CoreIoC

/** Hands out the app's one service locator, CoreIoC.instance. */
object CoreIoCProvider {
    fun get(): CoreIoC = CoreIoC.instance
}
