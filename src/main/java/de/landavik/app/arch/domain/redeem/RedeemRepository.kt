package de.landavik.app.arch.domain.redeem

interface RedeemRepository {
    /** Redeems a voucher, prepaid or Groupon code and tells whether the backend accepted it. */
    suspend fun redeemAnyCode(code: String): RedeemStatus
}

sealed class RedeemStatus {
    data class Success(val localizedTitle: String?, val localizedMessage: String?, val balance: String?) : RedeemStatus()
    data class Error(val localizedErrorMessage: String?) : RedeemStatus()
}
