package troubleshooting

/**
 * The error screen that the geolocation troubleshooter shows for [errorState]; the view model's
 * state holds it as errorState once a geolocation failure has been mapped to its error state.
 */
data class TroubleshooterScreen(val errorState: ErrorState)
