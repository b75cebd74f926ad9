package bridgemessages

/** Builds the bridge's messages. */
class MessageFactory
