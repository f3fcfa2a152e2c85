/*
 * Contract for turning one network credit package and its list position into a CreditPackage.
 */
package de.landavik.app.arch.data.credit.mapper

import de.landavik.app.arch.data.credit.CreditApi
import de.landavik.app.arch.domain.credit.model.CreditPackage

interface CreditPackageMapper {
    fun mapFrom(from: CreditApi.NetworkCreditPackage, index: Int): CreditPackage
}
