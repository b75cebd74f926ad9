package app.connection

/**
 * A mobile-auth request (RequestHolder): the device's IP address, which the start step sends as
 * deviceIp; null when the device has none.
 */
class AuthRequest(val ip: String?)
