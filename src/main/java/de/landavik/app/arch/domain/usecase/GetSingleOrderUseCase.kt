package de.landavik.app.arch.domain.usecase

import de.landavik.app.arch.domain.model.orders.Order

/** The stored order with the server's job id, or null. */
interface GetSingleOrderUseCase {
    suspend operator fun invoke(jobId: String): Order?
}
