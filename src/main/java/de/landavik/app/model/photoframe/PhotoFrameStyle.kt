package de.landavik.app.model.photoframe

/**
 * Layout of a framed print: one photo (CLASSIC), four photos (MULTI) or an Umbra frame.
 */
enum class PhotoFrameStyle {
    CLASSIC,
    MULTI,
    UMBRA,
}
