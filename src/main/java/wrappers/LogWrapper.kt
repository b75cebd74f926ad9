package wrappers

/** Wraps logging for the device profiler ([zalnorex.DeviceProfiler] creates one). */
class LogWrapper
