/*
 * Function object that forwards every invocation to the onTOCClick callback.
 */
package de.landavik.app.features.overviewmenu

internal class AboutTocClickLambda(private val onTOCClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        onTOCClick()
    }
}
