package de.landavik.app.arch.domain.credit.repository

import de.landavik.app.arch.domain.credit.model.CreditPackage

interface CreditRepository {
    /** The credit packages on offer, in display order. */
    suspend fun getCreditPackages(): List<CreditPackage>
}
