package com.cylanix.coremodules.webview

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * WebView whose scrolling can be turned off.
 */
class ConfigurableWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = android.R.attr.webViewStyle
) : WebView(context, attrs, defStyle) {

    // When false, overScrollBy reports the scroll as consumed so the content does not move
    var scrollEnabled = true

    override fun overScrollBy(
        deltaX: Int,
        deltaY: Int,
        scrollX: Int,
        scrollY: Int,
        scrollRangeX: Int,
        scrollRangeY: Int,
        maxOverScrollX: Int,
        maxOverScrollY: Int,
        isTouchEvent: Boolean
    ): Boolean {
        // The || short-circuits, so super.overScrollBy is never called while scrolling is
        // disabled. The method returns true in that case.
        return (!scrollEnabled || super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent))
    }
}
