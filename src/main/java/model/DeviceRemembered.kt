package model

/**
 * A pair of flags read from an `{"enabled": .., "mandatory": ..}` object: the session's "mfa"
 * entry (device remembered for multi-factor sign-in) and the user's email subscription.
 */
data class DeviceRemembered(val enabled: Boolean, val mandatory: Boolean)
