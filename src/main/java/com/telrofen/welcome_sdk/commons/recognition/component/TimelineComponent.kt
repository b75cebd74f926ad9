package com.telrofen.welcome_sdk.commons.recognition.component

import com.telrofen.welcome_sdk.commons.RecogManager

/**
 * The capture component that `commons.client.RecognitionModule.createCapture` builds over the SDK's
 * [RecogManager]. No file calls a member of it, so it only holds the manager it was built with.
 */
class TimelineComponent(val recogManager: RecogManager)
