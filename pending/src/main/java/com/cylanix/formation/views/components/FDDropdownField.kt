/*
 * Renders a form dropdown as a card holding a label, the selected value, an icon, helper text and
 * error text, with a ListPopupWindow of string items fed through FDDropdownAdapter. The init block
 * inflates and checks the layout, builds the binding, then reads styled attributes for colors,
 * padding and texts. setDropdownItems must supply the list before the companion selectItem can
 * index into it; selectItem stores selectedItem, dismisses the popup and resets colors. A
 * non-empty error overrides label and stroke colors, and only selectedItem is kept across state
 * save and restore.
 */
package com.cylanix.formation.views.components

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.ListPopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import bindings.ViewLookup
import com.cylanix.formation.R
import com.google.android.material.card.MaterialCardView
import dropdown.DropdownFieldBinding
import drawables.DrawableLoader
import app.ui.ViewClickHandler
import styling.TextAppearances
import themes.ThemeContexts
import widgets.FDDropdownAdapter
import widgets.PopupDismissListener
import widgets.SavedState

/**
 * The superclass always receives a context from ThemeContexts.withThemedContext; inside init,
 * unqualified context means the constructor argument, while this.context is the one held by the
 * view.
 */
class FDDropdownField(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int,
) : LinearLayout(ThemeContexts.withThemedContext(context, "context", context, 2132017873), attrs, defStyle) {

    constructor(context: Context, attrs: AttributeSet?) :
        this(ThemeContexts.withThemedContext(context, "context", context, 2132017873), attrs, 0)

    /**
     * Assigned once in init after every required child is found; the property setters read it, so
     * none of them may run before that assignment.
     */
    private val binding: DropdownFieldBinding

    /**
     * Fields read with getResourceId hold color resource IDs resolved later through
     * ContextCompat.getColorStateList; the error fields are read with getInt and passed straight
     * to setTextColor or setStrokeColor as color values.
     */
    private val defaultLabelColorRes: Int
    private val activeLabelColor: Int
    private val errorLabelColorRes: Int
    private val defaultStrokeColorRes: Int
    private val activeStrokeColor: Int
    private val errorStrokeColorRes: Int
    private val errorTextColorRes: Int
    private val popupWindow = ListPopupWindow(context)
    /**
     * Cleared by selectItem after the popup is dismissed.
     */
    private var expanded: Boolean = false
    /**
     * Empty until setDropdownItems runs; both the selectedItem setter and selectItem index into
     * this list rather than the adapter's.
     */
    private var items = emptyList<String>()
    private lateinit var adapter: FDDropdownAdapter
    var selectedItem: String? = null
        private set(value) {
            binding.successInfo.text = value
            binding.successInfo.contentDescription = value
            // indexOf returns -1 for null or for a value not in items, so restoring a saved
            // selection before setDropdownItems has run gives the adapter -1.
            adapter.selectedPosition = items.indexOf(value)
            adapter.notifyDataSetChanged()
            field = value
        }

    var label: String?
        get() = binding.label.text?.toString()
        set(value) {
            binding.label.text = value
        }

    var helperMessage: String?
        get() = binding.helper.text?.toString()
        set(value) {
            setHelperMessageText(value)
        }

    /**
     * Reads back the TextView, which turns a null text into an empty one, so after clearing the
     * error this returns an empty string; callers test with isNullOrEmpty.
     */
    var error: String?
        get() = binding.error.text?.toString()
        set(value) {
            setErrorText(value)
        }

    var placeholder: String?
        get() = binding.successInfo.hint?.toString()
        set(value) {
            binding.successInfo.hint = value
        }

    init {
        // Inflated detached and then added, so the card is the single child of this LinearLayout.
        val root = LayoutInflater.from(context).inflate(2131558564, this, false)
        addView(root)
        val card = root as MaterialCardView

        // Every child view of the layout is required
        fun missingView(id: Int) = NullPointerException(
            "Missing required view with ID: ".plus(root.resources.getResourceName(id)),
        )

        // Each lookup casts to a nullable type so a missing view becomes null and the elvis throws
        // the named exception; a view of another type fails the cast instead.
        val container = ViewLookup.findChildViewById(2131362581, root) as LinearLayout?
            ?: throw missingView(2131362581)
        val iconView = ViewLookup.findChildViewById(2131362677, root) as FDIcon?
            ?: throw missingView(2131362677)
        val valueView = ViewLookup.findChildViewById(2131363323, root) as TextView?
            ?: throw missingView(2131363323)
        val errorView = ViewLookup.findChildViewById(2131363324, root) as TextView?
            ?: throw missingView(2131363324)
        val helperView = ViewLookup.findChildViewById(2131363325, root) as TextView?
            ?: throw missingView(2131363325)
        val labelView = ViewLookup.findChildViewById(2131363326, root) as TextView?
            ?: throw missingView(2131363326)
        binding = DropdownFieldBinding(card, card, container, iconView, valueView, errorView, helperView, labelView)

        val array = context.obtainStyledAttributes(attrs, R.styleable.FDDropdownField)
        // Declared unassigned so the try block can set each one once and the code after recycle
        // can still use them.
        val labelStyleRes: Int
        val errorStyleRes: Int
        val helperStyleRes: Int
        val helperColorRes: Int
        val valueStyleRes: Int
        val valueColorRes: Int
        val hintColorRes: Int
        val paddingTop: Int
        val paddingBottom: Int
        val paddingStart: Int
        val paddingEnd: Int
        val popupTop: Int
        val popupBottom: Int
        val popupStart: Int
        val popupEnd: Int
        val topMargin: Int
        val iconTintListRes: Int
        val showSelection: Boolean
        try {
            // With no attribute set the field starts enabled; otherwise it follows
            // android:enabled, defaulting to true.
            isEnabled = attrs == null ||
                attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res/android", "enabled", true)

            labelStyleRes = array.getResourceId(19, 0)
            defaultLabelColorRes = array.getResourceId(20, 0)
            activeLabelColor = array.getInt(21, 0)
            defaultStrokeColorRes = array.getResourceId(2, 0)
            activeStrokeColor = array.getInt(3, 0)
            errorStyleRes = array.getResourceId(8, 0)
            errorTextColorRes = array.getInt(7, 0)
            helperStyleRes = array.getResourceId(16, 0)
            helperColorRes = array.getResourceId(15, 0)
            errorLabelColorRes = array.getInt(18, 0)
            errorStrokeColorRes = array.getInt(0, 0)
            valueStyleRes = array.getResourceId(4, 0)
            valueColorRes = array.getResourceId(5, 0)
            hintColorRes = array.getResourceId(27, 0)

            // Every dimension falls back to 0 px when its attribute is absent.
            paddingTop = array.getDimensionPixelSize(12, 0)
            paddingBottom = array.getDimensionPixelSize(9, 0)
            paddingStart = array.getDimensionPixelSize(11, 0)
            paddingEnd = array.getDimensionPixelSize(10, 0)
            popupTop = array.getDimensionPixelSize(25, 0)
            popupBottom = array.getDimensionPixelSize(22, 0)
            popupStart = array.getDimensionPixelSize(24, 0)
            popupEnd = array.getDimensionPixelSize(23, 0)
            topMargin = array.getDimensionPixelSize(13, 0)

            // These go through the property setters; error must come after the color fields above
            // because setErrorText reads the error and default colors right away.
            label = array.getString(17)
            error = array.getString(6)
            placeholder = array.getString(26)
            // A null helper message hides the helper view.
            helperMessage = array.getString(14)

            iconTintListRes = array.getResourceId(1, 0)
            // Defaults to true when the attribute is absent and is only handed to the adapter.
            showSelection = array.getBoolean(28, true)
        } finally {
            array.recycle()
        }

        // The adapter is created only after the attribute setters, and the selectedItem setter
        // touches it, so setting selectedItem earlier in init would hit an uninitialized lateinit.
        adapter = FDDropdownAdapter(this.context, items, showSelection)
        popupWindow.setAdapter(adapter)
        popupWindow.setOnDismissListener(PopupDismissListener(this))

        card.setOnClickListener(ViewClickHandler(this, 2))

        val params = valueView.layoutParams as ConstraintLayout.LayoutParams
        params.topMargin = topMargin
        valueView.layoutParams = params

        /* Padding */
        container.setPadding(
            paddingStart,
            paddingTop,
            paddingEnd,
            paddingBottom,
        )
        // The helper shares the container's start and end padding so its text lines up
        // horizontally, while its top and bottom come from dimension resources.
        helperView.setPadding(
            paddingStart,
            resources.getDimensionPixelSize(2131166330),
            paddingEnd,
            resources.getDimensionPixelSize(2131166331),
        )
        adapter.paddingTop = popupTop
        adapter.paddingBottom = popupBottom
        adapter.paddingStart = popupStart
        adapter.paddingEnd = popupEnd

        // Text appearances are applied before the explicit colors below, so those colors win over
        // any color a style defines.
        TextAppearances.setTextAppearance(valueView, valueStyleRes)
        TextAppearances.setTextAppearance(labelView, labelStyleRes)
        TextAppearances.setTextAppearance(errorView, errorStyleRes)
        TextAppearances.setTextAppearance(helperView, helperStyleRes)

        // The error color is applied as a raw color value, the default as a color state list
        // resource.
        if (!error.isNullOrEmpty()) {
            labelView.setTextColor(errorLabelColorRes)
        } else {
            labelView.setTextColor(ContextCompat.getColorStateList(this.context, defaultLabelColorRes))
        }
        valueView.setTextColor(ContextCompat.getColorStateList(this.context, valueColorRes))
        valueView.setHintTextColor(ContextCompat.getColorStateList(this.context, hintColorRes))
        helperView.setTextColor(ContextCompat.getColorStateList(this.context, helperColorRes))
        iconView.imageTintList = ContextCompat.getColorStateList(this.context, iconTintListRes)

        // The enabled flag is copied to every child so their color state lists resolve to the
        // enabled or disabled state.
        card.isEnabled = isEnabled
        labelView.isEnabled = isEnabled
        valueView.isEnabled = isEnabled
        helperView.isEnabled = isEnabled
        errorView.isEnabled = isEnabled
        iconView.isEnabled = isEnabled
    }

    /**
     * Fewer than two entries throws IllegalArgumentException and keeps the previous items; the
     * current selectedItem is not re-indexed, so the adapter's selectedPosition stays as it was
     * until the next selection.
     */
    fun setDropdownItems(items: List<String>) {
        if (items.size < 2) throw IllegalArgumentException("Minimum of 2 items required for the dropdown")
        this.items = items
        adapter.items = items
        adapter.notifyDataSetChanged()
    }

    fun updateDefaultColors() {
        // While an error is shown this returns early so the error colors stay in place.
        if (!error.isNullOrEmpty()) return
        binding.label.setTextColor(ContextCompat.getColorStateList(context, defaultLabelColorRes))
        binding.parent.setStrokeColor(ContextCompat.getColorStateList(context, defaultStrokeColorRes))
    }

    private fun setErrorText(errorText: String?) {
        // Only a non-empty text counts as an error; null and empty both hide the error view and
        // restore the default label and stroke colors.
        if (!errorText.isNullOrEmpty()) {
            binding.error.apply {
                text = errorText
                isVisible = true
                setTextColor(errorTextColorRes)
            }.also {
                binding.parent.setStrokeColor(errorStrokeColorRes)
                binding.label.setTextColor(errorLabelColorRes)
            }
        } else {
            binding.error.apply {
                text = null
                isVisible = false
            }.also {
                binding.parent.setStrokeColor(
                    ContextCompat.getColorStateList(context, defaultStrokeColorRes),
                )
                binding.label.setTextColor(ContextCompat.getColorStateList(context, defaultLabelColorRes))
            }
        }
    }

    private fun setHelperMessageText(helperText: String?) {
        binding.helper.apply {
            text = helperText
            // Only null hides the helper, so an empty string still leaves the view visible.
            isVisible = helperText != null
        }
    }

    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) {
        // Freezes only this view, so child views inflated from the shared layout save nothing
        // under their IDs; all state comes from onSaveInstanceState.
        dispatchFreezeSelfOnly(container)
    }

    public override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
        dispatchThawSelfOnly(container)
    }

    /**
     * Wraps the superclass state together with selectedItem, the only field value kept.
     */
    override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()
        return SavedState(superState, selectedItem)
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // Any Parcelable that is not a SavedState is handed to the superclass unchanged.
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }
        super.onRestoreInstanceState(state.superState)
        // Goes through the setter, so the value text, content description and adapter position are
        // refreshed as well.
        selectedItem = state.selectedItem
    }

    companion object {
        /**
         * Being inside the companion it can use the private setter and fields of the given field;
         * a position outside items throws IndexOutOfBoundsException before the popup is dismissed.
         */
        @JvmStatic
        fun selectItem(
            field: FDDropdownField,
            position: Int,
        ) {
            with(field) {
                selectedItem = items[position]
                popupWindow.dismiss()
                // Each selection replaces the icon with one fixed drawable.
                binding.icon.setImageDrawable(DrawableLoader.getDrawable(context, 2131231156))
                // Leaves colors alone when an error is set.
                updateDefaultColors()
                expanded = false
            }
        }
    }
}
