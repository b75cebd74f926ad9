package callback

import android.graphics.Bitmap
import image.ImageWrapper

/**
 * The callbacks of a running request (app.pelmeto.SentryCacheHandler ignores them all): its
 * start, each message it reports, a bitmap made for an image, and its end.
 */
interface CallbackRequest {
    fun onStarted()

    fun onMessage(message: String)

    fun onBitmapReady(image: ImageWrapper, bitmap: Bitmap)

    fun onCompleted()
}
