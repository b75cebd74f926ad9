package app.clock

/**
 * The clock source that the clock module (SwitchLambda kind 15) builds anew on each request, bound
 * as [ClockSourceApi] too (ServiceModules kind 2 builds it).
 */
class ClockSource : ClockSourceApi
