package de.landavik.app.compose

import androidx.compose.ui.Modifier

/** Appends [modifier] only when [condition] holds. */
fun Modifier.conditional(condition: Boolean, modifier: Modifier.() -> Modifier): Modifier =
    if (condition) then(modifier(Modifier)) else this
