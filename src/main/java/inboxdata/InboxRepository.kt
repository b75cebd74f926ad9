package inboxdata

/** The app's inbox messages. */
class InboxRepository
