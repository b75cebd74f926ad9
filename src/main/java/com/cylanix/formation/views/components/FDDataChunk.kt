/*
 * Shows a label and a value in two text views from an inflated layout, configured from styled
 * attributes. Init inflates and binds the views, then applies gravity, text appearances, texts and
 * value color in that order.
 */
package com.cylanix.formation.views.components

import E4.e_2
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import bindings.DataChunkBinding as SdkHelper
import com.cylanix.formation.R
import o2.i_2

class FDDataChunk(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : LinearLayout(ContextThemeWrapper(context, 2132017860), attrs, defStyleAttr) {
    companion object {}

    constructor(context: Context, attrs: AttributeSet?) : this(
        ContextThemeWrapper(context, 2132017860),
        attrs,
        0
    )

    private val binding: SdkHelper
    /**
     * The custom setters copy the texts into the views. The null initializers set the backing
     * fields without running the setters, so binding is not used before init assigns it.
     */
    private var labelText: String? = null
        set(value) {
            field = value
            binding.secondary.text = value
        }
    private var valueText: String? = null
        set(value) {
            field = value
            binding.data.text = value
        }

    init {
        // Inflated unattached and added by hand so root can be cast to LinearLayout.
        val root = LayoutInflater.from(context).inflate(2131558562, this, false)
        addView(root)

        // Looks up a required child of the inflated layout
        fun requireChild(id: Int): View = e_2.q(id, root)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        val secondaryView = requireChild(2131362407) as TextView
        val layout = root as LinearLayout
        val dataView = requireChild(2131362409) as TextView
        binding = SdkHelper(layout, layout, secondaryView, dataView)
        (context.obtainStyledAttributes(attrs, R.styleable.FDDataChunk)).apply {
            try {
                // Only the value 1 right-aligns the content; the default 0 or any other value
                // keeps the layout's gravity.
                if (getInt(0, 0) == 1) {
                    layout.gravity = Gravity.RIGHT
                }
                setTextAppearances(this)
                // Must run after binding is assigned, because both setters write to its text
                // views.
                setTextValues(this)
                setValueTextColor(this)
            } finally {
                recycle()
            }
        }
    }

    private fun setTextAppearances(styledAttributes: TypedArray) {
        i_2.u(
            binding.secondary,
            styledAttributes.getResourceId(2, 0)
        )
        i_2.u(binding.data, styledAttributes.getResourceId(4, 0))
    }


    private fun setTextValues(styledAttributes: TypedArray) {
        labelText = styledAttributes.getString(1)
        valueText = styledAttributes.getString(3)
    }

    private fun setValueTextColor(styledAttributes: TypedArray) {
        // Read as a raw color int, defaulting to the value view's current color, so an unset
        // attribute keeps the layout's color.
        binding.data.setTextColor(
            styledAttributes.getInt(5, binding.data.currentTextColor)
        )
    }
}
