/*
 * Builds cache keys of the form rc:last:u<hash>:s<hash>:m<mode> from hashed user and session ids.
 * It also holds two lazily created values from ContextSupplier, and the second is exposed as
 * SharedPreferences.
 */
package app.context

import android.content.SharedPreferences
import log.Logger2
import ioc.CoreIoC
import java.nio.charset.StandardCharsets
import java.security.MessageDigest

class SessionCacheKeys(val coreIoc: CoreIoC, val logger: Logger2) {

    companion object {

        @JvmStatic
        fun buildKey(mode: Int, userId: String, sessionId: String?): String {
            val uHash = sha256Hex(userId) ?: shortHash(userId)
            // A null session id is hashed as the string nosession, so every session-less call for
            // the same user and mode yields the same key.
            val sHash = sha256Hex(sessionId ?: "nosession") ?: shortHash(sessionId ?: "nosession")
            return "rc:last:u$uHash:s$sHash:m$mode"
        }

        @JvmStatic
        fun shortHash(input: String): String {
            // This is the fallback when SHA-256 fails: the hashCode as unsigned hex, last 8
            // digits, prefixed with h, so a hashCode of -1 gives hffffffff.
            val h = input.hashCode().toUInt().toString(16).takeLast(8)
            return "h$h"
        }

        // Lowercase hex SHA-256 of the UTF-8 bytes, or null if hashing fails.
        @JvmStatic
        fun sha256Hex(input: String): String? = runCatching {
            val bytes = MessageDigest.getInstance("SHA-256")
                .digest(input.toByteArray(StandardCharsets.UTF_8))
            val hex = "0123456789abcdef"
            CharArray(bytes.size * 2).also { cs ->
                var i = 0
                bytes.forEach { b ->
                    val v = b.toInt() and 0xFF
                    cs[i++] = hex[v ushr 4]
                    cs[i++] = hex[v and 0x0F]
                }
            }.concatToString()
        }.getOrNull()
    }

    val stateLazy = lazy(ContextSupplier(this, 0))
    private val prefsLazy = lazy(ContextSupplier(this, 1))
    /**
     * Reading this creates the second supplier's value on first access, and the cast throws if
     * that value is not a SharedPreferences.
     */
    val prefs: SharedPreferences get() = prefsLazy.value as SharedPreferences
}
