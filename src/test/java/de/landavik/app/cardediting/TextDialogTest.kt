/*
 * Shows a TextDialogFragment configured with a tag, title, text, no closing X and only a right
 * button in a bare FragmentActivity. It checks the shown text and hidden controls, then that the
 * right button reports the dialog's tag to the listener and that the dialog is removed.
 */
package de.landavik.app.cardediting

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import de.landavik.app.R
import de.landavik.app.dialogs.BaseDialogFragment
import de.landavik.app.dialogs.TextDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The app's text dialog as the editor's "reset card?" question uses it. */
@RunWith(RobolectricTestRunner::class)
class TextDialogTest {

    @Test
    fun rightButtonReportsTagAndClosesTheDialog() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Each callback records side and tag, so one list comparison checks both which button
        // fired and which tag came with it.
        val clicks = mutableListOf<String>()
        val listener = object : BaseDialogFragment.OnClickListener<TextDialogFragment> {
            override fun onLeftButton(dialog: TextDialogFragment, tag: String) { clicks += "left:$tag" }
            override fun onRightButton(dialog: TextDialogFragment, tag: String) { clicks += "right:$tag" }
        }
        val dialog = TextDialogFragment()
            .withTag("resetPost")
            .withTitle("Hint")
            .withText("Reset the card?")
            .withClosingX(false)
            .withRightButton("OK", listener)
        dialog.show(activity.supportFragmentManager)
        // Runs the fragment transaction that show posted; without it requireView would throw.
        shadowOf(Looper.getMainLooper()).idle()

        val view = dialog.requireView()
        assertEquals("Reset the card?", view.findViewById<TextView>(R.id.text_main).text.toString())
        assertEquals(View.GONE, view.findViewById<View>(R.id.img_close).visibility)
        // No left button was configured, so it must be gone.
        assertEquals(View.GONE, view.findViewById<View>(R.id.button_left).visibility)

        view.findViewById<View>(R.id.button_right).performClick()
        // Lets the dismissal run before the fragment manager is queried.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("right:resetPost"), clicks)
        assertNull(activity.supportFragmentManager.findFragmentByTag("resetPost"))
    }
}
