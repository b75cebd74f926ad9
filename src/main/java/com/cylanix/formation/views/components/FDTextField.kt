/*
 * Builds a labelled text input from an inflated card layout, whose child views are gathered into a
 * binding that every property and helper goes through. The constructor inflates the layout, builds
 * the binding, reads attributes, then sets padding, text appearances, colors, enabled state and
 * listeners. label, placeholder, text, error and helperMessage keep no fields of their own; they
 * read and write the bound views, and error and helperMessage also switch visibility and colors.
 * Saved state holds only the entered text, and child views are kept out of the freeze and thaw
 * passes.
 */
package com.cylanix.formation.views.components

import E4.e_2
import androidx.core.content.ContextCompat as ReceiverRegistrar
import databinding.TextFieldBinding
import themes.contextThemeWrapper
import androidx.core.widget.TextViewCompat as EventSink
import widgets.SavedState

import android.content.Context
import android.os.Parcelable
import android.text.InputType
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import com.google.android.material.card.MaterialCardView

class FDTextField : FrameLayout {
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context.contextThemeWrapper(2132018011), attrs, defStyleAttr,
    ) {
        var showAccessoryIcon = false
        var editTextStyleId = 0
        var editTextTextColorId = 0
        var editTextHintColorId = 0
        var labelStyleId = 0
        var errorStyleId = 0
        var helperTextStyleId = 0
        var helperTextIconStyleId = 0
        var accessoryTextStyleId = 0
        var accessoryTextIconStyleId = 0
        var containerPaddingTop = 0
        var containerPaddingBottom = 0
        var containerPaddingStart = 0
        var containerPaddingEnd = 0
        var editTextTopMargin = 0
        var minLines = 0
        var maxLines = 0
        var inputType = 0

        // Inflation uses the caller's context parameter rather than the themed this.context, and
        // the card is added by hand since attachToRoot is false.
        val inputView = LayoutInflater.from(context).inflate(2131558574, this, false)
        addView(inputView)

        // Looks up a required child of the inflated layout and fails when it is missing.
        fun findRequiredView(id: Int): View {
            val child: View? = e_2.q(id, inputView)
            return child ?: throw NullPointerException(
                "Missing required view with ID: " + inputView.resources.getResourceName(id),
            )
        }

        val card = inputView as MaterialCardView
        val editTextView = findRequiredView(2131362528) as EditText
        val wrapper = findRequiredView(2131362581) as LinearLayout
        val errorTextView = findRequiredView(2131363324) as TextView
        val helperTextView = findRequiredView(2131363325) as TextView
        val labelTextView = findRequiredView(2131363326) as TextView
        val accessoryTextView = findRequiredView(2131363329) as TextView
        // The binding must exist before the try block, because the property setters called there
        // write straight into the bound views.
        binding = TextFieldBinding(
            card,
            card,
            editTextView,
            wrapper,
            errorTextView,
            helperTextView,
            labelTextView,
            accessoryTextView,
        )

        // Read through the view's own context, which wraps the caller's in Formation.TextField, where the
        // attributes' defaults are.
        val typedArray = this.context.obtainStyledAttributes(attrs, R.styleable.FDTextField)
        try {
            // These android-namespace values come from the raw AttributeSet, so the given default
            // is used when the attribute is absent or attrs is null.
            minLines = attrs?.getAttributeIntValue("http://schemas.android.com/apk/res/android", "minLines", 1) ?: 1
            maxLines =
                attrs?.getAttributeIntValue("http://schemas.android.com/apk/res/android", "maxLines", Int.MAX_VALUE)
                    ?: Int.MAX_VALUE
            inputType =
                attrs?.getAttributeIntValue("http://schemas.android.com/apk/res/android", "inputType", 1) ?: 1
            // When attrs is null the comparison yields true and the field starts enabled.
            isEnabled = attrs?.getAttributeBooleanValue("http://schemas.android.com/apk/res/android", "enabled", true) !=
                false
            showAccessoryIcon = typedArray.getBoolean(15, false)
            editTextStyleId = typedArray.getResourceId(13, 0)
            editTextTextColorId = typedArray.getResourceId(14, 0)
            editTextHintColorId = typedArray.getResourceId(23, 0)
            labelStyleId = typedArray.getResourceId(18, 0)
            // Kept as resource IDs and resolved to color state lists later, unlike the three error
            // values below, which are read with getInt and passed on as color ints.
            labelStrokeColor = typedArray.getResourceId(19, 0)
            labelStrokeColorFromToken = typedArray.getResourceId(1, 0)
            errorStyleId = typedArray.getResourceId(4, 0)
            errorTextColorId = typedArray.getInt(3, 0)
            errorLabelColorId = typedArray.getInt(17, 0)
            errorStrokeColorId = typedArray.getInt(0, 0)
            helperTextStyleId = typedArray.getResourceId(12, 0)
            helperTextIconStyleId = typedArray.getResourceId(11, 0)
            accessoryTextStyleId = typedArray.getResourceId(20, 0)
            accessoryTextIconStyleId = typedArray.getResourceId(21, 0)
            containerPaddingTop = typedArray.getDimensionPixelSize(8, 0)
            containerPaddingBottom = typedArray.getDimensionPixelSize(5, 0)
            containerPaddingStart = typedArray.getDimensionPixelSize(7, 0)
            containerPaddingEnd = typedArray.getDimensionPixelSize(6, 0)
            editTextTopMargin = typedArray.getDimensionPixelSize(9, 0)
            label = typedArray.getString(16)
            text = attrs?.getAttributeValue("http://schemas.android.com/apk/res/android", "text")
            // The color fields above are assigned before this line because the error setter reads
            // them; a null or empty error applies the token stroke color and the label color.
            error = typedArray.getString(2)
            placeholder = typedArray.getString(22)
            // getString gives null for an unset attribute, so the helper view starts hidden; an
            // empty string would still make it visible.
            helperMessage = typedArray.getString(10)
        } finally {
            typedArray.recycle()
        }

        isFocusable = true
        isFocusableInTouchMode = true
        isClickable = true
        // The frame itself takes focus only when no descendant wants it.
        descendantFocusability = FOCUS_AFTER_DESCENDANTS
        editText.apply {
            // Relies on the edit text sitting in a LinearLayout, so its params cast to
            // LinearLayout.LayoutParams for the top margin.
            layoutParams =
                (layoutParams as LinearLayout.LayoutParams).apply {
                    topMargin = editTextTopMargin
                }
        }
        binding.wrapper.setPadding(
            containerPaddingStart,
            containerPaddingTop,
            containerPaddingEnd,
            containerPaddingBottom,
        )
        // Uses the container's start and end padding so the helper text lines up with the field
        // content.
        binding.helperText.setPadding(
            containerPaddingStart,
            resources.getDimensionPixelSize(2131166330),
            containerPaddingEnd,
            resources.getDimensionPixelSize(2131166331),
        )

        EventSink.setTextAppearance(binding.editText, editTextStyleId)
        EventSink.setTextAppearance(binding.labelText, labelStyleId)
        EventSink.setTextAppearance(binding.errorText, errorStyleId)
        EventSink.setTextAppearance(binding.helperText, helperTextStyleId)
        EventSink.setTextAppearance(binding.accessoryText, accessoryTextStyleId)
        binding.editText.setMinLines(minLines)
        binding.editText.setMaxLines(maxLines)
        // With no maxLines attribute, maxLines is Int.MAX_VALUE, so the default inputType 1
        // becomes 1 or 0x20000, a multi-line text field; only a maxLines of 1 or less keeps the
        // plain type.
        binding.editText.setInputType(if (maxLines > 1) inputType or InputType.TYPE_TEXT_FLAG_MULTI_LINE else inputType)
        // Repeats the label color choice from setErrorText now that the error has been read.
        if (error.isNullOrEmpty()) {
            binding.labelText.setTextColor(ReceiverRegistrar.getColorStateList(this.context, labelStrokeColor))
        } else {
            binding.labelText.setTextColor(errorLabelColorId)
        }
        binding.editText.setTextColor(ReceiverRegistrar.getColorStateList(this.context, editTextTextColorId))
        binding.editText.setHintTextColor(ReceiverRegistrar.getColorStateList(this.context, editTextHintColorId))
        binding.helperText.setTextColor(ReceiverRegistrar.getColorStateList(this.context, helperTextIconStyleId))
        binding.accessoryText.setTextColor(ReceiverRegistrar.getColorStateList(this.context, accessoryTextIconStyleId))
        // The label shows on focus and hides on blur only while the field is empty, so an entered
        // value keeps its label visible.
        binding.editText.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    binding.labelText.visibility = View.VISIBLE
                } else if (binding.editText.text.isNullOrEmpty()) {
                    binding.labelText.visibility = View.GONE
                }
            }
        // Copies the enabled value read above to the card and each child view, once, at
        // construction.
        binding.card.isEnabled = isEnabled
        binding.labelText.isEnabled = isEnabled
        binding.editText.isEnabled = isEnabled
        binding.helperText.isEnabled = isEnabled
        binding.errorText.isEnabled = isEnabled
        binding.accessoryText.isEnabled = isEnabled
        // Only turns the accessory on; when the flag is false its visibility stays as the layout
        // defines it.
        if (showAccessoryIcon) {
            binding.accessoryText.visibility = View.VISIBLE
        }
        // Tapping anywhere on the card focuses the edit text, which fires the focus listener and
        // shows the label.
        binding.card.setOnClickListener {
            binding.editText.requestFocus()
        }
    }

    private val binding: TextFieldBinding
    val editText: EditText
        get() = binding.editText

    /**
     * These initializers run before the secondary constructor body, so the values it assigns from
     * attributes are not overwritten.
     */
    private var labelStrokeColor = 0
    private var labelStrokeColorFromToken = 0
    private var errorTextColorId = 0
    private var errorLabelColorId = 0
    private var errorStrokeColorId = 0

    var label: String?
        set(label) = binding.labelText.setText(label)
        get() = binding.labelText.text?.toString()

    var placeholder: String?
        set(placeholder) = binding.editText.setHint(placeholder)
        get() = binding.editText.hint?.toString()

    var error: String?
        set(errorText) {
            setErrorText(errorText)
        }
        get() = binding.errorText.text?.toString()

    var text: String?
        set(text) = binding.editText.setText(text)
        get() = binding.editText.text?.toString()

    var helperMessage: String?
        set(message) {
            setHelperMessageText(message)
        }
        get() = binding.helperText.text?.toString()

    /**
     * Null and empty are treated alike: both clear the message, hide it and restore the normal
     * stroke and label colors; any other text shows in the error colors.
     */
    private fun setErrorText(errorText: String?) {
        if (errorText.isNullOrEmpty()) {
            binding.errorText.text = null
            binding.errorText.visibility = View.GONE
            binding.card.setStrokeColor(ReceiverRegistrar.getColorStateList(context, labelStrokeColorFromToken))
            binding.labelText.setTextColor(ReceiverRegistrar.getColorStateList(context, labelStrokeColor))
        } else {
            binding.errorText.text = errorText
            binding.errorText.visibility = View.VISIBLE
            binding.errorText.setTextColor(errorTextColorId)
            binding.card.setStrokeColor(errorStrokeColorId)
            binding.labelText.setTextColor(errorLabelColorId)
        }
    }

    private fun setHelperMessageText(helperText: String?) {
        binding.helperText.setText(helperText)
        // Visibility depends on null alone, so an empty message keeps the helper view visible but
        // blank.
        binding.helperText.visibility = if (helperText != null) View.VISIBLE else View.GONE
    }

    /**
     * Wraps the parent state with the current text; the edit text keeps no state of its own
     * because of the dispatch overrides below.
     */
    override fun onSaveInstanceState(): Parcelable =
        SavedState(
            super.onSaveInstanceState(),
            text,
        )

    override fun onRestoreInstanceState(state: Parcelable?) {
        // State that is not a SavedState goes straight to the parent, leaving the text unchanged.
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }

        super.onRestoreInstanceState(state.superState)
        text = state.savedText
    }

    /**
     * Each instance inflates children with the same IDs, so freezing only this view keeps their
     * states from colliding in the shared container; the text travels in SavedState instead.
     */
    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) {
        dispatchFreezeSelfOnly(container)
    }

    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
        dispatchThawSelfOnly(container)
    }
}
