/*
 * Maps network backgrounds to the app's BackgroundImage model; the list form orders by sortOrder
 * first, since the model drops that value.
 */
package de.syvalio.data.stampcustomization.network

import de.syvalio.data.stampcustomization.model.BackgroundImage

fun NetworkBackground.toBackgroundImage() = BackgroundImage(
    id = id,
    localizedName = localizedName,
    wideStampsImageUrl = imageUrlWideStamps,
    previewImageUrl = previewImageUrl,
    imageUrl = imageUrl,
)

fun List<NetworkBackground>.toBackgroundImageList(): List<BackgroundImage> = sortedBy { it.sortOrder }
    .map { background -> background.toBackgroundImage() }
