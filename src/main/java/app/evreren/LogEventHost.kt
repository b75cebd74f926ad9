package app.evreren

/**
 * Holds the log use case that the EvreRen wrapper's start and request handling report to.
 */
internal class LogEventHost(val logEventUseCase: LogEventUseCase)
