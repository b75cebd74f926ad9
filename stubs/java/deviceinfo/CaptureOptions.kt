package deviceinfo

/**
 * Stand-in for the bot-protection SDK's options for collecting the device fingerprint (the vendor's
 * SDK is not served by any registry); the app's copies of the SDK's code pass the defaults.
 */
class CaptureOptions
