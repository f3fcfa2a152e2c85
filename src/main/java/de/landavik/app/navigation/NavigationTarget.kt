package de.landavik.app.navigation

/** Where a tap leads: a screen of its own (an activity) or a fragment on the main back stack. */
interface NavigationTarget
