package biometrics.config

/**
 * QuadeDex variant holding title, description, both call-to-action labels and footnote.
 */
data class Enabled(
    val title: String,
    val description: String,
    val positiveCta: String,
    val negativeCta: String,
    val footnote : String
) : QuadeDex
