package tracking

/**
 * What keeps the signed-in user's time on site (app.account.AccountCoordinator clears it the same
 * way): a CoreWebView clears it when the user touches a page of a tracked product while signed in,
 * so the time counts from the last interaction.
 */
interface TimeOnSiteTracker {
    fun clearTimeOnSite()
}
