/*
 * Keeps the two value labels of an FDRangeSlider in step with the slider by rewriting both on
 * every change.
 */
package app.ui.components

import android.widget.TextView
import com.cylanix.formation.views.components.FDRangeSlider
import com.google.android.material.slider.RangeSlider

class RangeSliderChangeListener(private val rangeSlider: FDRangeSlider): RangeSlider.OnChangeListener {
    /**
     * Both thumbs are read from slider.values rather than value, so both labels stay right
     * whichever thumb moved; formatting uses the default locale, e.g. 3.5 shows as "3.50".
     */
    override fun onValueChange(slider: RangeSlider, value: Float, fromUser: Boolean) {
        // Show both thumb values with two decimals
        (rangeSlider.binding.lowerLabelTextView as TextView).text = String.format("%.2f", slider.values[0])
        (rangeSlider.binding.upperLabelTextView as TextView).text = String.format("%.2f", slider.values[1])
    }
}
