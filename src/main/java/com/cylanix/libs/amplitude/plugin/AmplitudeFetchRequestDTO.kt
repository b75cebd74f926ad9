package com.cylanix.libs.amplitude.plugin

import androidx.annotation.Keep

/**
 * The page's fetch request: the flag keys to fetch, or null for all of them.
 */
@Keep
data class AmplitudeFetchRequestDTO(
    val flagKeys: List<String>?
)
