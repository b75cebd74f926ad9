package app

/**
 * Stand-in for the bot-protection SDK's running instance (the vendor's SDK is not served by any
 * registry), with the members that the app's copies of the SDK's code call. The instance is made by
 * the SDK's start; the stand-in's EvreRen.start makes none, so [instance] stays null.
 */
class SdkInstance {
    /** Reloads what the SDK shows after its cookies changed; the stand-in shows nothing. */
    fun refresh() {
    }

    companion object {
        @JvmField
        var instance: SdkInstance? = null
    }
}
