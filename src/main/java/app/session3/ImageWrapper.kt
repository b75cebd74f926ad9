package app.session3

/**
 * The session cache SessionManager may hold (sessionCache). Nothing in the project sets it or
 * reads a member of it.
 */
class ImageWrapper
