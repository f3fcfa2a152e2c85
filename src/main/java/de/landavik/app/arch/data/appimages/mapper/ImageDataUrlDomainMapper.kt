/*
 * Copies a network image entry into the domain ImageDataUrl, keeping every value unchanged.
 */
package de.landavik.app.arch.data.appimages.mapper

import de.landavik.app.arch.data.appimages.network.NetworkImageDataUrl
import de.landavik.app.arch.data.mapper.ObjectMapper
import de.landavik.app.arch.domain.appimages.model.ImageDataUrl

class ImageDataUrlDomainMapper: ObjectMapper<NetworkImageDataUrl, ImageDataUrl> {
    /**
     * Arguments are positional, so their order must match the ImageDataUrl constructor, since
     * swapping two strings would still compile.
     */
    override fun mapFrom(from: NetworkImageDataUrl): ImageDataUrl =
        ImageDataUrl(
            from.imageUrl,
            from.type,
            from.typeAction,
            from.typeID,
            from.identifier
        )

    override fun mapTo(to: ImageDataUrl): NetworkImageDataUrl {
        TODO("Not yet implemented")
    }
}
