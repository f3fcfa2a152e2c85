/*
 * Stores a map from slot index to stamp image in a DataStore and exposes it as a flow of converted
 * images, dropping entries whose conversion yields null. Every write runs one DataStore update on
 * the IO dispatcher, replacing the stored message as a whole.
 */
package de.syvalio.data.stampcustomization

import android.content.Context
import androidx.datastore.core.DataStore
import de.syvalio.data.stampcustomization.model.StampImage
import de.syvalio.data.stampcustomization.model.toStampImage
import de.syvalio.data.stampcustomization.model.toStampImageData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import timber.log.Timber

internal class UserStampImageRepositoryImpl(
    private val imageDataStore: DataStore<ImageData>,
    val context: Context
) : UserStampImageRepository {

    /**
     * Keys are kept, so removed or unconvertible entries leave gaps rather than shifting later
     * images.
     */
    override val userStampImages = imageDataStore.data.map { imageData ->
        imageData.userStampImagesMap.mapNotNull { (index, data) -> data.toStampImage(context)?.let { index to it } }.toMap()
    }

    override suspend fun removeImage(index: Int) {
        updateDataThrowSilent(imageDataStore) { data ->
            data.copy { userStampImages.remove(index) }
        }
    }

    /**
     * Checks the raw stored map, so it returns false even when every entry fails conversion and
     * the flow emits an empty map.
     */
    override suspend fun isEmpty(): Boolean = imageDataStore.data.first().userStampImagesMap.isEmpty()

    override suspend fun clear() {
        updateDataThrowSilent(imageDataStore) { data ->
            data.copy { userStampImages.clear() }
        }
    }

    override suspend fun putImages(startIndex: Int, images: List<StampImage>) {
        updateDataThrowSilent(imageDataStore) { data ->
            data.copy {
                // Image i goes to key startIndex + i, overwriting what was there; startIndex 3
                // with two images writes keys 3 and 4.
                images.map { it.toStampImageData() }.forEachIndexed { index, imageData ->
                    userStampImages.put(startIndex + index, imageData)
                }
            }
        }
    }

    override suspend fun shuffleImages(maxIndex: Int) {
        updateDataThrowSilent(imageDataStore) { data ->
            data.copy {
                // The shuffled keys are a permutation of the existing ones, so each entry gets a
                // distinct key: keys 0, 2, 5 shuffled to 5, 0, 2 move the image at 0 to 5.
                val shuffledKeys = userStampImages.keys.shuffled().iterator()
                val mapWithShuffledSegments =
                    userStampImages.mapKeys { shuffledKeys.next() }
                userStampImages.clear()
                userStampImages.putAll(
                    mapWithShuffledSegments
                )
            }
        }
    }

    // Failures while writing are logged and otherwise ignored.
    private suspend fun <T> updateDataThrowSilent(
        store: DataStore<T>,
        transform: suspend (T) -> T
    ) {
        // A failed update leaves the stored data unchanged.
        withContext(Dispatchers.IO) {
            try {
                store.updateData(transform)
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }
}
