package de.landavik.app.arch.domain.usecase

import android.net.Uri
import de.landavik.app.arch.domain.exception.Failure
import de.landavik.app.arch.domain.functional.Either
import de.landavik.app.arch.domain.model.orders.Order

/** Stores the order together with its image file at [fileUri] and answers the order's local id. */
interface SaveOrderAndFileUriUseCase {
    suspend operator fun invoke(order: Order, fileUri: Uri): Either<Failure, Long>
}
