package tickets

/**
 * The ticket repository: the configuration module's web plug-in is built on it (ServiceModules
 * kind 15); callers use no members of it.
 */
interface TicketRepository
