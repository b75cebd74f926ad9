package sync

/**
 * The session sync repository as the configuration module (SwitchFunction1 kind 8) binds its
 * [config.SyncRepositoryImpl]; SyncLauncher launches its session deleter and syncer on it.
 */
interface SyncRepository
