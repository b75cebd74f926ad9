package core

/** Holds the object that owns a request (read back when the request's work runs). */
class RequestHolder(@JvmField val owner: Any?)
