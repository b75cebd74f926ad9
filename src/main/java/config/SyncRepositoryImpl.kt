package config

import sync.SyncRepository

/**
 * The [SyncRepository] that the configuration module (SwitchFunction1 kind 8) defines as a single.
 */
class SyncRepositoryImpl : SyncRepository
