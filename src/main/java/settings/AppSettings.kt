package settings

import ioc.CoreIoC

/** The app's settings as the bridge and the core API client take them: the locator's config. */
object AppSettings {
    val config: CoreIoC.Config
        get() = CoreIoC.instance.config
}
