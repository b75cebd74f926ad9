package com.telrofen.welcome_sdk.ui.phone_number

import io.michaelrocks.libphonenumber.android.AsYouTypeFormatter as a_2
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil as d_2
import android.content.Context
import android.telephony.PhoneNumberUtils
import android.text.Editable
import android.text.Selection
import android.text.TextWatcher
import java.util.Locale

class MyPhoneNumberFormattingTextWatcher(context: Context, countryCode: String? = Locale.getDefault().country) : TextWatcher {

  private var editInProgress = false
  private var skipFormatting = false
  private val phoneNumberUtil: d_2
  private val formatter: a_2
  private var cursorMoved = false

  init {
    // A null country code throws IllegalArgumentException here, at construction.
    val code = requireNotNull(countryCode)
    phoneNumberUtil = d_2.createInstance(context)
    formatter = phoneNumberUtil.getAsYouTypeFormatter(code)
  }

  // Stops formatting until the text is reduced to a single character.
  private fun resetFormatter() {
    skipFormatting = true
    formatter.clear()
  }

  private fun formatWithCursor(s: CharSequence, cursor: Int): String? {
    formatter.clear()
    var lastNonSeparator: Char = 0.toChar()
    var changedCharIsNonSeparator = false
    var formattedCurrentChar: String? = null
    // Index of the character just before the cursor: cursor 3 marks index 2, and cursor 0 marks no
    // index.
    val beforeChangeLength = cursor - 1;
    for (atPosition in 0 until s.length) {
      val currentChar = s[atPosition]
      if (PhoneNumberUtils.isNonSeparator(currentChar)) {
        if (lastNonSeparator != 0.toChar()) {
          // Each digit is fed one step late, so the cursor flag set after it still reaches it. For
          // "12-3" with cursor 2, '2' is fed with the flag once '3' is reached.
          formattedCurrentChar = formatChar(lastNonSeparator, changedCharIsNonSeparator)
          changedCharIsNonSeparator = false
        }
        lastNonSeparator = currentChar
      }
      if (atPosition == beforeChangeLength) {
        changedCharIsNonSeparator = true
      }
    }
    if (lastNonSeparator != 0.toChar()) {
      formattedCurrentChar = formatChar(lastNonSeparator, changedCharIsNonSeparator)
    }
    // Null when the text holds no non-separator, and afterTextChanged then leaves the text as it
    // is.
    return formattedCurrentChar
  }

  private fun formatChar(nonSeparator: Char, cursorInChar: Boolean): String {
    return if (!cursorInChar) {
      formatter.inputDigit(nonSeparator)
    } else {
      formatter.inputDigitAndRememberPosition(nonSeparator)
    }
  }

  @Synchronized
  override fun afterTextChanged(s: Editable) {
    // When skipFormatting is false, this method formats the whole text and resets the
    // selection. When skipFormatting is true, it only decides whether formatting stays off.
    if (skipFormatting) {
      skipFormatting = s.length != 1
      return
    }
    if (editInProgress) return
    // Feed the whole text to the formatter from the beginning.
    val formatted: String = formatWithCursor(s, Selection.getSelectionEnd(s)) ?: return
    val selectionPosition = formatter.rememberedPosition
    // avoid StackOverflowError from the text change callbacks triggered by replace()
    editInProgress = true
    // Set the text with the formatted value.
    s.replace(0, s.length, formatted, 0, formatted.length)
    // Reset the selection only if the text was taken as formatted.
    if (formatted == s.toString()) Selection.setSelection(s, selectionPosition)
    editInProgress = false
  }

  override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    if (editInProgress || skipFormatting) return
    // Here count is the number of characters about to be removed, so deleting a separator resets.
    if (count > 0 && containsDigitInRange(s, start, count)) {
      // A separator in the changed range turns formatting off.
      resetFormatter()
    }
  }

  override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    if (editInProgress || skipFormatting) return
    // Here count is the number of inserted characters, so typing or pasting a separator resets.
    if (count > 0 && containsDigitInRange(s, start, count)) {
      resetFormatter()
    }
  }

  companion object {
    /**
     * Returns true if the range [start, start+count) contains a separator character.
     */
    private fun containsDigitInRange(s: CharSequence, start: Int, count: Int): Boolean {
      for (i in start until start + count) {
        if (!PhoneNumberUtils.isNonSeparator(s[i])) {
          return true
        }
      }
      return false
    }
  }
}
