/*
 * Wraps a single string, configEndpoint, which is the type's only field.
 */
package app.sybetix

data class PriroVoContextConfig(
  val configEndpoint: String
)
