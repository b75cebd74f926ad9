package app.clock

/**
 * What the clock module (SwitchLambda kind 15) also binds its [ClockSource] as.
 */
interface ClockSourceApi
