package com.telrofen.welcome_sdk.data

/**
 * An interview event that the SDK tells an EventListener of. The pending OnboardingFlowListener
 * names two, ERROR and USER_CANCELLED; no file tells the others or each event's value.
 */
enum class Event {
    ERROR,
    USER_CANCELLED,
}
