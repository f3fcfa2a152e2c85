/*
 * Declares a suspending source for the list of available background images.
 */
package de.syvalio.data.stampcustomization

import de.syvalio.data.stampcustomization.model.BackgroundImage

interface BackgroundImageRepository {
    suspend fun getBackgrounds(): List<BackgroundImage>
}
