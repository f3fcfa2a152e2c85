package de.landavik.app.features.overviewmenu

/**
 * Singleton action whose invocation does nothing, for callers that require a callback.
 */
object NoOpAction : () -> Unit {
    override fun invoke() {
        // no op
    }
}
