/*
 * Draws a white closed quadrilateral and its corner dots from a flat coordinate array.
 * updatePoints turns Point corners into that array and requests a redraw, and onDraw reads it on
 * the next frame.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.util.AttributeSet
import android.view.View

class OverlayView : View {
    /**
     * Points that define the quadrilateral in {x0,y0,x1,y1,.. xn, yn}
     */
    var points: FloatArray? = null

    /**
     * Painter for drawing the polygon
     */
    private val paint: Paint = Paint().apply {
        // strokeWidth sets the 10-pixel size of the drawn dots and the thickness of the lines.
        style = Paint.Style.FILL
        color = Color.WHITE
        strokeWidth = 10f
    }

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)


    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // When points is null, nothing is drawn. The four lines close the loop 0→1→2→3→0, so at
        // least 8 values (4 corners) are needed or indexing throws; corners beyond the fourth get
        // only a dot.
        points?.let { pointsArray ->
            canvas.drawPoints(pointsArray, paint)
            canvas.drawLine(pointsArray[0], pointsArray[1], pointsArray[2], pointsArray[3], paint)
            canvas.drawLine(pointsArray[2], pointsArray[3], pointsArray[4], pointsArray[5], paint)
            canvas.drawLine(pointsArray[4], pointsArray[5], pointsArray[6], pointsArray[7], paint)
            canvas.drawLine(pointsArray[6], pointsArray[7], pointsArray[0], pointsArray[1], paint)
        }
    }

    fun updatePoints(points: Array<Point>) {
        // shl 1 doubles the count, giving two floats per point: 4 points give 8 entries, and index
        // 5 maps to points[2].y.
        val len = points.size shl 1
        val arr = FloatArray(len) {
            if (it % 2 == 0) {
                points[it / 2].x.toFloat()
            } else {
                points[it / 2].y.toFloat()
            }
        }
        this.points = arr
        // Requests a redraw so onDraw picks up the new array.
        invalidate()
    }
}
