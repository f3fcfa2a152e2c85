/*
 * Compose content of the checkout: a weighted lazy list of order lines, shipping, discount or
 * promo code entry and the dispatch date, above a fixed footer with the total and the send button.
 * CheckoutScreenBody reads everything from CheckoutUiState and hands user actions back through its
 * lambdas; the only local state it keeps is the typed promo code. The smaller composables wrap the
 * same builders (header, shipping, discount, date card) for use as single rows, applying item
 * builders to the current item scope.
 */
package de.landavik.app.features.order.checkout.activity

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.landavik.app.R
import de.landavik.app.analytics.VariableManager
import de.landavik.app.arch.domain.checkout.model.CheckoutImages
import de.landavik.app.arch.domain.discount.model.Discount
import de.landavik.app.features.order.checkout.model.CheckoutItemUi
import de.landavik.app.features.order.checkout.ui.CheckoutProductItemCard
import de.landavik.app.features.order.checkout.ui.CheckoutShippingDateV2Card
import de.landavik.app.features.order.checkout.ui.GoToCheckoutFooter
import de.landavik.app.features.order.checkout.ui.ListHeaderItem
import de.landavik.app.features.order.checkout.viewmodel.CheckoutUiState
import de.landavik.app.ui.base.compose.utils.currencyString

/**
 * The checkout's content: the order lines, shipping, the discount or the promo code field, the
 * desired dispatch date and the footer that goes on to the payment. [onCreate] runs once when the
 * content is first shown; version 1 of the scheduling test offers the date as a V1 card, every
 * other version as the V2 pick row. [infoButton] (the cashback explanation) is offered by the
 * discount's own dialogs, so this content does not show it.
 */
@Composable
internal fun CheckoutScreenBody(
    state: CheckoutUiState,
    activity: CheckoutActivity,
    scheduledTestVersioning: VariableManager.TestVersioningScheme,
    onSendClick: () -> Unit,
    infoButton: () -> Unit,
    navigateToScheduledDate: () -> Unit,
    onCreate: () -> Unit,
    onPromoCodeInserted: (String) -> Unit,
    deleteDiscount: () -> Unit,
    paddingValues: PaddingValues,
) {
    // Keyed on Unit, so it runs when the content enters composition and not on recomposition;
    // re-entering composition, for example after activity recreation, runs onCreate again.
    LaunchedEffect(Unit) { onCreate() }
    // Held with remember, so the typed code survives recomposition but not a configuration change.
    val promoCodeState = remember { mutableStateOf("") }
    val images = state.images ?: CheckoutImages()
    // A timestamp of 0 (or below) means no desired date was chosen.
    val scheduled = state.scheduledTimestamp > 0

    Column(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
        // weight(1f) gives the list the height the footer leaves, keeping the footer always
        // visible below it.
        LazyColumn(
            modifier = Modifier.weight(1f),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            item { ListHeaderItem(Modifier.padding(top = 8.dp), stringResource(R.string.order_overview), false) }
            items(state.items) { it.Content(0, PaddingValues(0.dp)) }
            item { ShippingProductItem(state.shippingPrice, images)(this) }
            val discount = state.discount
            // A present discount replaces the promo field. Otherwise the field shows unless
            // paymentConfig says promoCodeEnabled = false; a null config or a null flag counts as
            // enabled, since null != false.
            if (discount != null) {
                item { DiscountItem(discount, images, state.discountSavedTotal, state.recipientSize, deleteDiscount)(this) }
            } else if (state.paymentConfig?.promoCodeEnabled != false) {
                item { PromoCodeInputItem(activity, onPromoCodeInserted, promoCodeState)(this) }
            }
            item { DeliveryTimeHeaderItem(activity)(this) }
            // Only major version 1 gets the V1 card; any other value, including 0, gets the V2
            // pick row.
            if (scheduledTestVersioning.majorVersion == 1) {
                item {
                    ShippingDateV1Item(state.shippingPrice, state.scheduledTimestamp, scheduled, activity, navigateToScheduledDate)(this)
                }
            } else {
                item { ScheduledV2PickItem(state.scheduledTimestamp, scheduled, navigateToScheduledDate)(this) }
            }
        }
        // Outside the lazy list, so it never scrolls away; sendNowForFree follows isOrderFree.
        GoToCheckoutFooter(
            totalPrice = state.totalPrice.currencyString(),
            sendNowForFree = state.isOrderFree,
            onGotoCheckoutClick = onSendClick,
        )
    }
}

/** One order line: its name, unit price, line total and picture. */
@Composable
internal fun CheckoutItemUi.Content(currencyType: Int, contentPadding: PaddingValues) {
    // Prices are formatted with currencyString, and quantity shows the line's parcelSize.
    CheckoutProductItemCard(
        modifier = Modifier.padding(contentPadding),
        name = localizedName,
        singlePrice = unitPrice.currencyString(),
        endPrice = totalPrice.currencyString(),
        imageUrl = imageUrl,
        quantity = parcelSize,
    )
}

/** The dispatch date row of the older checkout list: the total and the date, editable or not. */
@Composable
internal fun CheckoutActivity.checkoutExtraItem(
    totalPriceFormatted: String,
    shippingTimestamp: Long,
    isEditable: Boolean,
    scheduleDispatchDate: () -> Unit,
) {
    ListHeaderItem(title = totalPriceFormatted, showInfoIcon = false)
    // The card is marked selected when a date is set (timestamp > 0); taps only reach
    // scheduleDispatchDate while isEditable is true.
    CheckoutShippingDateV2Card(
        epochSeconds = shippingTimestamp,
        selected = shippingTimestamp > 0,
        onClick = { if (isEditable) scheduleDispatchDate() },
    )
}

/** The header of the version 2 scheduling list. */
@Composable
internal fun LazyItemScope.checkoutVersionTwoItem() {
    ListHeaderItem(title = stringResource(R.string.label_desired_date_noquestion), showInfoIcon = false)
}

@Composable
internal fun LazyItemScope.checkoutDiscountItem(
    discount: Discount,
    templateUrls: CheckoutImages,
    priceFormatted: String,
    currencyType: Int,
    deleteDiscount: () -> Unit,
) {
    // Passes a recipient count of 1, where CheckoutScreenBody passes state.recipientSize.
    DiscountItem(discount, templateUrls, priceFormatted, 1, deleteDiscount)(this)
}

@Composable
internal fun LazyItemScope.checkoutPriceItem(totalPriceFormatted: String, templateUrls: CheckoutImages) {
    ShippingProductItem(totalPriceFormatted, templateUrls)(this)
}

@Composable
internal fun CheckoutActivity.checkoutFooterItem() {
    // Unlike the version 2 header, this one shows the info icon, which opens the activity's
    // shipping date info dialog.
    ListHeaderItem(title = stringResource(R.string.label_desired_date_noquestion), showInfoIcon = true, onInfoClick = { showShippingDateInfoDialog() })
}

@Composable
internal fun LazyItemScope.checkoutSecondFooterItem(isEditable: Boolean, infoButton: () -> Unit) {
    // The info icon, and with it infoButton, is offered only while isEditable is true.
    ListHeaderItem(title = stringResource(R.string.label_cashback), showInfoIcon = isEditable, onInfoClick = infoButton)
}

@Composable
internal fun LazyItemScope.checkoutThirdFooterItem(shippingTimestamp: Long, isEditable: Boolean, onCreate: () -> Unit) {
    // Taps run onCreate only while isEditable is true; the card counts as selected for any
    // positive timestamp.
    CheckoutShippingDateV2Card(
        epochSeconds = shippingTimestamp,
        selected = shippingTimestamp > 0,
        onClick = { if (isEditable) onCreate() },
    )
}
