package de.landavik.app.dialogs

import android.view.View
import de.landavik.app.R

/**
 * A text dialog whose two buttons stand one above the other (e.g. the feedback dialog: write to
 * us / rate in the store). The close icon dismisses it without a choice.
 */
class VerticalButtonDialog : BaseDialogFragment<VerticalButtonDialog>() {

    override fun getDialogLayout(): Int = R.layout.diag_braze_like_vertical_buttons

    override fun onCreateContentView() {
        requireView().findViewById<View>(R.id.img_close)?.setOnClickListener { dismissAllowingStateLoss() }
    }
}
