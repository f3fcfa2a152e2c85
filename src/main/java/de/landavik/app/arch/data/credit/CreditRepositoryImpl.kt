/*
 * Fetches the credit packages on the IO dispatcher and turns transport errors and an explicit
 * backend failure into domain exceptions. Each remaining package is mapped together with its
 * position in the list.
 */
package de.landavik.app.arch.data.credit

import de.landavik.app.arch.data.credit.mapper.CreditPackageMapper
import de.landavik.app.arch.domain.credit.model.CreditPackage
import de.landavik.app.arch.domain.credit.repository.CreditRepository
import de.landavik.app.arch.domain.exception.ApiException
import de.landavik.app.arch.domain.exception.NetworkException
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The credit packages of mobile/credits.php, in the backend's order. */
class CreditRepositoryImpl(
    private val creditApi: CreditApi,
    private val creditPackageMapper: CreditPackageMapper,
) : CreditRepository {

    override suspend fun getCreditPackages(): List<CreditPackage> = withContext(Dispatchers.IO) {
        val response = try {
            creditApi.getCreditPackages()
        } catch (e: IOException) {
            // I/O failures become NetworkException, with empty text when the exception has no
            // message. Other exceptions propagate unchanged.
            throw NetworkException(e.message.orEmpty())
        }
        // A null success flag passes this check, and so does an empty package list.
        if (response.apiSuccess == false) throw ApiException(message = response.localizedErrorMessage.orEmpty())
        // The index is the list position, so the first package gets 0.
        response.packages.mapIndexed { index, networkPackage -> creditPackageMapper.mapFrom(networkPackage, index) }
    }
}
