/*
 * Declares a kept listener that receives interview events as an Event with an optional data map,
 * or as an InterviewEventResult.
 */
package com.telrofen.welcome_sdk.listeners

import androidx.annotation.Keep
import com.telrofen.welcome_sdk.data.Event
import com.telrofen.welcome_sdk.results.InterviewEventResult
import java.lang.Deprecated as Keep2

@Keep
interface EventListener : BaseListener {

    /**
     * Keep2 is java.lang.Deprecated under an import alias, so this overload is marked deprecated.
     */
    @Keep2
    fun onEvent(event: Event, eventData: HashMap<String, Any?>?)

    fun onEvent(eventResult: InterviewEventResult)
}
