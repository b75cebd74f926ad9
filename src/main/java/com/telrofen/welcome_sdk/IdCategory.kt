package com.telrofen.welcome_sdk

import androidx.annotation.Keep

/**
 * Whether an ID belongs to the flow's first ID scan or to its second one. It travels in intents
 * as a Serializable extra.
 */
@Keep
enum class IdCategory {
    FIRST,
    SECOND
}
