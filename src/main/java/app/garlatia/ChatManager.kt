package app.garlatia

/**
 * The live chat's manager as a [ChatSessionHolder][app.dispatch3.ChatSessionHolder] holds it;
 * [GarlaTiaManager] is the one the app makes, and the session-ended handler casts to it.
 */
interface ChatManager
