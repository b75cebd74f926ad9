package settings

/**
 * The companion object of [SettingsStore] (its `Companion` field); its callers use no members.
 */
object CoreConfigLoader
