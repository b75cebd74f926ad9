package com.telrofen.welcome_sdk.data.remote.beans

/**
 * The server's answer for a node of the onboarding's workflow, which ForwardingCounter hands to
 * its consumer. No caller reads a field of it yet.
 */
class OnboardingResult
