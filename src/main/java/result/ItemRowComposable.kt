package result

/**
 * What the AppsFlyer deep-link lookup of the splash screen has come to: still running
 * ([app.deeplink.CallbackRequest.initial]), a link to load ([app.deeplink.DeepLinkLoaded]) or the
 * fallback URL after an error ([app.deeplink.DeepLinkError]).
 */
abstract class ItemRowComposable
