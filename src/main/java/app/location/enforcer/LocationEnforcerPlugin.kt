/*
 * Registers the location enforcer with the web bridge: JavaScript calls named setSession,
 * startGeolocation and reset each go to a LocationHandler, told apart by indices 0 to 2.
 */
package app.location.enforcer

import app.geolocation.AdsRepository as WalletBinding
import com.google.gson.Gson
import api.ApiConfig
import Af.GeometryUtils
import webbridge.HttpClientProvider
import kotlinx.coroutines.CompletableDeferred

/**
 * Web plugin exposing the location enforcer handlers under its namespace.
 */
internal class LocationEnforcerPlugin(
  val locationEnforcer: ApiConfig,
  val locationJsEventSenderUseCase: WalletBinding,
  val gson: Gson,
) : HttpClientProvider {

  override val handlers: Map<String, Function2<String, CompletableDeferred<String>?, Unit>> = mapOf(
      "setSession" to LocationHandler(this, 0),
      "startGeolocation" to LocationHandler(this, 1),
      "reset" to LocationHandler(this, 2)
  )

  /**
   * Id and namespace are the same constant, so the handlers are reached under that one name.
   */
  override val id: String get() {
    return PLUGIN_ID
  }

  override val namespace: String get() {
    return PLUGIN_ID
  }

  /**
   * Returning null blocks no URLs.
   */
  override val urlBlockList: List<String>? get() {
    return null
  }

  override fun onUrlBlocked(name: String) {
    GeometryUtils.handleEvent(name)
  }

  internal companion object {

    private const val PLUGIN_ID = "cylanix/fnv-container/location-enforcer"
  }
}
