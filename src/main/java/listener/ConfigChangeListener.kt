package listener

import androidx.preference.Preference

/** Gives the summary that a settings entry shows. */
interface ConfigChangeListener {
    fun provideSummary(preference: Preference): CharSequence?
}
