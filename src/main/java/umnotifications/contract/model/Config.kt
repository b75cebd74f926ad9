package umnotifications.contract.model

/**
 * The configuration that the notifications facade hands to its push connector when it sets the
 * push SDK up.
 */
class Config
