/*
 * Wraps a single active flag in an immutable value kept from code shrinking.
 */
package com.cylanix.unifiedmodules.account

import androidx.annotation.Keep

@Keep
data class Onboarding(val active: Boolean)
