package app.config2

/**
 * The push SDK's settings store: [AppConfig2] holds the Application with the XP_API_KEY and
 * XP_URL properties, and Koin gives it under this type (and as the config reader and writer).
 */
interface ConfigStore
