/*
 * Defines a modal message template that shows a dialog with a header image, title, message, close
 * button and two buttons. createActionArgs declares each argument key with its default, and
 * present reads those same keys back from the ActionContext to configure a dialog fragment.
 * present stores the fragment in a field, and dismiss closes and clears it. Each button and the
 * close button run their tracked action and then report the message as dismissed.
 */
package com.leanplum.customtemplates

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import androidx.appcompat.app.AppCompatActivity
import com.leanplum.ActionArgs
import com.leanplum.ActionContext
import com.leanplum.LeanplumActivityHelper
import com.leanplum.actionDismissed
import com.leanplum.messagetemplates.MessageTemplate
import de.landavik.app.dialogs.leanplum.FullImageDialogFragment
import de.landavik.app.dialogs.leanplum.SmallImageDialogFragment

class ModalImageText: MessageTemplate {

    /**
     * Holds the dialog built by present so that dismiss can close it; it stays null until present
     * runs with a usable activity and is reset to null by dismiss.
     */
    private var smallImageDialogFragment: FullImageDialogFragment? = null

    override fun getName(): String = "MPC – Modal Image&Text"

    /**
     * The keys declared here must match the names present reads, character for character, because
     * a renamed key here would no longer be read there. Colors are stored with withColor and read
     * back as numbers converted with toInt().
     */
    override fun createActionArgs(context: Context): ActionArgs {
        return ActionArgs()
            .withFile("Header Image", "")
            .withColor("Close X.Color", -1)
            .withAction("Close X.Action", "")

            .with("Title.Text", CustomMessageTemplates.getApplicationName(context))
            .withColor("Title.Color", Color.parseColor("#555555"))
            .with("Title.Align", "Left")

            .with("Message.Text", "Alert message goes here.")
            .withColor("Message.Color", Color.parseColor("#555555"))
            .with("Message.Align", "Left")

            .withAction("Button 1.Action", "")
            .with("Button 1.Text","")
            .withColor("Button 1.Text color", -1)
            .withColor("Button 1.Color", Color.parseColor("#148AFF"))
            .withColor("Button 1.Border color", Color.parseColor("#148AFF"))
            .withColor("Button 1.Pressed color", Color.parseColor("#1180EF"))
            .withColor("Button 1.Pressed border color", Color.parseColor("#1180EF"))

            .withAction("Button 2.Action", "")
            .with("Button 2.Text", "")
            .withColor("Button 2.Color", Color.parseColor("#888888"))
            .withColor("Button 2.Text color", -1)
            .withColor("Button 2.Border color", Color.parseColor("#888888"))
            .withColor("Button 2.Pressed color", Color.parseColor("#7C7C7C"))
            .withColor("Button 2.Pressed border color", Color.parseColor("#7C7C7C"))

            .withFile("Header Image", "")
            .with("Auto-Hide.Seconds", 0)
            .with("Campaign?", false)

    }
    /**
     * Returns false and builds nothing when there is no current activity or it is finishing;
     * otherwise it shows the dialog and returns true.
     */
    override fun present(actionContext: ActionContext): Boolean {
        val currentActivity = LeanplumActivityHelper.getCurrentActivity()
        val shown = currentActivity != null && !currentActivity.isFinishing
        if (shown) {
            // The current activity must be an AppCompatActivity, or this cast throws; the cast is
            // needed to reach supportFragmentManager.
            val appCompatActivity = currentActivity as AppCompatActivity
            val imageStream = actionContext.streamNamed("Header Image")
            var bitmap: Bitmap? = null
            if (imageStream != null) {
                // use closes the stream after decoding. bitmap stays null when no image stream
                // exists, and decodeStream also yields null for undecodable data, so withImage can
                // receive null.
                bitmap = imageStream.use { BitmapFactory.decodeStream(it) }
            }
            val isCampaign = actionContext.booleanNamed("Campaign?")
            // Campaign messages track their actions under the " action" suffixed names
            val baseName = if (isCampaign)" action" else ""
            smallImageDialogFragment =
                SmallImageDialogFragment()
                    .withTag("lp_small_modal")
                    .withCancelable(false)
                    .withAutoHide(actionContext.numberNamed("Auto-Hide.Seconds").toInt())
                    .withTitle(actionContext.stringNamed("Title.Text"))
                    .withTitleColor(actionContext.numberNamed("Title.Color").toInt())
                    .withTitleAlign(actionContext.stringNamed("Title.Align"))
                    .withText(actionContext.stringNamed("Message.Text"))
                    .withMessageColor(actionContext.numberNamed("Message.Color").toInt())
                    .withTextAlign(actionContext.stringNamed("Message.Align"))
                    .withRightButtonColor(actionContext.numberNamed("Button 1.Color").toInt())
                    .withRightButtonPressedColor(actionContext.numberNamed("Button 1.Pressed color").toInt())
                    .withRightButtonStrokeColor(actionContext.numberNamed("Button 1.Border color").toInt())
                    .withRightButtonPressedStrokeColor(actionContext.numberNamed("Button 1.Pressed border color").toInt())
                    .withRightButtonTextColor(actionContext.numberNamed("Button 1.Text color").toInt())
                    .withLeftButtonColor(actionContext.numberNamed("Button 2.Color").toInt())
                    .withLeftButtonPressedColor(actionContext.numberNamed("Button 2.Pressed color").toInt())
                    .withLeftButtonStrokeColor(actionContext.numberNamed("Button 2.Border color").toInt())
                    .withLeftButtonPressedStrokeColor(actionContext.numberNamed("Button 2.Pressed border color").toInt())
                    .withLeftButtonTextColor(actionContext.numberNamed("Button 2.Text color").toInt())
                    .withImage(bitmap)
                    .withCloseButton(actionContext.numberNamed("Close X.Color").toInt()) {
                        // The tracked action runs before actionDismissed, so it is recorded while
                        // the message is still treated as open.
                        actionContext.runTrackedActionNamed("Close X.Action$baseName")
                        actionContext.actionDismissed()
                    }
                    .withLeftButton(actionContext.stringNamed("Button 2.Text")) {
                        actionContext.runTrackedActionNamed("Button 2.Action$baseName")
                        actionContext.actionDismissed()
                    }
                    .withRightButton(actionContext.stringNamed("Button 1.Text")) {
                        actionContext.runTrackedActionNamed("Button 1.Action$baseName")
                        actionContext.actionDismissed()
                    }
                    .withAutoHideListener {
                        // Auto-hide only reports the dismissal and runs no tracked action.
                        actionContext.actionDismissed()
                    }

            // The safe call is needed because the field is nullable, even though it was assigned
            // just above.
            smallImageDialogFragment?.show(appCompatActivity.supportFragmentManager)

        }
        return shown
    }

    /**
     * Always returns true and reports a dismissal, even when present never built a dialog and the
     * field is already null.
     */
    override fun dismiss(actionContext: ActionContext): Boolean {
        smallImageDialogFragment?.dismiss()
        smallImageDialogFragment = null
        actionContext.actionDismissed()
        return true
    }

}
