/*
 * Wraps a single active flag; @Keep stops code shrinking removing it.
 */
package com.cylanix.unifiedmodules.account.plugin

import androidx.annotation.Keep

@Keep
data class Onboarding(val active: Boolean)
