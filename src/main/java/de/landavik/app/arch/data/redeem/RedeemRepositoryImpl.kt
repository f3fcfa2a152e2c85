/*
 * Redeems a code on the IO dispatcher and turns the API response into a RedeemStatus carrying
 * either success texts and balance or an error message.
 */
package de.landavik.app.arch.data.redeem

import de.landavik.app.arch.data.network.api.RedeemApi
import de.landavik.app.arch.domain.exception.NetworkException
import de.landavik.app.arch.domain.redeem.RedeemRepository
import de.landavik.app.arch.domain.redeem.RedeemStatus
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Redeems voucher, prepaid and Groupon codes at mobile/redeem.php; I/O failures become NetworkException. */
class RedeemRepositoryImpl(private val redeemApi: RedeemApi) : RedeemRepository {

    override suspend fun redeemAnyCode(code: String): RedeemStatus = withContext(Dispatchers.IO) {
        val response = try {
            // Surrounding whitespace is trimmed before sending. Only IOException is turned into
            // NetworkException; other exceptions pass through unchanged.
            redeemApi.redeemAnyCode(code.trim())
        } catch (e: IOException) {
            throw NetworkException(e.message.orEmpty())
        }
        // A null apiSuccess counts as failure and yields Error.
        if (response.apiSuccess == true) {
            RedeemStatus.Success(response.localizedSuccessTitle, response.localizedSuccessMessage, response.balance)
        } else {
            RedeemStatus.Error(response.localizedErrorMessage)
        }
    }
}
