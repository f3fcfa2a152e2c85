package de.landavik.app.arch.data.discount

import de.landavik.app.arch.data.discount.network.DiscountApi
import de.landavik.app.arch.domain.discount.DiscountRepository

/** [DiscountRepository] over the coupon endpoint. */
class DiscountRepositoryImpl(private val discountApi: DiscountApi) : DiscountRepository
