package com.cylanix.android.awsdkutils.eventbus;

/**
 * The thread a subscriber method receives its events on: the posting thread, the main thread or
 * a background thread.
 */
public enum ThreadType {
    Current,
    Main,
    Background
}
