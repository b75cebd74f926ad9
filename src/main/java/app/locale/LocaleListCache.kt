/*
 * Caches a Compose LocaleList built from the platform's default locale list and rebuilds it only
 * when that list changes; it also parses language tags and logs an error for ill-formed ones.
 */
package app.locale

import android.util.Log

import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.platform.SynchronizedObject

class LocaleListCache {
    private val lock = SynchronizedObject()
    private var cachedLocaleList: LocaleList? = null
    private var platformLocaleList: android.os.LocaleList? = null

    // returns cached instance of LocaleList, doesn't create a copy
    fun getLocaleList(): LocaleList {
        val platformLocaleList = android.os.LocaleList.getDefault()
        synchronized(lock) {
            val cacheInstance: LocaleList? = cachedLocaleList
            // The check is by identity, so a new platform instance with the same locales still
            // causes a rebuild. The lock keeps the cache and its source instance updated together.
            if (cacheInstance == null || platformLocaleList !== this.platformLocaleList) {
                val newLocaleList =
                    LocaleList(List(platformLocaleList.size()) { index ->
                        Locale(
                            platformLocaleList[index],
                        )
                    })
                this.platformLocaleList = platformLocaleList
                cachedLocaleList = newLocaleList
                return newLocaleList
            } else {
                return cacheInstance
            }
        }
    }

    fun toLocale(languageTag: String): java.util.Locale {
        val locale = java.util.Locale.forLanguageTag(languageTag)
        // An ill-formed tag such as "en_US" resolves to "und". The error is only logged, and the
        // undetermined locale is still returned.
        if (locale.toLanguageTag() == "und") {
            Log.e("Locale", "The language tag $languageTag is not well-formed. Locale is " +
                    "resolved to Undetermined. Note that underscore '_' is not a valid subtag " +
                    "delimiter and must be replaced with '-'.")
        }
        return locale
    }
}
