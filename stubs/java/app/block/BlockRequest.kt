package app.block

/**
 * Stand-in for the bot-protection SDK's request that a URL be opened by one of its sessions (the
 * vendor's SDK is not served by any registry), with the member that app.tortelio's urlHandlerCheck
 * reads: the app id of the session it names, if any ([name]; null: the session is looked up by URL).
 */
class BlockRequest(val name: String?)
