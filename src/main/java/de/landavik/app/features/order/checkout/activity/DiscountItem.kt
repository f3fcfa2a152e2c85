/*
 * Renders one applied discount as a full-width card. The discount's source picks a label string
 * and an image URL from the checkout images. Both values then go, with the saved total and the
 * recipient size, into the shared cashback/coupon card content, which is built and invoked inside
 * a Column.
 */
package de.landavik.app.features.order.checkout.activity

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import de.landavik.app.R
import de.landavik.app.arch.domain.checkout.model.CheckoutImages
import de.landavik.app.arch.domain.discount.model.Discount
import de.landavik.app.features.order.checkout.ui.CheckoutCashbackCouponItemCardContent
import de.landavik.app.ui.base.compose.elements.MPCBasicCard

/**
 * Weekly deal / promo / cashback / badge level row.
 */
internal class DiscountItem(
    private val discount: Discount,
    private val checkoutImages: CheckoutImages,
    private val discountSavedTotal: String,
    private val recipientSize: Int,
    private val onRemoveDiscountClick: () -> Unit,
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        // Used as an expression without else, so the branches must cover every
        // Discount.Source; a new source needs its own branch here.
        val (name, image) = when (discount.source) {
            is Discount.Source.WeeklyDeal -> {
                // The pair is destructured into name and image, so each branch must give the label
                // first and the URL second.
                stringResource(R.string.weekly_deal) to checkoutImages.weeklyDealImageUrl
            }

            is Discount.Source.PromoCode -> {
                stringResource(R.string.label_promo_code) to checkoutImages.promoCodeImageUrl
            }

            is Discount.Source.Cashback -> {
                stringResource(R.string.label_cashback) to checkoutImages.cashbackImageUrl
            }

            is Discount.Source.Badges -> {
                stringResource(R.string.label_badges) to checkoutImages.badgeDiscountImageUrl
            }
        }

        MPCBasicCard(modifier = Modifier.fillMaxWidth()) {
            Column {
                // with makes the new content object the receiver, so invoke() renders it in the
                // Column; a fresh object is built on every recomposition.
                with(
                    CheckoutCashbackCouponItemCardContent(
                        recipientSize,
                        onRemoveDiscountClick,
                        image,
                        name,
                        discount.source is Discount.Source.Cashback,
                        discountSavedTotal,
                        discountSavedTotal
                    )
                ) { invoke() }
            }
        }
    }
}
