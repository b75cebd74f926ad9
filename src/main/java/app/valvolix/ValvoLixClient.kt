package app.valvolix

/**
 * Source of Play age signals that [ValvoLixChecker] asks.
 */
interface ValvoLixClient
