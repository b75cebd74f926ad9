package app.di8

import ioc.CoreIoC

/**
 * What app.di2.ProviderFactory kind 10 builds from the locator. No component in the code asks
 * for kind 10 and no caller reads a member of it, so it only holds the locator it is built with.
 */
class EventSink(val coreIoC: CoreIoC)
