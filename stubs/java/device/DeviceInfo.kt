package device

/**
 * Stand-in for the bot-protection SDK's device fingerprint (the vendor's SDK is not served by any
 * registry): the value that goes into the web cookie.
 */
class DeviceInfo(val fingerprint: String?)
