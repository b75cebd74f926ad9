package app.domain

/**
 * The app's own URL scheme as the payment pages ask for it (the "appSchema" capability) and as the
 * payment flow builds its deep links with; null when the app has none.
 */
interface IAppDomain {
    val appSchema: String?
}
