package app.webview.plugins

/** A kind of page that a [Destination] declares it opens. */
interface DestinationType
