package app.di10

/**
 * The callback type that NoOpCallback implements; its callers use no member of it.
 */
interface Callback
