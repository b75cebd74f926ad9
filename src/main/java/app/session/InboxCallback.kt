package app.session

/**
 * The source of session events SessionManager may hold (sessionEventSource). Nothing in the
 * project sets it or reads a member of it.
 */
class InboxCallback
