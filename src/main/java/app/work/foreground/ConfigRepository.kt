package app.work.foreground

/**
 * Built by KoinDefinitionFactory kind 21 from the app-backgrounding work name (the String qualified
 * by WorkQualifiers.QUALIFIER_APP_BACKGROUNDING_WORK_NAME) and the [ConfigProvider]; it holds both.
 */
class ConfigRepository(
    val appBackgroundingWorkName: String,
    val configProvider: ConfigProvider,
)
