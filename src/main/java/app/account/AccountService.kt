package app.account

import ioc.CoreIoC

/**
 * What app.di2.ProviderFactory builds for any id past 21 from the locator. No component in the
 * code asks for it and no caller reads a member of it, so it only holds the locator it is built
 * with.
 */
class AccountService(val coreIoC: CoreIoC)
