package de.landavik.app.compose.baseelements

/** The fills of the older compose buttons. */
enum class ButtonColor { PINK, GREEN, BLUE, YELLOW, WHITE, LIGHT_GRAY, DARK, WHITEWFRAME }

/** Button widths: the whole row, the standard width or a small one. */
enum class ButtonSize { FULL, STANDARD, SMALL }
