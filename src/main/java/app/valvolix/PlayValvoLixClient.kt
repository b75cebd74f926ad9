package app.valvolix

import com.google.android.play.agesignals.AgeSignalsManager

/**
 * The Google Play client: its manager sends the age-signals request to Google Play.
 */
class PlayValvoLixClient(val valvoLixManager: AgeSignalsManager) : ValvoLixClient
