package http

/** A server's reply as read: its [body]. */
class ApiResponse(@JvmField val body: Any?)
