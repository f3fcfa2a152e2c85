package de.landavik.app.photobox.util

/**
 * The choices of a photo box: the box itself and the print format of its photos.
 */
class BoxAttributes {
    enum class BoxStyle {
        STANDARD,
        PREMIUM,
    }

    enum class PhotoStyle {
        CLASSIC,
        SQUARE,
        INSTANT,
    }
}
