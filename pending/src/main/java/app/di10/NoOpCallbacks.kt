/*
 * Satisfies a group of callback and storage interfaces with empty or pass-through bodies. Profile,
 * menu, cache-key and batch events are ignored, the default batch context is null, and camcorder
 * profile lookups forward straight to the platform CamcorderProfile. Its one piece of logic parses
 * a variant's JSON name back to its ordinal.
 */
package app.di10

import android.media.CamcorderProfile
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPresenter
import app.compose.util.ComposeUtils
import cachekeys.KeyDigestUpdater
import callbacks.BatchWriteCallback
import json.EnumJsonMapper
import profiles.ProfileResultListener
import sdkcontext.CoroutineContext2
import shared.CamcorderProfileSource
import shared.IntRangeUtils
import storage.BatchData
import storage.BatchId
import storage.BatchStorage
import java.security.MessageDigest

class NoOpCallbacks : CallbacksContract, KeyDigestUpdater, ProfileResultListener, MenuPresenter.Callback,
    CamcorderProfileSource, BatchStorage {
    companion object {
        // Values are the enum's ordinals; returns the one whose JSON name matches.
        @JvmStatic
        fun parseVariant(jsonString: String): Int {
            // Checks candidates from IntRangeUtils.ordinals(14) in order and returns the first
            // exact, case-sensitive match; an unknown name throws NoSuchElementException.
            for (value in IntRangeUtils.ordinals(14)) {
                if (EnumJsonMapper.variantJson(value) == jsonString) {
                    return value
                }
            }
            throw NoSuchElementException("Array contains no element matching the predicate.")
        }
    }

    /**
     * Adds nothing to the digest, so the value never affects the cache key.
     */
    override fun updateCacheKey(keyBytes: ByteArray, value: Any, messageDigest: MessageDigest) {}
    override fun defaultContext(): BatchData? { return null }
    override fun getCamcorderProfile(cameraId: Int, quality: Int): CamcorderProfile? { return CamcorderProfile.get(cameraId, quality) }
    override fun onBatchRemoved(batchId: BatchId, removalReason: ComposeUtils, removedByReader: Boolean) {}
    override fun onProfileResult(resultCode: Int, exception: Any?) {}
    override fun onContextReady(datadogContext: CoroutineContext2, callback: BatchWriteCallback) {}
    /**
     * Returning false leaves the submenu unclaimed by this callback.
     */
    override fun onOpenSubMenu(subMenu: MenuBuilder): Boolean { return false }
    override fun hasProfile(cameraId: Int, quality: Int): Boolean { return CamcorderProfile.hasProfile(cameraId, quality) }
    override fun onCloseMenu(menu: MenuBuilder, allMenusAreClosing: Boolean) {}
}
