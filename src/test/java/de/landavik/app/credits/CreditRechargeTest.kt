/*
 * Runs CreditRechargeViewModel against the real repository over a backend, and against a
 * repository that fails once. Each test waits for uiState.loading to turn false, then reads
 * failed, packages and selected. The CONTINUE_SHOPPING_INTENT entry of the SavedStateHandle is
 * read into continueShopping, false when absent.
 */
package de.landavik.app.credits

import de.landavik.app.account.settleUntil
import de.landavik.app.account.Backend
import androidx.lifecycle.SavedStateHandle
import de.landavik.app.arch.data.credit.CreditApi
import de.landavik.app.arch.data.credit.CreditRepositoryImpl
import de.landavik.app.arch.data.credit.mapper.CreditPackageMapperImpl
import de.landavik.app.arch.domain.credit.repository.CreditRepository
import de.landavik.app.arch.domain.repository.PriceRepository
import de.landavik.app.features.creditrecharge.CreditRechargeSuccessActivity
import de.landavik.app.features.creditrecharge.viewmodel.CreditRechargeViewModel
import de.landavik.app.rest.Client
import java.io.IOException
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Up to payment: the recharge screen lists the backend's packages with the preselected one
 * chosen, the user can pick another; a failed load offers a retry; the checkout flag is read.
 */
@RunWith(RobolectricTestRunner::class)
class CreditRechargeTest {

    /** Not asked by the recharge screen. */
    private val noPrices = java.lang.reflect.Proxy.newProxyInstance(
        PriceRepository::class.java.classLoader, arrayOf(PriceRepository::class.java)
    ) { _, _, _ -> throw UnsupportedOperationException() } as PriceRepository

    @Test
    fun packagesLoadWithPreselectionAndSelectionChanges() {
        // use closes the backend when the block ends, whether the checks pass or throw.
        Backend().use { backend ->
            packagesLoad(Client.provideRetrofit(backend.url, Client.provideOkHttpClient().build()).create(CreditApi::class.java))
        }
    }

    private fun packagesLoad(api: CreditApi) {
        // Constructing the view model starts the first load; the test only waits for it to finish.
        val viewModel = CreditRechargeViewModel(
            CreditRepositoryImpl(api, CreditPackageMapperImpl()), noPrices,
            SavedStateHandle(mapOf(CreditRechargeSuccessActivity.CONTINUE_SHOPPING_INTENT to true)),
        )
        settleUntil { !viewModel.uiState.value.loading }

        val state = viewModel.uiState.value
        assertFalse(state.failed)
        assertTrue(state.packages.size >= 3)
        // The backend marks the 25.00 package as preselected, so it is selected after loading.
        assertEquals(0, state.selected!!.price.compareTo(BigDecimal("25.00")))
        assertTrue(viewModel.continueShopping)

        // selectPackage replaces the selection in uiState right away, with no new load.
        viewModel.selectPackage(state.packages.first())
        assertEquals(state.packages.first(), viewModel.uiState.value.selected)
    }

    @Test
    fun failedLoadCanBeRetried() {
        // calls counts the loads. The first throws IOException and every later one returns an
        // empty list.
        var calls = 0
        val repository = object : CreditRepository {
            override suspend fun getCreditPackages() =
                if (calls++ == 0) throw IOException("offline") else emptyList<de.landavik.app.arch.domain.credit.model.CreditPackage>()
        }
        val viewModel = CreditRechargeViewModel(repository, noPrices, SavedStateHandle())
        settleUntil { !viewModel.uiState.value.loading }
        assertTrue(viewModel.uiState.value.failed)
        // Without the entry in the SavedStateHandle, continueShopping is false.
        assertFalse(viewModel.continueShopping)

        // loadPackages runs the load again after the failure. The empty list clears failed and
        // leaves selected null, since there is no package to preselect.
        viewModel.loadPackages()
        settleUntil { !viewModel.uiState.value.loading }
        assertFalse(viewModel.uiState.value.failed)
        assertEquals(null, viewModel.uiState.value.selected)
    }
}
