package de.landavik.app.arch.domain.usecase

import de.landavik.app.arch.domain.exception.Failure
import de.landavik.app.arch.domain.functional.Either
import de.landavik.app.arch.domain.model.orders.Order

/** Stores the order (new or changed) and answers its local id. */
interface SaveOrderUseCase {
    suspend operator fun invoke(order: Order): Either<Failure, Long>
}
