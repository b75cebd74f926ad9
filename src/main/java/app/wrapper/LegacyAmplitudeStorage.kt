package app.wrapper

import android.content.Context
import app.reflect.LibraryMembers
import com.amplitude.common.Logger
import com.amplitude.core.Storage
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Amplitude's API-key storage migration (CompositeHandler.migrateStorages) as older analytics-android
 * builds ran it: a storage keyed by the API key under the source storage's prefix
 * (utilities.AndroidStorage) and migration.StorageKeyMigration, which moves its data into the
 * instance's storage. The served analytics-android 1.26.0 no longer has these classes, so they are
 * reached by name through LibraryMembers and fail with IllegalStateException where they are missing.
 */
internal object LegacyAmplitudeStorage {

    private const val ANDROID_STORAGE = "com.amplitude.android.utilities.AndroidStorage"

    fun apiKeyStorage(context: Context, apiKey: String, logger: Logger, source: Storage): Any {
        val prefix = LibraryMembers.field(source, "prefix")
        return LibraryMembers.construct(
            LibraryMembers.type(ANDROID_STORAGE),
            arrayOf(Context::class.java, String::class.java, Logger::class.java, String::class.java),
            context, apiKey, logger, prefix,
        )
    }

    suspend fun migrate(destination: Any, source: Storage, logger: Logger) {
        val storageType = LibraryMembers.type(ANDROID_STORAGE)
        val migration = LibraryMembers.construct(
            LibraryMembers.type("com.amplitude.android.migration.StorageKeyMigration"),
            arrayOf(storageType, storageType, Logger::class.java),
            destination, source, logger,
        )
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            LibraryMembers.callMember(migration, "execute", arrayOf(Continuation::class.java), continuation)
        }
    }
}
