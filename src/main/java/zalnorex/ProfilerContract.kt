package zalnorex

/** The TMX device profiler that the TMX profile plug-in is built with; [DeviceProfiler] is it. */
interface ProfilerContract
