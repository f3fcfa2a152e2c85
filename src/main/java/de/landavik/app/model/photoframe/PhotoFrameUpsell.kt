package de.landavik.app.model.photoframe

/**
 * Frame size of a framed print: SMALL is 20x20, LARGE the 30x30 upgrade.
 */
enum class PhotoFrameUpsell {
    SMALL,
    LARGE,
}
