/*
 * Builds a date-entry field from an inflated card layout. The default locale's short date format
 * is turned into a fixed-width pattern, and the styled attributes then set colors, padding, text
 * and enabled state on the child views. Listeners connect clicks, focus and typing to the edit
 * text. The label, error, helper and placeholder properties write straight into the child views,
 * and the label and placeholder setters also rebuild the field's content description. When the
 * edit text loses focus, its text is checked against the stripped pattern and an error is shown if
 * it fails. Saved state stores the displayed string and the error text for the whole field as one
 * unit.
 */
package com.cylanix.formation.views.components

import E4.e_2
import Z1.a_2
import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import bindings.DateFieldBinding as ProfileResolver
import app.ui.components.DateTextWatcher
import app.ui.components.FieldSavedState
import com.cylanix.formation.R
import com.google.android.material.card.MaterialCardView
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import o2.i_2

/**
 * A text-field used to input, and display, dates.
 */
class FDDateField(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : FrameLayout(ContextThemeWrapper(context, 2132017870), attrs, defStyleAttr) {
    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * Keeps only the M, D and Y letters of the pattern, separated by spaces.
         */
        private fun spaceDateLetters(s: String): String {
            // Only upper-case M, D and Y survive, so callers pass the upper-cased placeholderHint;
            // datePattern's lower-case d and y would be dropped.
            val date = s.replace("[^MDY]".toRegex(), "")

            var spacedDate = ""
            // Puts a space after every letter except the last, so "MMDDYYYY" becomes "M M D D Y Y
            // Y Y"; an empty input returns an empty string.
            date.forEachIndexed { i, char ->
                spacedDate += char + if (i < date.length - 1) {
                    " "
                } else {
                    ""
                }
            }
            return spacedDate
        }
    }

    /**
     * Used for XML inflation; it passes 0 as the default style attribute.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(
        ContextThemeWrapper(context, 2132017870),
        attrs,
        0
    )


    //region Properties and variables
    @ColorRes
    private var labelTextColorRes: Int = DEFAULT_VALUE

    /**
     * Color resource for the card stroke when no error is shown; setErrorText turns it into a
     * ColorStateList.
     */
    @ColorRes
    private var strokeColorRes: Int = DEFAULT_VALUE

    /**
     * Read with getInt, so it holds a color value rather than a resource ID, and is passed
     * straight to setTextColor for the label while an error is shown.
     */
    @ColorInt
    private var errorLabelColorRes: Int = DEFAULT_VALUE

    /**
     * Raw color for the card stroke while an error is shown.
     */
    @ColorInt
    private var errorStrokeColorRes: Int = DEFAULT_VALUE

    /**
     * Raw color for the error text.
     */
    @ColorInt
    private var errorTextColorRes: Int = DEFAULT_VALUE
    /**
     * Assigned once in init, before any property setter that touches the views runs.
     */
    private val binding: ProfileResolver

    /**
     * Helper message to display below form-field.
     */
    var helperMessage: String?
        get() = binding.cache.text?.toString()
        set(value) = setHelperMessageText(value)

    /**
     * Label to be displayed above form-field.
     */
    var label: String?
        get() = binding.pending.text.toString()
        set(value) {
            // A null label falls back to a string resource instead of being shown as null.
            binding.pending.text = value ?: resources.getString(2131951697)
            // The description is rebuilt only while the placeholder is on; it reads label back
            // from the view, so it uses the value just set.
            if (showPlaceholder) {
                binding.dynamicRanges.contentDescription = "$label ${spaceDateLetters(placeholderHint)}"
            }
        }

    /**
     * Error message to be shown below the field. A 'null' or empty value will hide the error message.
     */
    var error: String?
        get() = binding.profile.text.toString()
        set(value) = setErrorText(value)

    /**
     * Set in init from the locale's short date pattern, normalised to two-digit month and day and
     * four-digit year, e.g. "M/d/yy" becomes "MM/dd/yyyy".
     */
    private lateinit var datePattern: String
    /**
     * datePattern without its separator, e.g. "MMddyyyy"; it seeds an empty field on click and is
     * the parse pattern in isValidDate.
     */
    private lateinit var strippedPattern: String
    /**
     * Upper-cased datePattern, e.g. "MM/DD/YYYY", shown as the hint of the empty edit text.
     */
    private lateinit var placeholderHint: String
    val editText: EditText
        get() = binding.supportedSizes

    /**
     * Only setCurrentlyDisplayedString changes this, and it is what onSaveInstanceState stores.
     */
    private var currentlyDisplayedString: String = ""

    /**
     * Set to enable placeholder text for the empty field.
     */
    var showPlaceholder: Boolean = false
        set(value) {
            field = value
            // Turning it on shows the hint and appends the spaced letters to the description, e.g.
            // label "Birth date" gives "Birth date M M D D Y Y Y Y"; turning it off clears only
            // the hint, not the description.
            if (value) {
                binding.supportedSizes.hint = placeholderHint
                binding.dynamicRanges.contentDescription = "$label ${spaceDateLetters(placeholderHint)}"
            } else {
                binding.supportedSizes.hint = ""
            }
        }

    /**
     * First non-letter character of datePattern, e.g. '/' in "MM/dd/yyyy"; only this one character
     * is removed from the pattern and from typed input.
     */
    private val separator: Char
    //endregion


    init {
        // The pattern follows the default locale, so field order and separator change with it.
        val simpleDateFormat = DateFormat.getDateInstance(DateFormat.SHORT) as SimpleDateFormat

        datePattern = simpleDateFormat.toPattern()

        // Each run of a letter is collapsed to a fixed width so every date has the same length,
        // e.g. "d.M.yy" becomes "dd.MM.yyyy".
        datePattern = datePattern.replace("M+".toRegex(), "MM")
        datePattern = datePattern.replace("d+".toRegex(), "dd")
        datePattern = datePattern.replace("y+".toRegex(), "yyyy")

        // first throws NoSuchElementException if the pattern contains no non-letter character.
        separator = datePattern.first { !Character.isLetter(it) }
        strippedPattern = datePattern.replace(separator.toString(), "")
        placeholderHint = datePattern.uppercase()

        // Inflated with attachToRoot false and then added by hand, so root is the card itself and
        // can be cast below.
        val root = LayoutInflater.from(context).inflate(2131558563, this, false)
        addView(root)
        val cardView = root as MaterialCardView

        // Looks up a required child of the inflated layout
        fun requireChild(id: Int): View = e_2.q(id, root)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        val fieldEditText = requireChild(2131362528) as EditText
        val fieldContainer = requireChild(2131362581) as LinearLayout
        val icon = requireChild(2131362661) as FDIcon
        val clickArea = requireChild(2131362676) as LinearLayout
        val errorView = requireChild(2131363324) as TextView
        val helperView = requireChild(2131363325) as TextView
        val labelView = requireChild(2131363326) as TextView
        binding = ProfileResolver(
            cardView,
            cardView,
            fieldEditText,
            fieldContainer,
            icon,
            clickArea,
            errorView,
            helperView,
            labelView
        )
        (context.obtainStyledAttributes(attrs, R.styleable.FDDateField)).apply {
            try {
                // Enabled comes from the raw android:enabled attribute, defaulting to true. With
                // no attribute set at all, the field starts enabled.
                isEnabled = attrs?.getAttributeBooleanValue(
                    "http://schemas.android.com/apk/res/android",
                    "enabled",
                    true
                ) ?: true
                // Styleable entries are read by index, and every resource ID defaults to 0 when
                // its attribute is missing.
                val editTextAppearanceRes = getResourceId(15, 0)
                val editTextColorRes = getResourceId(16, 0)
                val labelTextAppearanceRes = getResourceId(19, 0)
                labelTextColorRes = getResourceId(20, 0)
                val iconTintRes = getResourceId(13, 0)
                // Defaults to on. Its setter needs placeholderHint and binding, both set above, so
                // this line must stay after them.
                showPlaceholder = getBoolean(22, true)
                val editHintColor = getResourceId(21, 0)
                val helperMessageAppearanceRes = getResourceId(12, 0)
                val helperMessageColorRes = getResourceId(11, 0)
                // A missing attribute gives null, which hides the helper view.
                helperMessage = getString(10)
                val errorTextAppearanceRes = getResourceId(4, 0)
                // These colors are read with getInt, unlike the resource IDs around them, so they
                // are ready for setTextColor and strokeColor without a lookup.
                errorTextColorRes = getInt(3, 0)
                errorLabelColorRes = getInt(18, 0)
                strokeColorRes = getResourceId(1, 0)
                errorStrokeColorRes = getInt(0, 0)
                val paddingTop = getDimensionPixelSize(8, 0)
                val paddingBottom = getDimensionPixelSize(5, 0)
                val paddingStart = getDimensionPixelSize(7, 0)
                val paddingEnd = getDimensionPixelSize(6, 0)
                val editTextTopMargin = getDimensionPixelSize(9, 0)

                // Copies the raw android:text attribute; without one, the edit text starts empty.
                binding.supportedSizes.setText(attrs?.getAttributeValue("http://schemas.android.com/apk/res/android", "text"))
                // A missing label falls back to the setter's string resource; a missing error
                // hides the error view through setErrorText.
                label = getString(17)
                error = getString(2)
                val iconContentDescription = getString(14) ?: resources.getString(2131951883)

                // The frame can take focus itself, but FOCUS_AFTER_DESCENDANTS offers focus to a
                // descendant such as the edit text first.
                isFocusable = true
                isFocusableInTouchMode = true
                isClickable = true
                descendantFocusability = FOCUS_AFTER_DESCENDANTS

                icon.contentDescription = iconContentDescription
                // The layout params are read, changed and set back so the new top margin takes
                // effect.
                val editTextLayoutParams = binding.supportedSizes.layoutParams as ConstraintLayout.LayoutParams
                editTextLayoutParams.topMargin = editTextTopMargin
                binding.supportedSizes.layoutParams = editTextLayoutParams
                binding.dynamicRanges.setPadding(paddingStart, paddingTop, paddingEnd, paddingBottom)
                i_2.u(binding.supportedSizes, editTextAppearanceRes)
                i_2.u(binding.profile, errorTextAppearanceRes)
                i_2.u(binding.cache, helperMessageAppearanceRes)
                i_2.u(binding.pending, labelTextAppearanceRes)

                // error reads back the error view's text, so this follows setErrorText: the label
                // color resource when empty, the raw error color otherwise.
                if (error.isNullOrEmpty()) {
                    binding.pending.setTextColor(
                        a_2.getColorStateList(
                            this@FDDateField.context,
                            labelTextColorRes
                        )
                    )
                } else {
                    binding.pending.setTextColor(errorLabelColorRes)
                }

                binding.supportedSizes.setTextColor(
                    a_2.getColorStateList(this@FDDateField.context, editTextColorRes)
                )
                icon.imageTintList = a_2.getColorStateList(this@FDDateField.context, iconTintRes)
                binding.supportedSizes.setHintTextColor(
                    a_2.getColorStateList(this@FDDateField.context, editHintColor)
                )
                binding.cache.setTextColor(
                    a_2.getColorStateList(this@FDDateField.context, helperMessageColorRes)
                )

                // Each child gets the enabled state once here, from the value read above.
                binding.target.isEnabled = this@FDDateField.isEnabled
                binding.dynamicRanges.isEnabled = this@FDDateField.isEnabled
                binding.profile.isEnabled = this@FDDateField.isEnabled
                binding.supportedSizes.isEnabled = this@FDDateField.isEnabled
                binding.guideEnd.isEnabled = this@FDDateField.isEnabled
                icon.isEnabled = this@FDDateField.isEnabled
                binding.cache.isEnabled = this@FDDateField.isEnabled
                binding.pending.isEnabled = this@FDDateField.isEnabled

                // A tap on the card focuses the field and, if it is empty, fills it with
                // strippedPattern, e.g. "MMddyyyy"; existing text is kept.
                binding.target.setOnClickListener {
                    requestFocusFromTouch()
                    (binding.supportedSizes as? EditText)?.apply {
                        if (text.isNullOrEmpty()) {
                            setText(strippedPattern)
                        }
                    }
                }

                binding.guideEnd.setOnClickListener {
                    requestFocusFromTouch()
                }

                // The field's activated state mirrors whether the edit text has focus.
                binding.supportedSizes.setOnFocusChangeListener { _, hasFocus ->
                    isActivated = hasFocus

                    // Validation runs only when focus leaves. An empty or partial entry fails the
                    // strict parse and shows the error string, while a valid entry leaves any
                    // existing error in place.
                    if (!hasFocus && !isValidDate(strippedPattern, binding.supportedSizes.text.toString())) {
                        error = this@FDDateField.resources.getString(2131951882)
                    }
                }

                (binding.supportedSizes as EditText).addTextChangedListener(
                    DateTextWatcher(
                        this@FDDateField
                    )
                )
            } finally {
                // Recycling in finally returns the TypedArray even if a step above throws.
                recycle()
            }
        }
    }

    /**
     * Updates the field, the visible text and the description together, with the cursor after the
     * last character; e.g. label "Birth date" and value "12/31/2024" give "Birth date 12/31/2024".
     */
    private fun setCurrentlyDisplayedString(value: String) {
        currentlyDisplayedString = value
        binding.supportedSizes.setText(value)
        binding.supportedSizes.setSelection(value.length)
        binding.dynamicRanges.contentDescription = "${label} ${value}"
    }

    private fun setErrorText(errorText: String?) {
        // Null and empty both clear the message, remove the error view from layout and restore the
        // normal stroke and label colors from their resources.
        if (errorText.isNullOrEmpty()) {
            binding.profile.text = null
            binding.profile.visibility = View.GONE
            binding.target.setStrokeColor(a_2.getColorStateList(context, strokeColorRes))
            binding.pending.setTextColor(
                a_2.getColorStateList(
                    context,
                    labelTextColorRes
                )
            )
        } else {
            // The error colors are raw color ints, so they are applied directly without a resource
            // lookup.
            binding.profile.text = errorText
            binding.profile.visibility = View.VISIBLE
            binding.profile.setTextColor(errorTextColorRes)
            binding.target.strokeColor = errorStrokeColorRes
            binding.pending.setTextColor(errorLabelColorRes)
        }
    }

    private fun setHelperMessageText(helperText: String?) {
        binding.cache.apply {
            setText(helperText)
            // A null or empty helper text removes the view from layout instead of leaving a blank
            // line.
            visibility = if (helperText.isNullOrEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
    }

    /**
     * Validate if the current displayed string is a valid date
     *
     * @param pattern Date format pattern, for example "dd-MM-yyyy"
     * @param currentlyDisplayedString The full date string
     */
    private fun isValidDate(pattern: String, currentlyDisplayedString: String): Boolean {
        val sdf = SimpleDateFormat(pattern, Locale.getDefault())
        // Strict parsing rejects out-of-range fields: with pattern "MMddyyyy", "12/31/2024"
        // becomes "12312024" and parses, while "13/31/2024" fails on month 13 and returns false.
        sdf.isLenient = false
        try {
            sdf.parse(currentlyDisplayedString.replace("$separator", ""))
        } catch (e: ParseException) {
            return false
        }

        return true
    }

    /**
     * The error text is stored in FieldSavedState's placeholder slot and put back into error on
     * restore.
     */
    override fun onSaveInstanceState(): Parcelable =
        FieldSavedState(
            superState = super.onSaveInstanceState(),
            currentlyDisplayedString = currentlyDisplayedString,
            placeholder = error
        )

    /**
     * Only this view's own state is frozen, so children such as the edit text do not save state
     * under their IDs. Several date fields in one layout therefore cannot overwrite each other's
     * text.
     */
    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) =
        dispatchFreezeSelfOnly(container)

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is FieldSavedState) {
            super.onRestoreInstanceState(state.superState)
            // The text is restored before the error. This setText call also passes through the
            // DateTextWatcher added in init, just like typed input.
            setCurrentlyDisplayedString(state.currentlyDisplayedString)
            error = state.placeholder
        } else {
            // Any other state type goes to the superclass unchanged.
            super.onRestoreInstanceState(state)
        }
    }

    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) =
        dispatchThawSelfOnly(container)
}
