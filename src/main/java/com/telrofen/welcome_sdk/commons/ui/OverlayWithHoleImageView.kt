package com.telrofen.welcome_sdk.commons.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * The camera overlay of the video selfie's recording layout (`binding.VideoRecordingBinding`): in
 * [Mode.ROUNDED_RECT] it dims the camera's picture but for a rounded hole (the ID's vignette,
 * RoundedHoleRectAction's [setRoundedRect]).
 */
open class OverlayWithHoleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    enum class Mode {
        NONE,
        ROUNDED_RECT,
    }

    var mode: Mode = Mode.NONE
        set(value) {
            field = value
            invalidate()
        }

    private val hole = RectF()
    private var cornerRadius = 0f
    private val dim = Paint().apply { color = 0x99000000.toInt() }
    private val clear = Paint(Paint.ANTI_ALIAS_FLAG).apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) }

    /** The hole: [rect], its corners rounded by [radius] pixels. */
    fun setRoundedRect(rect: Rect, radius: Int) {
        hole.set(rect)
        cornerRadius = radius.toFloat()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (mode != Mode.ROUNDED_RECT) return
        val layer = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), dim)
        canvas.drawRoundRect(hole, cornerRadius, cornerRadius, clear)
        canvas.restoreToCount(layer)
    }
}
