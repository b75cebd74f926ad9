package sdk

/** What the app says about itself to the bot-protection SDK (app.prirovo.ui.getAppInfo). */
data class AppInfo(
    val isInstantApp: Boolean,
    val packageName: String,
    val label: String,
    val version: String,
    val sdkVersion: String,
)
