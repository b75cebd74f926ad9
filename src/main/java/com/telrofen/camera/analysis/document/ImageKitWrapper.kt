/*
 * Passes each brightness query for a bitmap unchanged to ImageProcessingKit.
 */
package com.telrofen.camera.analysis.document

import android.graphics.Bitmap
import androidx.annotation.Keep
import com.telrofen.recogkitandroid.ImageProcessingKit

@Keep
class ImageKitWrapper {

    fun getCenterBrightnessLevel(bitmap: Bitmap): Float {

        return ImageProcessingKit.getCenterBrightnessLevel(bitmap)
    }

    fun getBrightness(bitmap: Bitmap): Float {

        return ImageProcessingKit.getBrightnessLevel(bitmap)
    }


}
