package app.image

import quadedex.QuadeDexResult

/**
 * The listener that the opener of the fit-for-play status screen leaves in
 * `QuadeDexActivity.sharedState`; the screen's view model submits the user's answer to [callback].
 */
class ImageWrapper(val callback: Callback) {

    /** Takes the screen's answer. */
    fun interface Callback {
        fun submit(result: QuadeDexResult)
    }
}
