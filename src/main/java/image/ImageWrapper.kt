package image

/** An image that a bitmap is made for (callback.CallbackRequest.onBitmapReady). */
interface ImageWrapper
