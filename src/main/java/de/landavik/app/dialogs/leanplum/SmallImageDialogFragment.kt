package de.landavik.app.dialogs.leanplum

import de.landavik.app.R

/** [FullImageDialogFragment] as a card in the middle of the screen, the image on top. */
class SmallImageDialogFragment : FullImageDialogFragment() {
    override fun getDialogLayout(): Int = R.layout.diag_braze_like_top_image
}
