package wrappers

/** Wraps the TMX profiling SDK for the device profiler ([zalnorex.DeviceProfiler] creates one). */
class TmxProfilingWrapper
