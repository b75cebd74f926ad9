/*
 * Writes key-value pairs into the WebView cookie store under a domain derived from the current app
 * config. setCookies gets a config from the presenter factory, turns it into a leading-dot domain
 * with buildDomain and sets each pair there; a null config means nothing is written.
 */
package app.cookies

import app.prirovo.PriroVoPresenterFactory
import app.core2.WebHosts.Companion.baseDomain
import app.core2.WebHosts.Companion.getSubDomain as buildHostName
import app.core2.WebHosts.Companion.isWebOnlyProduct
import app.domain.AppConfig as AppConfig2
import app.domain.CustomEnvironment
import app.domain.NewVenturesDomain
import kotlin.jvm.internal.Intrinsics as IntRangeUtils

class CookieWriter(
  val coreConfigProvider: PriroVoPresenterFactory,
  val cookieManagerWrapper: CookieReader,
  private val dateProvider: DateProvider,
) {

  fun setCookies(cookies: Map<String, String>) {
    coreConfigProvider.createPresenter()?.let { appConfig2 ->
      val pathDomain = buildDomain(appConfig2)
      cookies.entries.map { entry ->
        val key = entry.key
        val value = entry.value
        // A blank value marks deletion: key a with an empty value becomes "a=; Max-Age=-1", which
        // expires it, while value x gives just "a=x".
        val expires = if (value.isBlank()) "; Max-Age=-1" else ""
        val cookie = "$key=$value$expires"
        cookieManagerWrapper.cookieManager
          .setCookie(pathDomain, cookie)
      }
    }
  }

  companion object {

    fun buildDomain(appConfig: AppConfig2) =
      appConfig.appDomain.let { appConfig2AppDomain ->
        val environment = appConfig.environment

        val webOnlyProduct =
          appConfig2AppDomain is NewVenturesDomain && appConfig2AppDomain.isWebOnlyProduct()
        val isCustomEnvironment = environment is CustomEnvironment
        val isProduction = !isCustomEnvironment
        // Web-only New Ventures products use the base domain, prefixed with .cpe outside custom
        // environments, so a non-custom environment gives ".cpe." followed by baseDomain; other
        // products get a dot before their sub-domain host.
        when {
          webOnlyProduct -> {
            val cpeString = if (!isCustomEnvironment) ".cpe" else ""
            "$cpeString.${baseDomain(environment)}"
          }

          else ->
            IntRangeUtils.stringPlus(".", appConfig2AppDomain.buildHostName(environment, isProduction))
        }
      }
  }
}
