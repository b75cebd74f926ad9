package sdk

/** Datadog's SDK core, as the logging and RUM parts are handed it. */
typealias SdkCore = com.datadog.android.core.InternalSdkCore
