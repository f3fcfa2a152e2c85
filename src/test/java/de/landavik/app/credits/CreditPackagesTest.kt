/*
 * Calls the credit repository over Retrofit against a backend started once for the class, with no
 * Android runtime, and checks the mapped packages. The 10.00 package carries no bonus. The single
 * preselected 25.00 package credits 27.50, with 2.50 absolute bonus. Amounts are compared with
 * compareTo so that BigDecimal scale does not matter.
 */
package de.landavik.app.credits

import de.landavik.app.account.BackendRule
import de.landavik.app.arch.data.credit.CreditApi
import de.landavik.app.arch.data.credit.CreditRepositoryImpl
import de.landavik.app.arch.data.credit.mapper.CreditPackageMapperImpl
import de.landavik.app.rest.Client
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test

/** The credit packages on offer are listed with their bonus and the preselected one. */
class CreditPackagesTest {

    @Test
    fun packagesAreListedWithBonus() = runBlocking {
        val api = Client.provideRetrofit(backend.url, Client.provideOkHttpClient().build()).create(CreditApi::class.java)
        val packages = CreditRepositoryImpl(api, CreditPackageMapperImpl()).getCreditPackages()

        assertTrue(packages.size >= 3)
        val plain = packages.first { it.price.compareTo(BigDecimal("10.00")) == 0 }
        assertFalse(plain.bonusOrDiscountApplied)
        assertEquals(0, plain.amount.compareTo(BigDecimal("10.00")))

        val preselected = packages.single { it.preSelected }
        assertEquals(0, preselected.price.compareTo(BigDecimal("25.00")))
        assertEquals(0, preselected.amount.compareTo(BigDecimal("27.50")))
        assertEquals(0, preselected.absoluteBonus.compareTo(BigDecimal("2.50")))
        assertTrue(preselected.bonusOrDiscountApplied)
    }

    companion object {
        @ClassRule
        @JvmField
        val backend = BackendRule()
    }
}
