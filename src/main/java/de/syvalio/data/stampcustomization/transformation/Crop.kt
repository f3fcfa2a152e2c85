/*
 * Contract that maps a sorted stamp list to cropped results for one StampImageFormat, with a
 * suspend cleanup.
 */
package de.syvalio.data.stampcustomization.transformation

import de.syvalio.data.stampcustomization.model.StampImageFormat

interface Crop<T, R> {
    suspend fun cleanup()

    suspend fun crop(sortedStampList: List<T>, stampImageFormat: StampImageFormat): List<R>
}
