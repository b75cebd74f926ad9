package app.analytics.usermanagement

/**
 * The user-management analytics wrapper as Koin gives it to [app.webview.plugins2.AmplitudeSyncer]
 * ("amplitudeUmWrapper"); [LoginRepository] is the one it casts it to.
 */
interface LoginStore
