package px

/** The bot-protection service (ICorePx) that the app registers on the service locator. */
interface CorePx
