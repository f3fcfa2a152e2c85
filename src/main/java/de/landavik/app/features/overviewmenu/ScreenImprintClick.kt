/*
 * Makes a click handler that launches ImprintAndCoActivity with an explicit intent built from the
 * fragment's context.
 */
package de.landavik.app.features.overviewmenu

import android.content.Intent
import de.landavik.app.activities.ImprintAndCoActivity

@Suppress("FunctionName")
internal fun ScreenImprintClick(fragment: OverviewMenuFragmentV2): () -> Unit = {
    fragment.startActivity(Intent(fragment.context, ImprintAndCoActivity::class.java))
}
