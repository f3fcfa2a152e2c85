/*
 * Builds its views in code rather than from a layout: a vertical LinearLayout holding the message,
 * the sub line and a horizontal progress bar. The with... and update calls store values in fields.
 * The update calls also write to the views when they exist. A change made before showing, or while
 * the view is gone, is therefore applied the next time onCreateView runs.
 */
package de.landavik.app.dialogs

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * Upload progress that the user cannot cancel: a message, a sub line and a progress bar (0..100).
 * Text and progress can be changed while it is shown.
 */
class UploadDialog : DialogFragment() {

    /**
     * Tag used by show(FragmentManager) unless withTag replaces it.
     */
    private var dialogTag: String = "uploadDialog"
    private var text: CharSequence = ""
    private var subText: CharSequence = ""
    private var progress = 0f

    private var textView: TextView? = null
    private var progressBar: ProgressBar? = null

    fun withTag(tag: String) = apply { dialogTag = tag }

    fun withText(text: CharSequence) = apply { this.text = text }

    fun withSubText(subText: CharSequence) = apply { this.subText = subText }

    fun show(fragmentManager: FragmentManager) = show(fragmentManager, dialogTag)

    fun updateText(text: CharSequence) {
        this.text = text
        textView?.text = text
    }

    /** Progress in percent (0..100). */
    fun updateProgress(percent: Float) {
        // Out-of-range values are clamped and the fraction dropped: 120.4 gives 100, 42.7 gives 42
        // and -5 gives 0.
        progress = percent.coerceIn(0f, 100f)
        progressBar?.progress = progress.toInt()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back press and touches outside no longer close the dialog, so only a dismiss call from
        // code removes it.
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        // 24 dp converted to pixels. At a density of 3.0 that is 72 px.
        val padding = (24 * context.resources.displayMetrics.density).toInt()
        textView = TextView(context).apply { text = this@UploadDialog.text; gravity = Gravity.CENTER }
        val subView = TextView(context).apply {
            text = subText
            gravity = Gravity.CENTER
            // The sub line takes no space when empty. It is read only here, so it cannot change
            // while shown.
            visibility = if (subText.isEmpty()) View.GONE else View.VISIBLE
        }
        progressBar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).apply {
            max = 100
            progress = this@UploadDialog.progress.toInt()
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(textView)
            addView(subView)
            addView(progressBar)
        }
    }

    override fun onDestroyView() {
        // Clearing the references makes the update calls only store their values while no view
        // exists.
        textView = null
        progressBar = null
        super.onDestroyView()
    }
}
