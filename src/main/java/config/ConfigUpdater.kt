package config

/**
 * What the configuration module (SwitchFunction1 kind 8) also binds its shared
 * app.work.foreground.ConfigRepository as, beside its ConfigProvider.
 */
interface ConfigUpdater
