package com.telrofen.welcome_sdk.commons.utils

import java.text.DateFormat
import java.util.Date

/**
 * Dates and times as the SDK's screens show them (the video conference chat's rows), in the
 * device's locale and time zone.
 */
object DateTimeUtils {

    /** The date of [timestamp] (milliseconds since the epoch), in the locale's medium form. */
    @JvmStatic
    fun formatDate(timestamp: Long): String = DateFormat.getDateInstance(DateFormat.MEDIUM).format(Date(timestamp))

    /** The time of day of [timestamp] (milliseconds since the epoch), in the locale's short form. */
    @JvmStatic
    fun formatTime(timestamp: Long): String = DateFormat.getTimeInstance(DateFormat.SHORT).format(Date(timestamp))
}
