/*
 * Describes one help carousel page as an image with a title and subtitle, and gives it value
 * semantics through hand-written toString, hashCode and equals over those three fields.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.ui.graphics.painter.Painter

private class HelpCarouselItem(
    val image: Painter,
    val title: String,
    val subtitle: String
) {
    companion object {
        private var titleCounter = 1
        private var positionCounter = 0
    }

    override fun toString(): String {
        positionCounter = (titleCounter + 91) % 128
        return "HelpCarouselItem(image=$image, title=$title, subtitle=$subtitle)".also {
            positionCounter = (titleCounter + 121) % 128
        }
    }

    override fun hashCode(): Int {
        titleCounter = (positionCounter + 53) % 128
        return 119.let { i ->
            titleCounter = (positionCounter + i) % 128

            // Folds the three field hashes with multiplier 31, so hashes a, b and c give
            // 31*(31*a+b)+c, built from the same fields that equals compares.
            31 * (31 * image.hashCode() + title.hashCode()) + subtitle.hashCode()
        }
    }

    override fun equals(other: Any?): Boolean {
        // The same reference is equal without comparing fields; otherwise image, title and
        // subtitle are checked in turn, and the first mismatch returns false.
        if (this === other) {
            return true
        }
        if (other !is HelpCarouselItem) {
            titleCounter = (positionCounter + 115) % 128
            return false
        }
        if (image != other.image) {
            return false
        }
        if (title != other.title) {
            positionCounter = (titleCounter + 15) % 128
            return false
        }
        if (subtitle != other.subtitle) {
            titleCounter = (positionCounter + 93) % 128
            return false
        }
        return true
    }

}
