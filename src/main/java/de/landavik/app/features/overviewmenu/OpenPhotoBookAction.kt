/*
 * Shows a new photo book bottom sheet in the parent fragment manager under the tag photoBookSheet,
 * so it can be found by that tag.
 */
package de.landavik.app.features.overviewmenu

import de.landavik.app.dialogs.PhotoBookBottomSheet

class OpenPhotoBookAction(
    private val fragment: OverviewMenuFragmentV1,
) : () -> Unit {
    override fun invoke() {
        PhotoBookBottomSheet().show(fragment.parentFragmentManager, "photoBookSheet")
    }
}
