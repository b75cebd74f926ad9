package app.device

/** The processor architecture the system reports, for [DeviceInfo]'s lazy device category. */
internal object DeviceCategoryProvider : () -> String {
    override fun invoke(): String = System.getProperty("os.arch") ?: "unknown"
}
