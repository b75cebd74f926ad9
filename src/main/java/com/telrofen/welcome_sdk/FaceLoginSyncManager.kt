package com.telrofen.welcome_sdk

import android.content.Context
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.FaceLoginAttemptSyncErrorWrapper
import com.telrofen.welcome_sdk.data.remote.beans.FaceLoginData
import com.telrofen.welcome_sdk.listeners.SyncFaceLoginAttemptsListener
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.json.JSONArray
import retrofit2.HttpException
import util.Triplet

/**
 * The face logins made on the device (against the local face store: SelfiePresenter stores their attempts), kept on
 * the device, and their sync: asked for (IncodeWelcome.syncFaceLoginAttempts), each stored attempt is
 * sent to the identify call with the time it was taken. An answer leaves the store (identified, or refused: an
 * unknown face or a 4xx answer); a failed send stops the sync there with FaceLoginAttemptSyncErrorWrapper, and the
 * attempts not sent stay for the next sync.
 */
class FaceLoginSyncManager(context: Context, private val repository: IncodeWelcomeRepository) {

    private val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    @Synchronized
    fun storeAttempt(attempt: FaceLoginData) {
        save(storedAttempts() + attempt)
    }

    @Synchronized
    fun storedAttempts(): List<FaceLoginData> {
        val list = JSONArray(preferences.getString(KEY_ATTEMPTS, "[]"))
        return (0 until list.length()).map { FaceLoginData.fromJson(list.getJSONObject(it)) }
    }

    @Synchronized
    private fun remove(attempt: FaceLoginData) {
        save(storedAttempts().filterNot { it.timestamp == attempt.timestamp })
    }

    private fun save(attempts: List<FaceLoginData>) {
        preferences.edit().putString(KEY_ATTEMPTS, JSONArray(attempts.map { it.toJson() }).toString()).apply()
    }

    /** Syncs the stored attempts off the main thread; the listener hears the counts or the error on the main thread. */
    fun syncAttempts(listener: SyncFaceLoginAttemptsListener): Disposable =
        createSyncFlow(this, listener)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(FaceLoginSyncResultHandler(listener)::invoke, FaceLoginSyncErrorHandler(listener)::invoke)

    /** Sends each stored attempt; the total, identified and refused counts. */
    private fun sync(): Triplet {
        val attempts = storedAttempts()
        var synced = 0
        var refused = 0
        for (attempt in attempts) {
            try {
                if (repository.identifyFace(attempt).blockingGet().customerUUID != null) synced++ else refused++
            } catch (e: Throwable) {
                // blockingGet wraps a checked exception (IOException) in a RuntimeException.
                val cause = if (e.javaClass == RuntimeException::class.java && e.cause != null) e.cause!! else e
                val status = (cause as? HttpException)?.code()
                if (status == null || status !in 400..499) throw FaceLoginAttemptSyncErrorWrapper(cause, status)
                refused++
            }
            remove(attempt)
        }
        return Triplet(attempts.size, synced, refused)
    }

    companion object {
        /** Guessed: no file names the store. */
        private const val PREFERENCES = "incode_face_login_attempts"
        private const val KEY_ATTEMPTS = "attempts"

        /** The sync of [manager]'s stored attempts, run on subscription (CallableFactory's face kind). */
        @JvmStatic
        fun createSyncFlow(manager: FaceLoginSyncManager, listener: SyncFaceLoginAttemptsListener): Single<Triplet> =
            Single.fromCallable { manager.sync() }
    }
}
