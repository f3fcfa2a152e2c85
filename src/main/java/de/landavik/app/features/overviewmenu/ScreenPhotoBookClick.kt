/*
 * Makes a click handler that shows a newly created PhotoBookBottomSheet on the parent fragment
 * manager under the tag photoBookSheet, once per click.
 */
package de.landavik.app.features.overviewmenu

import de.landavik.app.dialogs.PhotoBookBottomSheet

@Suppress("FunctionName")
internal fun ScreenPhotoBookClick(fragment: OverviewMenuFragmentV2): () -> Unit = {
    PhotoBookBottomSheet().show(fragment.parentFragmentManager, "photoBookSheet")
}
