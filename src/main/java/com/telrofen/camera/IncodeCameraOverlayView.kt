package com.telrofen.camera

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * The frame drawn over the camera preview: a rectangle inset [c] pixels from the view's edges,
 * which the pulse animation moves in and out while the view fades.
 */
class IncodeCameraOverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    /** The frame's inset from the edges, in pixels. */
    @JvmField
    var c: Float = 30f

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2f * resources.displayMetrics.density
        color = 0xFFFFFFFF.toInt()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawRect(c, c, width - c, height - c, paint)
    }

    companion object {
        // Counters stepped by the pulse animation's updater.
        @JvmField
        var e = 0

        @JvmField
        var f = 1
    }
}
