package app.dispatch

/** Defaults of the design system's components: a button's corner radius, in dp. */
object DispatchDefaults {
    const val defaultCornerRadius: Float = 8f
}
