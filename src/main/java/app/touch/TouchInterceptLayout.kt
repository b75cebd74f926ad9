/*
 * Lets a listener react to the start of touch gestures inside this frame without taking those
 * gestures from its children.
 */
package app.touch

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

class TouchInterceptLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    internal var touchEventListener: (() -> Any?)? = null

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_DOWN) {
            touchEventListener?.invoke()
        }
        // Returning false keeps events flowing to the children.
        return false
    }
}
