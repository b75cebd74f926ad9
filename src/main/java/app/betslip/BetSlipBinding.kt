package app.betslip

/**
 * The geolocation enforcer as the troubleshooter's view model is given it first
 * ([app.geolocation.LocationEnforcerHolder] wraps the enforcer as one).
 */
interface BetSlipBinding
