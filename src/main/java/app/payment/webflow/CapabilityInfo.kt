package app.payment.webflow

/**
 * A bridge capability: its topic, the methods it supports and its version.
 */
data class CapabilityInfo(
    val topic: String,
    val methods: Set<String>,
    val version: Int,
)
