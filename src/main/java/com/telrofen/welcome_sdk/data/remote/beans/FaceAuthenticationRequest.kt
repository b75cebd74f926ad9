package com.telrofen.welcome_sdk.data.remote.beans

/**
 * The typed body that OmniApi.authenticateOnboardingFace posts to
 * "omni/onboarding-authentications/authenticate".
 */
class FaceAuthenticationRequest
