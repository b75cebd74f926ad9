package io.sentry

/** Sentry's SentryLevel under the shrunk name that the decompiled Sentry callers use. */
object q1_2 {
    @JvmField val DEBUG: SentryLevel = SentryLevel.DEBUG

    @JvmField val INFO: SentryLevel = SentryLevel.INFO

    @JvmField val WARNING: SentryLevel = SentryLevel.WARNING

    @JvmField val ERROR: SentryLevel = SentryLevel.ERROR
}
