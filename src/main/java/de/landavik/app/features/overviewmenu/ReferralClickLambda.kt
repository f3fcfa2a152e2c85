/*
 * Function object that forwards every invocation to the referral click callback.
 */
package de.landavik.app.features.overviewmenu

internal class ReferralClickLambda(private val onReferralClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        onReferralClick()
    }
}
