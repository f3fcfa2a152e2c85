/*
 * The with... calls keep all settings in fields and in two ButtonStyle holders, and onViewCreated
 * applies them to the inflated layout. A subclass can swap the layout through getDialogLayout if
 * it uses the same view ids, since any missing view is skipped. The close icon and both buttons
 * end in closeWith, which cancels the pending auto-hide before running its callback, so a manual
 * close is not followed by an auto-hide report. The settings are not saved, so they exist only on
 * the instance that was built.
 */
package de.landavik.app.dialogs.leanplum

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import de.landavik.app.R

/**
 * The dialog of a Leanplum in-app message (header image, title, message, two buttons and a close
 * icon), set up builder-style from the message's arguments and shown over the whole screen.
 * Colours are ARGB ints; alignments are "Left", "Center" or "Right". A button without a label is
 * hidden. Every button and the close icon run their callback and close the dialog; with an
 * auto-hide time in seconds the dialog closes by itself and reports it to the auto-hide listener.
 */
open class FullImageDialogFragment : DialogFragment() {

    /**
     * Normal and pressed colours of one button, plus its label and click callback. The default of
     * 0 is fully transparent in ARGB.
     */
    private class ButtonStyle(
        var color: Int = 0,
        var pressedColor: Int = 0,
        var strokeColor: Int = 0,
        var pressedStrokeColor: Int = 0,
        var textColor: Int = 0,
        var label: String? = null,
        var onClick: (() -> Unit)? = null
    )

    private var dialogTag: String? = null
    private var autoHideSeconds = 0
    private var title: String? = null
    private var titleColor = 0
    private var titleAlign: String? = null
    private var text: String? = null
    private var messageColor = 0
    private var textAlign: String? = null
    private var image: Bitmap? = null
    private var closeColor = 0
    private var onClose: (() -> Unit)? = null
    private var onAutoHide: (() -> Unit)? = null
    private val leftButton = ButtonStyle()
    private val rightButton = ButtonStyle()
    /**
     * Bound to the main looper, so the auto-hide runnable runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Reports before dismissing. The isAdded check skips the dismiss once the fragment is no
     * longer attached.
     */
    private val autoHide = Runnable {
        onAutoHide?.invoke()
        if (isAdded) dismissAllowingStateLoss()
    }

    @LayoutRes
    protected open fun getDialogLayout(): Int = R.layout.diag_braze_like_fullscreen

    fun withTag(tag: String) = apply { dialogTag = tag }
    /**
     * Sets DialogFragment's own isCancelable, so false stops back press and outside touches from
     * closing the dialog.
     */
    fun withCancelable(cancelable: Boolean) = apply { isCancelable = cancelable }
    /**
     * Zero or less means no auto-hide. onViewCreated turns the seconds into a millisecond delay.
     */
    fun withAutoHide(seconds: Int) = apply { autoHideSeconds = seconds }
    fun withTitle(title: String?) = apply { this.title = title }
    fun withTitleColor(color: Int) = apply { titleColor = color }
    fun withTitleAlign(align: String?) = apply { titleAlign = align }
    fun withText(text: String?) = apply { this.text = text }
    fun withMessageColor(color: Int) = apply { messageColor = color }
    fun withTextAlign(align: String?) = apply { textAlign = align }
    fun withImage(image: Bitmap?) = apply { this.image = image }
    fun withCloseButton(color: Int, onClick: () -> Unit) = apply { closeColor = color; onClose = onClick }
    fun withAutoHideListener(listener: () -> Unit) = apply { onAutoHide = listener }
    fun withLeftButton(label: String?, onClick: () -> Unit) = apply { leftButton.label = label; leftButton.onClick = onClick }
    fun withLeftButtonColor(color: Int) = apply { leftButton.color = color }
    fun withLeftButtonPressedColor(color: Int) = apply { leftButton.pressedColor = color }
    fun withLeftButtonStrokeColor(color: Int) = apply { leftButton.strokeColor = color }
    fun withLeftButtonPressedStrokeColor(color: Int) = apply { leftButton.pressedStrokeColor = color }
    fun withLeftButtonTextColor(color: Int) = apply { leftButton.textColor = color }
    fun withRightButton(label: String?, onClick: () -> Unit) = apply { rightButton.label = label; rightButton.onClick = onClick }
    fun withRightButtonColor(color: Int) = apply { rightButton.color = color }
    fun withRightButtonPressedColor(color: Int) = apply { rightButton.pressedColor = color }
    fun withRightButtonStrokeColor(color: Int) = apply { rightButton.strokeColor = color }
    fun withRightButtonPressedStrokeColor(color: Int) = apply { rightButton.pressedStrokeColor = color }
    fun withRightButtonTextColor(color: Int) = apply { rightButton.textColor = color }

    /**
     * A tag never set is passed to show as null.
     */
    fun show(fragmentManager: FragmentManager) {
        show(fragmentManager, dialogTag)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(getDialogLayout(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindText(view.findViewById(R.id.text_title), title, titleColor, titleAlign)
        bindText(view.findViewById(R.id.text_main), text, messageColor, textAlign)
        view.findViewById<ImageView>(R.id.image_header)?.let { header ->
            header.visibility = if (image == null) View.GONE else View.VISIBLE
            image?.let { header.setImageBitmap(it) }
        }
        view.findViewById<ImageView>(R.id.img_close)?.let { close ->
            close.imageTintList = ColorStateList.valueOf(closeColor)
            close.setOnClickListener { closeWith(onClose) }
        }
        bindButton(view.findViewById(R.id.button_left), leftButton)
        bindButton(view.findViewById(R.id.button_right), rightButton)
        // Posted each time the view is created, counting from then: 5 seconds becomes 5000 ms.
        // Multiplying by a Long keeps large second counts from overflowing an Int.
        if (autoHideSeconds > 0) handler.postDelayed(autoHide, autoHideSeconds * 1000L)
    }

    override fun onDestroyView() {
        // Removing the runnable keeps it from firing after the view is gone and calling the
        // auto-hide listener for a dialog no longer shown.
        handler.removeCallbacks(autoHide)
        super.onDestroyView()
    }

    /**
     * Order matters: the auto-hide is cancelled first, then the callback runs, then the dialog is
     * dismissed if still attached. A null action just closes the dialog.
     */
    private fun closeWith(action: (() -> Unit)?) {
        handler.removeCallbacks(autoHide)
        action?.invoke()
        if (isAdded) dismissAllowingStateLoss()
    }

    private fun bindText(view: TextView?, value: String?, color: Int, align: String?) {
        view ?: return
        // Null and empty text both hide the view.
        view.visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
        view.text = value
        view.setTextColor(color)
        // Any value other than exactly "Center" or "Right", including null or another letter case,
        // aligns to the start.
        view.gravity = when (align) {
            "Center" -> Gravity.CENTER_HORIZONTAL
            "Right" -> Gravity.END
            else -> Gravity.START
        }
    }

    private fun bindButton(button: TextView?, style: ButtonStyle) {
        button ?: return
        button.visibility = if (style.label.isNullOrEmpty()) View.GONE else View.VISIBLE
        button.text = style.label
        button.setTextColor(style.textColor)
        val density = resources.displayMetrics.density
        // Stroke of 1 dp and corner radius of 4 dp, converted with the screen density. At density
        // 2.0 this gives a 2 px stroke and an 8 px radius.
        fun shape(fill: Int, stroke: Int) = GradientDrawable().apply {
            setColor(fill)
            setStroke((1 * density).toInt(), stroke)
            cornerRadius = 4 * density
        }
        // The pressed state must be added first, because StateListDrawable uses the first matching
        // entry and the empty state set matches every state.
        button.background = StateListDrawable().apply {
            addState(intArrayOf(android.R.attr.state_pressed), shape(style.pressedColor, style.pressedStrokeColor))
            addState(intArrayOf(), shape(style.color, style.strokeColor))
        }
        button.setOnClickListener { closeWith(style.onClick) }
    }
}
