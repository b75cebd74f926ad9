package com.telrofen.welcome_sdk.data.remote.beans

/**
 * The answer of OmniApi.authenticateOnboardingFace, handed on to SelfiePresenter's face
 * authentication handler.
 */
class ResponseFaceAuthentication
