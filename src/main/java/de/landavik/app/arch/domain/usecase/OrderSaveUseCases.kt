package de.landavik.app.arch.domain.usecase

import android.net.Uri
import de.landavik.app.arch.domain.exception.Failure
import de.landavik.app.arch.domain.functional.Either
import de.landavik.app.arch.domain.model.orders.Order

/** The locally stored order with this job id, or null. */
interface GetSingleOrderUseCase {
    suspend operator fun invoke(jobId: String): Order?
}

/** Stores the order locally; answers its local id. */
interface SaveOrderUseCase {
    suspend operator fun invoke(order: Order): Either<Failure, Long>
}

/** Stores the order locally with the file at [fileUri] as its final image; answers the order's local id. */
interface SaveOrderAndFileUriUseCase {
    suspend operator fun invoke(order: Order, fileUri: Uri): Either<Failure, Long>
}
