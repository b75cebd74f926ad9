/*
 * Reformats a date field's text on every edit and passes the result to onDisplayedStringChanged.
 * Non-digit input is rolled back, typed digits get separators after the first two pattern parts,
 * and deleting drops a trailing separator. Text equal to currentlyDisplayedString is instead
 * checked for the empty-field description or a validation error.
 */
package app.ui.components

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.LinearLayout
import com.cylanix.formation.views.components.FDDateField

class DateTextWatcher(private val dateField: FDDateField) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {}
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val sCharSequence = s.toString()

        val pattern = dateField.datePattern
        val binding = dateField.binding
        val separator = dateField.separator
        val sCharSequenceWithoutSeparator = sCharSequence.replace(separator.toString(), "")
        // Separators are stripped first, so any non-digit left rejects the whole edit; the setText
        // reset fires this watcher again with the previous text.
        sCharSequenceWithoutSeparator.indices.forEach { index ->
            if (!sCharSequenceWithoutSeparator[index].isDigit()) {
                // Reset edit text with original text, so the new character is ignored
                (binding.dateEditText as EditText).setText(dateField.currentlyDisplayedString)
                return // ignore non-numeral characters
            }
        }

        if (s.toString() != dateField.currentlyDisplayedString) {                // changed text
            // A longer string counts as typing, while a different string of equal or shorter
            // length goes to the backspace branch.
            val dateString = if(s.toString().length > dateField.currentlyDisplayedString.length) {
                // Insert the separators after the first and second parts of the pattern
                val monthLen = pattern.split(separator)[0].length
                val yearLen = pattern.split(separator)[1].length
                val monthIndex = monthLen + separator.toString().length
                val dayIndex = monthIndex + yearLen
                // Example with two-character first and second parts and separator '/': stripped
                // input "1225" becomes "12/25" after the first insert, then dayIndex 5 gives
                // "12/25/".
                val sb = StringBuilder(sCharSequenceWithoutSeparator)
                if(sb.length >= monthLen
                        && !sb.contains(separator)) {
                    sb.insert(monthLen, separator)
                }
                if(sb.length >= dayIndex
                        && !sb.substring(monthIndex, dayIndex).contains(separator)) {
                    sb.insert(dayIndex, separator)
                }
                sb.toString()
                }
            else {                    //  backspace action
                // Example: deleting the 3 from "12/3" leaves "12/", which becomes "12", so no
                // separator stays dangling.
                if(s != null && s.isNotEmpty() && s.last() == separator)
                    s.toString().dropLast(1)
                else s.toString()
            }
            dateField.onDisplayedStringChanged(dateString)
        } else {                                                        // unchanged text
            if(s.toString().isEmpty())
                (binding.fieldView as LinearLayout).contentDescription = "${dateField.label} ${FDDateField.spaceDateLetters(dateField.placeholderHint)}"
            else if(s.toString().length == 10 && !dateField.isValidDate(dateField.strippedPattern, s.toString())) {
                dateField.onErrorTextChanged(dateField.resources.getString(2131951882))
            } else {
                dateField.onErrorTextChanged(null)
            }
        }
    }
}
