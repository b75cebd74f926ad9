package cameraevents

/** A close callback of a camera session: it keeps the session it was registered for. */
class CloseCallback(@JvmField val session: Any?)
