package app.notify

/**
 * The notifications plug-in as its calls see it: the coroutine scope they are launched in, the
 * facade they go to, and the plug-in's argument parsers.
 */
typealias PayloadBuilder = UmNotificationsPlugin
