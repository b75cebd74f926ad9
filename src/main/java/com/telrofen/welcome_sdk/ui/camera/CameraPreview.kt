package com.telrofen.welcome_sdk.ui.camera

import android.content.Context
import android.util.Size
import android.widget.FrameLayout
import androidx.camera.view.PreviewView

/**
 * The camera screens' preview (CameraXActivity.startCamera): the camera's [previewView], filling this
 * view and cropped to it (PreviewView's FILL_CENTER). [cameraScale] is how much the camera's picture is
 * scaled up to fill the view, so that a screen can map the view's points to the picture's.
 */
class CameraPreview(context: Context) : FrameLayout(context) {

    val previewView: PreviewView = PreviewView(context).also {
        it.scaleType = PreviewView.ScaleType.FILL_CENTER
        addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /** The picture's scale in the view; 1 until the camera's resolution is known. */
    var cameraScale: Float = 1f
        private set

    /**
     * Takes the camera's preview [resolution] (landscape, as the sensor gives it): the picture, upright,
     * is scaled by the larger of the view's ratios to it.
     */
    fun setCameraResolution(resolution: Size) {
        val pictureWidth = minOf(resolution.width, resolution.height).toFloat()
        val pictureHeight = maxOf(resolution.width, resolution.height).toFloat()
        if (width > 0 && height > 0) {
            cameraScale = maxOf(width / pictureWidth, height / pictureHeight)
        }
    }
}
