/*
 * Shows a non-cancelable dialog whose text and spinner follow the current DialogType, and closes
 * it on its own some time after a success. Callers set the type with dialogType and then call
 * showUseThis, which rebinds an already added dialog or shows a new one if state is not saved.
 * showUseThis, dismissUseThis and onDestroyView first clear the main-thread handler, so an old
 * success timer cannot close a later loading state.
 */
package de.landavik.app.utils.dialog

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import de.landavik.app.R

/**
 * A small blocking dialog that shows work in progress and then its success. One instance is meant
 * to be reused: showUseThis shows it (or updates it when it is already shown), a success closes
 * itself after a moment, dismissUseThis closes it at once.
 */
class LoadSuccessFailDialog : DialogFragment() {

    private var type: DialogType = DialogType.Load
    private val handler = Handler(Looper.getMainLooper())

    init {
        // Back press and outside touches cannot close it; only dismissUseThis or the success timer
        // can.
        isCancelable = false
    }

    /**
     * Rebinds at once when the view exists; otherwise onViewCreated applies the stored type.
     * Returns this so it can be chained with showUseThis.
     */
    fun dialogType(type: DialogType): LoadSuccessFailDialog {
        this.type = type
        view?.let { bind(it) }
        return this
    }

    fun showUseThis(fragmentManager: FragmentManager) {
        // Drops a pending success close, so a dialog switched from Success back to loading stays
        // open.
        handler.removeCallbacksAndMessages(null)
        if (isAdded) {
            view?.let { bind(it) }
        } else if (!fragmentManager.isStateSaved) {
            show(fragmentManager, TAG)
        }
    }

    fun dismissUseThis() {
        handler.removeCallbacksAndMessages(null)
        // Allowing state loss lets the success timer close the dialog after the host saved its
        // state.
        if (isAdded) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.diag_load_success_fail, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bind(view)
    }

    /**
     * The two default types use string resources and the personalized ones use their own message;
     * success types hide the spinner and post a close after SUCCESS_DURATION_MS.
     */
    private fun bind(view: View) {
        val message = view.findViewById<TextView>(R.id.message)
        val spinner = view.findViewById<ImageView>(R.id.spinnerImageView)
        val success = type is DialogType.Success || type is DialogType.PersonalizedSuccess
        message.text = when (val t = type) {
            DialogType.Load -> getString(R.string.label_wait)
            DialogType.Success -> getString(R.string.spinner_msg_sent)
            is DialogType.PersonalizedLoading -> t.message
            is DialogType.PersonalizedSuccess -> t.message
        }
        spinner.visibility = if (success) View.GONE else View.VISIBLE
        if (!success) spinner.setImageResource(R.drawable.spinner)
        if (success) handler.postDelayed({ dismissUseThis() }, SUCCESS_DURATION_MS)
    }

    override fun onDestroyView() {
        // Keeps the delayed dismiss from firing after the view is gone.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    companion object {
        private const val TAG = "LoadSuccessFailDialog"
        private const val SUCCESS_DURATION_MS = 1500L
    }
}
