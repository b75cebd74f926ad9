package app.betslip

/**
 * The troubleshooter's use case that reads the geolocation status
 * ([app.geolocation.LocationGuard] wraps the enforcer, whose event bus it collects).
 */
interface Analytics
