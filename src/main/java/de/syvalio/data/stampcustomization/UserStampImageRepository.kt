/*
 * Declares storage for stamp images keyed by int index. It publishes the whole map as a flow and
 * offers suspending edit, check and shuffle operations.
 */
package de.syvalio.data.stampcustomization

import de.syvalio.data.stampcustomization.model.StampImage
import kotlinx.coroutines.flow.Flow

interface UserStampImageRepository {
    val userStampImages: Flow<Map<Int, StampImage>>
    suspend fun putImages(startIndex: Int, images: List<StampImage>)
    suspend fun removeImage(index: Int)
    suspend fun clear()
    suspend fun isEmpty(): Boolean

    suspend fun shuffleImages(maxIndex: Int)
}
