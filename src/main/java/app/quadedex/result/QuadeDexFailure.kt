package app.quadedex.result

import quadedex.QuadeDexResult

/**
 * The user pressed the positive call-to-action (carries its label): not fit to play on.
 */
data class QuadeDexFailure(val linkText: String) : QuadeDexResult
