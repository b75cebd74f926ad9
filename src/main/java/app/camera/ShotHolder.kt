package app.camera

import java.io.File

/** A quick shot that failed: the file it was to be written to, the failure and who to tell. */
class ShotHolder(
    @JvmField val callback: QuickShotCallback,
    @JvmField val outputFile: File,
    @JvmField val failure: Throwable?,
)
