package http.client.plugins

/**
 * The context of the retry plug-in's modifyRequest callback (ktor-client-core's, which is not in the
 * build); the callbacks use no members of it.
 */
class ModifyRequestContext
