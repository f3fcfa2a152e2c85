package de.landavik.app.features.overviewmenu

/**
 * Singleton action that does nothing; ShowLoginAccountSheetAction passes it to the account sheet.
 */
object NoOpLoginAction : () -> Unit {
    override fun invoke() {
        // no op
    }
}
