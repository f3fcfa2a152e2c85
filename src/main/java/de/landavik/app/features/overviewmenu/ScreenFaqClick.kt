/*
 * Makes a click handler that starts FaqActivity with an explicit intent built from the fragment's
 * context.
 */
package de.landavik.app.features.overviewmenu

import android.content.Intent
import de.landavik.app.activities.FaqActivity

@Suppress("FunctionName")
internal fun ScreenFaqClick(fragment: OverviewMenuFragmentV2): () -> Unit = {
    fragment.startActivity(Intent(fragment.context, FaqActivity::class.java))
}
