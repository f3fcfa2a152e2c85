package de.landavik.app.ui.common.compose.elements

/**
 * Says which text property an adjustment changes: typeface, size or colour.
 */
enum class FontAdjustmentMode {
    TYPE_FACE, TEXT_SIZE, TEXT_COLOR,

    /** The selected font or colour needs the subscription: offer it instead of the options. */
    SUBSCRIPTION
}
