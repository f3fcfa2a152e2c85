package de.landavik.app.photobox.interfaces

import de.landavik.app.photobox.model.Picture

/** The buttons over a photo of the photo box preview, and its continue button. */
interface OverlayActionObserver {
    fun onEdit(picture: Picture, position: Int)
    fun onFrame(picture: Picture, position: Int)
    fun onChange(picture: Picture, position: Int)
    fun onContinue()
}
