package biometrics.config

/**
 * The fit-for-play (QuadeDex) part of the biometrics configuration: [Enabled] carries the status
 * screen's texts; the companion stands for the switched-off case, for which the screen shows
 * nothing and only fires its event.
 */
sealed interface QuadeDex {
    companion object Disabled : QuadeDex
}
