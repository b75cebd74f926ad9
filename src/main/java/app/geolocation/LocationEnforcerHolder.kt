/*
 * Wraps an ApiConfig as a BetSlipBinding, exposing it as locationEnforcer.
 */
package app.geolocation

import api.ApiConfig
import app.betslip.BetSlipBinding

class LocationEnforcerHolder(@JvmField val locationEnforcer: ApiConfig) : BetSlipBinding
