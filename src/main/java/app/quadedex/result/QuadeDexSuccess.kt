package app.quadedex.result

import quadedex.QuadeDexResult

/**
 * The user pressed the negative call-to-action (carries its label): fit to play on.
 */
data class QuadeDexSuccess(val linkText: String) : QuadeDexResult
