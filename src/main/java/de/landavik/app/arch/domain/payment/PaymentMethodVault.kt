package de.landavik.app.arch.domain.payment

/** The user's saved (vaulted) payment methods. */
interface PaymentMethodVault {
    suspend fun getVaultedPaymentMethods(): List<PaymentMethod>
    suspend fun deleteVaultedPaymentMethod(token: String?)
}
