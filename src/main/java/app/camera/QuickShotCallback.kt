package app.camera

/** Told when a quick shot could not be written to its file. */
interface QuickShotCallback {
    fun onQuickShotFailed(path: String, failure: Throwable?)
}
