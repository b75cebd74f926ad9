package troubleshooter

/**
 * What a button of the geolocation troubleshooter's screen asks for; the screen hands it to its
 * action (GeolocationTroubleshooterActivity runs the view model's onTryAgain, onContactSupport or
 * onDismiss for it, or opens the location settings).
 */
enum class TroubleshooterAction { TryAgain, ContactSupport, GoToSettings, Dismiss }
