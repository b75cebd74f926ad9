package app.url

/**
 * What the web view hands a download URL to: [UrlRouter] opens it outside the app through the
 * context it holds.
 */
interface UrlRouterContract
