/*
 * Supplies six sample SubscriptionOffering values for Compose previews, so one preview that takes
 * this provider through @PreviewParameter renders once per sample. The samples cover three
 * layouts: both packages present, only the primary annual package, and only the secondary monthly
 * package. Within those layouts they vary the free-trial flag, the trial length and the price.
 * Each sample is built in place, so changing the Package or SubscriptionOffering constructors
 * means editing every entry here.
 */
package de.landavik.app.features.subscription.compose

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import de.landavik.app.arch.domain.billing.model.SubscriptionOffering

/**
 * Preview tooling reads values and passes each element, in order, to the preview function's
 * parameter.
 */
class SubscriptionPreviewParameterProvider : PreviewParameterProvider<SubscriptionOffering> {
    /**
     * Because this is a getter, each read builds a new sequence. The order is: two offerings with
     * both packages that differ only in the primary package's hasFreeTrial, then three with
     * secondaryPackage null and trial days 7, 3 and 0, then one with primaryPackage null. This
     * covers both the null-primary and null-secondary branches of the screen.
     */
    override val values: Sequence<SubscriptionOffering>
        get() = sequenceOf(
            // both
            SubscriptionOffering(
                primaryPackage = SubscriptionOffering.Package(
                    identifier = "1",
                    localizedPrice = "19,99€",
                    price = 19.99,
                    currencyCode = "EUR",
                    freeTrialDays = 366,
                    hasFreeTrial = true,
                    period = SubscriptionOffering.Package.Period.ANNUALLY
                ),
                secondaryPackage = SubscriptionOffering.Package(
                    identifier = "1",
                    localizedPrice = "219,99€",
                    price = 1.99,
                    currencyCode = "EUR",
                    freeTrialDays = 5,
                    hasFreeTrial = false,
                    period = SubscriptionOffering.Package.Period.MONTHLY
                )
            ),
            // both
            SubscriptionOffering(
                primaryPackage = SubscriptionOffering.Package(
                    identifier = "1",
                    localizedPrice = "19,99€",
                    price = 19.99,
                    currencyCode = "EUR",
                    freeTrialDays = 366,
                    hasFreeTrial = false,
                    period = SubscriptionOffering.Package.Period.ANNUALLY
                ),
                secondaryPackage = SubscriptionOffering.Package(
                    identifier = "1",
                    localizedPrice = "219,99€",
                    price = 1.99,
                    currencyCode = "EUR",
                    freeTrialDays = 5,
                    hasFreeTrial = false,
                    period = SubscriptionOffering.Package.Period.MONTHLY
                )
            ),
            // annual
            SubscriptionOffering(
                primaryPackage = SubscriptionOffering.Package(
                    identifier = "1",
                    localizedPrice = "9,99€",
                    price = 9.99,
                    currencyCode = "EUR",
                    freeTrialDays = 7,
                    hasFreeTrial = true,
                    period = SubscriptionOffering.Package.Period.ANNUALLY
                ),
                secondaryPackage = null
            ),
            // annual
            SubscriptionOffering(
                primaryPackage = SubscriptionOffering.Package(
                    identifier = "1",
                    localizedPrice = "10,49€",
                    price = 10.49,
                    currencyCode = "EUR",
                    30,
                    freeTrialDays = 3,
                    hasFreeTrial = true,
                    period = SubscriptionOffering.Package.Period.ANNUALLY
                ),
                secondaryPackage = null
            ),
            // annual
            SubscriptionOffering(
                primaryPackage = SubscriptionOffering.Package(
                    identifier = "1",
                    localizedPrice = "10,49€",
                    price = 10.49,
                    currencyCode = "EUR",
                    30,
                    freeTrialDays = 0,
                    hasFreeTrial = false,
                    period = SubscriptionOffering.Package.Period.ANNUALLY
                ),
                secondaryPackage = null
            ),
            // monthly
            SubscriptionOffering(
                primaryPackage = null,
                secondaryPackage = SubscriptionOffering.Package(
                    identifier = "1",
                    localizedPrice = "1,99€",
                    price = 1.99,
                    currencyCode = "EUR",
                    freeTrialDays = 0,
                    hasFreeTrial = false,
                    period = SubscriptionOffering.Package.Period.MONTHLY
                )
            )
        )
}
