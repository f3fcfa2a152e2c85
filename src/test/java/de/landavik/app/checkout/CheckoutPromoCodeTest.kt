/*
 * Builds a StateCheckoutViewModel for a freshly uploaded postcard and watches its uiState. The
 * deal, discount and checkout repositories are real ones that talk to the backend's APIs. The
 * order use cases and the order repository are stubs. checkout() puts the checked CheckoutBuilder
 * into the SavedStateHandle under CHECKOUT_MODEL, which is where the view model reads it. await()
 * drives the main looper until a state matches the given predicate. Each test first waits for
 * loading to end and then enters a promo code.
 */
package de.landavik.app.checkout

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import de.landavik.app.activities.checkout.PaymentHelper
import de.landavik.app.arch.data.checkout.CheckoutRepositoryImpl
import de.landavik.app.arch.data.deals.DealRepositoryImpl
import de.landavik.app.arch.data.network.deal.api.DealsApi
import de.landavik.app.arch.data.discount.DiscountRepositoryImpl
import de.landavik.app.arch.data.discount.network.DiscountApi
import de.landavik.app.arch.data.network.checkout.CheckoutApi
import de.landavik.app.arch.domain.discount.PromoCodeInvalidException
import de.landavik.app.arch.domain.discount.model.Discount
import de.landavik.app.arch.domain.functional.Either
import de.landavik.app.arch.domain.model.orders.Order
import de.landavik.app.arch.domain.repository.OrderRepository
import de.landavik.app.arch.domain.usecase.GetSingleOrderUseCase
import de.landavik.app.arch.domain.usecase.SaveOrderUseCase
import de.landavik.app.features.order.checkout.viewmodel.CheckoutUiState
import de.landavik.app.features.order.checkout.viewmodel.StateCheckoutViewModel
import de.landavik.app.payment.CheckoutBuilder
import java.lang.reflect.Proxy
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The checkout of an uploaded order loads its items and takes a promo code off the price. */
@RunWith(RobolectricTestRunner::class)
class CheckoutPromoCodeTest {

    private fun checkout(): Pair<StateCheckoutViewModel, String> {
        val (jobId, price) = CheckoutBackend.uploadPostcard()
        val builder = CheckoutBuilder().setCheckoutName("Postcard").setProductCode("J9GCU").setJobID(jobId)
            .setProduct(PaymentHelper.Product.Postcard).setRecipientAmount(1).setPrice(price).buildAndCheck()
        val viewModel = StateCheckoutViewModel(
            ApplicationProvider.getApplicationContext(),
            dealRepository = DealRepositoryImpl(CheckoutBackend.api(DealsApi::class.java)),
            discountRepository = DiscountRepositoryImpl(CheckoutBackend.api(DiscountApi::class.java)),
            checkoutRepository = CheckoutRepositoryImpl(CheckoutBackend.api(CheckoutApi::class.java)),
            getSingleOrderUseCase = object : GetSingleOrderUseCase {
                // No order is stored for the job, so the view model works only from the builder.
                override suspend fun invoke(jobId: String): Order? = null
            },
            saveOrderUseCase = object : SaveOrderUseCase {
                // Saving reports success with the order's own localId and stores nothing.
                override suspend fun invoke(order: Order) = Either.Right(order.localId)
            },
            orderRepository = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(OrderRepository::class.java)) { _, _, _ ->
                error("not used")
            } as OrderRepository,
            savedStateHandle = SavedStateHandle(mapOf(StateCheckoutViewModel.CHECKOUT_MODEL to builder)),
        )
        return viewModel to price
    }

    /**
     * After 300 rounds of idling and 20 ms sleeps, the last state is returned even if it never
     * matched. The assertions that follow then show what the state actually was.
     */
    private fun StateCheckoutViewModel.await(done: (CheckoutUiState) -> Boolean): CheckoutUiState {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done(uiState.value)) return uiState.value
            Thread.sleep(20)
        }
        return uiState.value
    }

    @Test
    fun promoCodeLowersTheTotal() {
        val (viewModel, price) = checkout()
        val loaded = viewModel.await { !it.isLoading }
        // Once loading is over, the builder's single postcard should show as one valid item.
        assertTrue(loaded.isValid)
        assertEquals("Postcard", loaded.items.first().localizedName)
        // compareTo ignores scale, so "1.99" and "1.990" count as equal here, where equals would
        // reject them.
        assertEquals(0, BigDecimal(price).compareTo(BigDecimal(loaded.totalPrice)))

        viewModel.onPromoCodeEntered("SPRING20")
        // The wait also ends on a failure, so a refused code fails at the next assertion rather
        // than running into a timeout.
        val discounted = viewModel.await { it.discount != null || it.failure != null }

        assertTrue(discounted.discount!!.source is Discount.Source.PromoCode)
        // SPRING20 is expected to leave 80 %, rounded half up to the cent. For example, 1.99 × 0.8
        // = 1.592, which becomes 1.59.
        val expected = BigDecimal(price).multiply(BigDecimal("0.8")).setScale(2, BigDecimal.ROUND_HALF_UP)
        assertEquals(0, expected.compareTo(BigDecimal(discounted.totalPrice)))
    }

    @Test
    fun unknownCodeIsRefusedAndThePriceStays() {
        val (viewModel, price) = checkout()
        // The code is entered only after loading ends, so the discount applies to the loaded
        // total.
        viewModel.await { !it.isLoading }

        viewModel.onPromoCodeEntered("NOSUCHCODE")
        val state = viewModel.await { it.failure != null }

        assertTrue(state.failure is PromoCodeInvalidException)
        assertEquals("This code does not exist.", (state.failure as PromoCodeInvalidException).customLocalizedMessage())
        assertNull(state.discount)
        // A refused code leaves no discount behind and keeps the total at the uploaded price.
        assertEquals(0, BigDecimal(price).compareTo(BigDecimal(state.totalPrice)))
    }

    companion object {
        @ClassRule
        @JvmField
        val backend = CheckoutBackend.classRule()
    }
}
