package com.telrofen.welcome_sdk.results

/**
 * An interview event as an EventListener hears it, by its name ([eventName]; the pending
 * OnboardingFlowListener compares it with an event's value).
 */
class InterviewEventResult(val eventName: String?)
