/*
 * Click handler for a date field that branches on the action code: it either opens a date picker
 * set to today, or focuses the field's text box and raises the soft keyboard for typing.
 */
package app.ui.components

import android.app.DatePickerDialog
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.content.ContextCompat
import com.cylanix.formation.views.components.FDDateField
import java.util.Calendar

class DateFieldClickListener(
        private val field: FDDateField,
        private val action: Int
): View.OnClickListener {
    override fun onClick(v: View?) {
        // Action 0 opens the picker, and every other value falls through to keyboard entry.
        when(action) {
            0 -> {
                // Open the date picker on today's date
                val instance = Calendar.getInstance()
                val year = instance.get(Calendar.YEAR)
                // Calendar.MONTH is zero-based, which is the form DatePickerDialog takes, so it is
                // passed on unchanged.
                val month = instance.get(Calendar.MONTH)
                val day = instance.get(Calendar.DAY_OF_MONTH)
                // The same Calendar instance goes to DatePickerListener together with the field.
                DatePickerDialog(
                        field.context,
                        2132017817,
                        DatePickerListener(0, instance, field),
                        year, month, day
                ).show()
            }
            else -> {
                (field.binding.dateEditText as EditText).requestFocus()
                (ContextCompat.getSystemService(field.context, InputMethodManager::class.java) as InputMethodManager).showSoftInput(
                        field.binding.dateEditText as EditText,
                        InputMethodManager.SHOW_IMPLICIT
                )
            }
        }
    }
}
