package app.events

/**
 * The event channel that the account module (SwitchLambda kind 25) defines as a single, with no
 * other bound type (ServiceModules kind 5 builds it).
 */
class EventChannel
