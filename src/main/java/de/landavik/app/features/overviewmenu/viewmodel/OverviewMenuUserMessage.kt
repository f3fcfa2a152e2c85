package de.landavik.app.features.overviewmenu.viewmodel

/** A message the menu shows once; [None] after the screen consumed it. */
sealed class OverviewMenuUserMessage {
    object None : OverviewMenuUserMessage()
    data class Dialog(val title: String, val message: String) : OverviewMenuUserMessage()
}
