package de.landavik.app.widgets.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import de.landavik.app.R

/**
 * The toolbar notice that the card is being saved as a draft: a spinner while saving, a tick once
 * it is saved.
 */
class SaveDraftToolbarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    init {
        inflate(context, R.layout.safedraft_toolbar_view, this)
    }

    fun setShowProgress(showProgress: Boolean) {
        findViewById<View>(R.id.progress_save).visibility = if (showProgress) View.VISIBLE else View.GONE
        findViewById<View>(R.id.ic_check).visibility = if (showProgress) View.GONE else View.VISIBLE
    }
}
