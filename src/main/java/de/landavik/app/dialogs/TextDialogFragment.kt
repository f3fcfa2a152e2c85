package de.landavik.app.dialogs

import android.view.View
import de.landavik.app.R

/**
 * The app's plain dialog: title, text and up to two buttons (set up through the builder calls of
 * [BaseDialogFragment]), with a closing X in the corner that can be turned off.
 */
class TextDialogFragment : BaseDialogFragment<TextDialogFragment>() {

    private var closingX = true

    /** Whether the X in the corner is shown; it closes the dialog without calling a listener. */
    fun withClosingX(show: Boolean): TextDialogFragment {
        closingX = show
        return this
    }

    override fun getDialogLayout(): Int = R.layout.diag_text

    override fun onCreateContentView() {
        val close = requireView().findViewById<View>(R.id.img_close) ?: return
        close.visibility = if (closingX) View.VISIBLE else View.GONE
        close.setOnClickListener { dismissAllowingStateLoss() }
    }
}
