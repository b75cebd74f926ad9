package wrappers

/** Wraps the location services for the device profiler ([zalnorex.DeviceProfiler] creates one). */
class LocationServicesWrapper
