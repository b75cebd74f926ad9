/*
 * Chooses its accessibility behaviour from mode. For a ViewPager it reports scrollability and
 * position from e and f and turns scroll actions into page changes, while for the progress bar it
 * only adjusts node info. Event setup and action handling treat only mode 1 as the pager, but node
 * info treats every mode other than 0 as the pager, so the view passed in must fit both casts.
 */
package app.ui.components

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.viewpager.widget.ViewPager
import com.cylanix.formation.views.components.FDProgressBar

/**
 * Accessibility delegate for an [FDProgressBar] (mode 0) or a [ViewPager] (mode 1).
 */
class ViewAccessibilityDelegate(private val mode: Int, private val view: View): AccessibilityDelegateCompat() {

    override fun onInitializeAccessibilityEvent(
            host: View,
            event: AccessibilityEvent
    ) {
        when(mode) {
            1 -> {                                                                      // ViewPager methods
                with (view as ViewPager) {
                    // super runs first so the base fields are filled before the class name and
                    // scroll data replace them.
                    super.onInitializeAccessibilityEvent(host, event)
                    event.className = ViewPager::class.java.name
                    val adapter = e
                    // Scrollable only when e is non-null and its count is above 1, so a single
                    // page is reported as not scrollable.
                    event.isScrollable = adapter != null && adapter.count > 1
                    if (event.eventType == AccessibilityEvent.TYPE_VIEW_SCROLLED) {
                        val scrolledAdapter = e
                        if (scrolledAdapter != null) {
                            event.itemCount = scrolledAdapter.count
                            // fromIndex and toIndex are both f, so a scroll event names one item.
                            event.fromIndex = f
                            event.toIndex = f
                        }
                    }
                }
            }
            else -> {
                super.onInitializeAccessibilityEvent(host, event)
            }
        }
    }

    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        when(mode) {
            0 -> {                                                                      // FDProgressBar methods
                super.onInitializeAccessibilityNodeInfo(host, info)
                // With customDrawableEnabled the info from super is left as is, and o0 and M0 are
                // applied only without it.
                if (!(view as FDProgressBar).customDrawableEnabled) {
                    info.o0(false)
                    info.M0("\u007f")
                }
            }
            else -> {                                                                   // ViewPager methods
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.className = ViewPager::class.java.name
                with (view as ViewPager) {
                    val adapter = e
                    info.isScrollable = adapter != null && adapter.count > 1
                    // Each direction is offered only while the pager can still scroll that way, so
                    // at an edge only the other direction appears.
                    if (canScrollHorizontally(1)) info.addAction(AccessibilityNodeInfoCompat.ACTION_SCROLL_FORWARD)
                    if (canScrollHorizontally(-1)) info.addAction(AccessibilityNodeInfoCompat.ACTION_SCROLL_BACKWARD)
                }
            }
        }
    }

    override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
        when(mode) {
            1 -> {                                                                      // ViewPager methods
                with (view as ViewPager) {
                    // The base delegate gets the first chance, and only actions it leaves
                    // unhandled reach the paging code.
                    if (super.performAccessibilityAction(host, action, args)) {
                        return true
                    }
                    when (action) {
                        AccessibilityNodeInfoCompat.ACTION_SCROLL_FORWARD -> {
                            if (canScrollHorizontally(1)) {
                                // Moves one step from f; if the pager cannot scroll that way, the
                                // action falls through and false is returned.
                                currentItem = f+ 1
                                return true
                            }
                        }
                        AccessibilityNodeInfoCompat.ACTION_SCROLL_BACKWARD -> {
                            if (canScrollHorizontally(-1)) {
                                currentItem = f- 1
                                return true
                            }
                        }
                    }
                    return false
                }
            }
            else -> {
                // Other modes use only the default handling.
                return super.performAccessibilityAction(host, action, args)
            }
        }
    }
}
