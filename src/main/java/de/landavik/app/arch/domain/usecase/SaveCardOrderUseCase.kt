/*
 * Declares the suspending call that saves a card order with its images and optional video.
 */
package de.landavik.app.arch.domain.usecase

import android.graphics.Bitmap
import android.net.Uri
import de.landavik.app.arch.domain.exception.Failure
import de.landavik.app.arch.domain.functional.Either
import de.landavik.app.arch.domain.model.orders.Order

interface SaveCardOrderUseCase {
    /**
     * Only the final image is required; the call returns either a Failure or a Long.
     */
    suspend operator fun invoke(order: Order, finalImage: Bitmap, insideImage: Bitmap?, signatureImage: Bitmap?, videoUri: Uri?): Either<Failure, Long>
}
