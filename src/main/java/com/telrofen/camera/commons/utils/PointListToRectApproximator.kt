package com.telrofen.camera.commons.utils

/**
 * Approximates a document's corner points by a rectangle; the ID detection check is given one
 * and bounds the points itself.
 */
class PointListToRectApproximator
