/*
 * Drives ProductComplementViewModel over a hand-built postcard Product with one Premium option and
 * two add-ons in the same Addons group. The repository answers only getProductByTypeV2. Its other
 * members, the upload use case and the contact repository are proxies that throw, so the test
 * fails if the view model touches them. After loading, the test selects the option and one add-on
 * and checks that the choice reaches both the UI state and the global card model in
 * PostCardFactory. It then tries a second add-on from the same group and expects a
 * MaxAddonsReached notification with the selection left unchanged.
 */
package de.landavik.app.b

import de.landavik.app.arch.domain.exception.Failure
import de.landavik.app.arch.domain.functional.Either
import de.landavik.app.arch.domain.product.model.Product
import de.landavik.app.arch.domain.product.model.ProductAddon
import de.landavik.app.arch.domain.product.model.ProductAddonFoodInformation
import de.landavik.app.arch.domain.product.model.ProductGroup
import de.landavik.app.arch.domain.product.model.ProductOption
import de.landavik.app.arch.domain.product.model.ProductOptionType
import de.landavik.app.arch.domain.product.model.ProductPrice
import de.landavik.app.arch.domain.product.model.ProductType
import de.landavik.app.arch.domain.product.repository.ProductRepository
import de.landavik.app.arch.domain.repository.ContactRepository
import de.landavik.app.arch.domain.usecase.UploadOrderUseCase
import de.landavik.app.features.productcomplement.viewmodel.ProductComplementUiState
import de.landavik.app.features.productcomplement.viewmodel.ProductComplementViewModel
import de.landavik.app.model.CardModel
import de.landavik.app.model.PostCardFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.lang.reflect.Proxy
import java.math.BigDecimal

/** Options and add-ons of a postcard (ProductComplementFragment's view model over mobile/product.php's product). */
@RunWith(RobolectricTestRunner::class)
class ProductComplementTest {

    /**
     * Builds a java.lang.reflect.Proxy for T whose every method throws
     * UnsupportedOperationException; Proxy accepts only interfaces, so T must be one.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> throw UnsupportedOperationException() } as T

    /**
     * Builds an add-on with the given group type and price; the code is passed into three
     * constructor slots and the remaining fields are empty, false, null or zero.
     */
    private fun addon(code: String, group: ProductGroup.Type, price: String) =
        ProductAddon(code, "", "", ProductPrice(BigDecimal(price)), code, emptyList(), code, false, null, null, 0, group,
            ProductGroup.Type.Undefined, null, ProductAddonFoodInformation("", "", emptyList()), false)

    /**
     * The product's only option, so productOptions is expected to list just PPs8y after loading.
     */
    private val premium = ProductOption("Premium", "", "", ProductPrice(BigDecimal("1.00")), "PPs8y", emptyList(), "premium", false,
        ProductOptionType.Premium(), false, 1)
    private val chocolate = addon("CHOC", ProductGroup.Type.Addons, "2.50")
    private val seeds = addon("SEED", ProductGroup.Type.Addons, "1.50")
    /**
     * Puts the Premium option in an Options group and both add-ons in one Addons group; sharing
     * that group is what makes the second add-on clash with the first.
     */
    private val product = Product("Postcard", "J9GCU", ProductPrice(BigDecimal("1.99")), listOf(premium),
        listOf(ProductGroup(1, ProductGroup.Type.Options, "Format", "", "format", listOf(premium))),
        listOf(chocolate, seeds), listOf(ProductGroup(3, ProductGroup.Type.Addons, "Extras", "", "extras", listOf(chocolate, seeds))),
        emptyList())

    /**
     * Delegates every ProductRepository member to a throwing proxy and overrides only the V2
     * lookup, which always returns the fixed product.
     */
    private val repository = object : ProductRepository by unused<ProductRepository>() {
        override suspend fun getProductByTypeV2(productType: ProductType, selectedCodes: List<String>, loggedIn: Boolean, storeId: String?, abReqParam: String?) = product
    }

    @Test
    fun anAddonIsTakenAndASecondOfItsGroupAsksFirst() {
        // PostCardFactory holds a global card model; a fresh one keeps add-on codes from other
        // tests out of the addonCodes check below.
        PostCardFactory.setCardModel(CardModel())
        val viewModel = ProductComplementViewModel(repository, unused<UploadOrderUseCase>(), unused<ContactRepository>())
        viewModel.queryProductData()
        ShadowLooper.idleMainLooper()
        // idleMainLooper lets the asynchronous load started by queryProductData finish before
        // uiState is read.
        assertTrue(viewModel.uiState.value.isValid())
        assertEquals(listOf("PPs8y"), viewModel.uiState.value.productOptions.map { it.code })

        viewModel.setSelectedOption(premium)
        viewModel.selectAddon(chocolate)
        val state = viewModel.uiState.value
        assertEquals(listOf("CHOC"), state.selectedAddonCodes)
        assertEquals(listOf("CHOC"), PostCardFactory.cardModel.addonCodes.toList())
        assertEquals(2, state.checkoutCount)

        // SEED shares CHOC's group, so the view model raises MaxAddonsReached instead of adding or
        // swapping, and CHOC stays the only selection.
        viewModel.selectAddon(seeds)
        assertTrue(viewModel.uiState.value.userNotification is ProductComplementUiState.UserNotification.MaxAddonsReached)
        assertEquals(listOf("CHOC"), viewModel.uiState.value.selectedAddonCodes)
    }
}
