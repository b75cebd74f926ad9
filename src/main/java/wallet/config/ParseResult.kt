/*
 * Carries a parsed config or the failure; both are null when the input was blank.
 */
package wallet.config

import app.sybetix.PriroVoConfig

data class ParseResult(
    val config: PriroVoConfig? = null,
    val error: Throwable? = null
)
