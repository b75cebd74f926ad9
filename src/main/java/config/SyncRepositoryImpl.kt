package config

import com.google.gson.Gson
import jsbridge.JsEventPublisher
import sync.SyncRepository

/**
 * The [SyncRepository] that the configuration module (SwitchFunction1 kind 8) defines as a single;
 * ServiceModules kind 16 builds it on the event publisher and the Gson it keeps.
 */
class SyncRepositoryImpl(val eventSender: JsEventPublisher, val gson: Gson) : SyncRepository
