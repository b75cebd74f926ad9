package com.telrofen.welcome_sdk.listeners

import androidx.annotation.Keep

/**
 * Hears the workflow search of the session, or the error that stopped it.
 */
@Keep
interface FetchWorkflowListener : BaseListener
