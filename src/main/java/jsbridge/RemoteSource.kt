package jsbridge

/**
 * What the event bus is built with beside its scope (ServiceDefinition directive 5). No caller
 * reads a member of it.
 */
interface RemoteSource
