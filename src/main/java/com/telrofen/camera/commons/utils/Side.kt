package com.telrofen.camera.commons.utils

/**
 * The side of an identity document that the recognition kit found in a frame.
 */
enum class Side {
    FRONT,
    BACK,
    UNKNOWN,
}
