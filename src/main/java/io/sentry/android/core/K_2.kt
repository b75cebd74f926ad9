package io.sentry.android.core

/** A part that says whether it is switched on. */
interface K_2 {
    fun isEnabled(): Boolean
}
