package com.telrofen.welcome_sdk.commons.recognition.component

import com.telrofen.welcome_sdk.commons.RecogManager

/**
 * The recognition component that `commons.client.RecognitionModule.createRecognizer` builds over
 * the SDK's [RecogManager] (`RecognizerProviderFactory` provides it). No file calls a member of it,
 * so it only holds the manager it was built with.
 */
class SessionComponent(val recogManager: RecogManager)
