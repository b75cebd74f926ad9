package app.auth4

import model.ProductHint

data class SessionRequest(val hint: ProductHint, val productKey: String, val extendSession: Boolean)
