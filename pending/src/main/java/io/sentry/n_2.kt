package io.sentry

import io.sentry.android.replay.ReplayCache
import io.sentry.android.replay.ReplayFrame
import java.io.File
import java.io.FilenameFilter

class n_2(@JvmField val b: Any, @JvmField val a: Int) : FilenameFilter {
    override fun accept(dir: File?, name: String?): Boolean {
        if (a == 0) return (b as p_2).a(name)

        val cache = b as ReplayCache
        // Returns false for every name, so nothing is selected. Each .jpg frame named by its
        // timestamp is added to cache.g as a side effect.
        if (name!!.endsWith(".jpg")) {
            val file = File(dir, name)
            // Frames whose file name does not parse as a Long are skipped rather than failing the
            // scan.
            val timestamp = file.nameWithoutExtension.toLongOrNull() ?: return false
            cache.g.add(ReplayFrame(file, timestamp, null))
        }
        return false
    }
}
