package de.landavik.app.analytics

/**
 * Remembers whether the product in the making was chosen on the product page (the XXL tile),
 * so the purchase can be attributed to it.
 */
object AnalyticsHelper {

    @Volatile
    private var fromProductPage = false

    @JvmStatic
    fun postAnalyticsEvent() {
        fromProductPage = true
    }

    @JvmStatic
    fun removeAnalyticsEvent() {
        fromProductPage = false
    }

    @JvmStatic
    fun chosenFromProductPage(): Boolean = fromProductPage
}
