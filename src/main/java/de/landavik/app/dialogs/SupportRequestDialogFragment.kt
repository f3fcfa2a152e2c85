/*
 * Connects the form's views to SupportRequestViewModel. Every input (job id, topic, message,
 * email) is pushed into the view model as it changes. The view model's LiveData then decides
 * whether the email field shows, whether Send is enabled, when the progress bar shows and what
 * happens after a send. All observers are tied to viewLifecycleOwner, so they stop when the view
 * is destroyed.
 */
package de.landavik.app.dialogs

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import de.landavik.app.R
import de.landavik.app.designstore.data.UIState
import de.landavik.app.viewmodels.SupportRequestViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The support request form: a topic (first entry = none chosen), a message and, for guests, a
 * reply email. [jobId] links the request to an order. "Send" is enabled once the form is valid;
 * the dialog closes after the request was accepted.
 */
class SupportRequestDialogFragment() : BaseDialogFragment<SupportRequestDialogFragment>() {

    /**
     * The job id goes into the arguments rather than a field, so it survives the system recreating
     * the fragment through the no-argument constructor.
     */
    constructor(jobId: String?) : this() {
        arguments = bundleOf(ARG_JOB_ID to jobId)
    }

    private val viewModel: SupportRequestViewModel by viewModel()

    override fun getDialogLayout(): Int = R.layout.diag_support_request

    override fun onCreateContentView() {
        val view = requireView()
        // Missing arguments or a null id reach the view model as null.
        viewModel.setRequestJobId(arguments?.getString(ARG_JOB_ID))
        // Not cancelable from outside: the arrow is the way out without sending.
        view.findViewById<View>(R.id.arrowView)?.setOnClickListener { dismissAllowingStateLoss() }

        // The spinner's entries come from this array, and both the label and its index are handed
        // to the view model on each selection.
        val cases = resources.getStringArray(R.array.support_request_cases)
        val spinner = view.findViewById<Spinner>(R.id.spinner)
        spinner.adapter = ArrayAdapter(requireContext(), R.layout.spinner_item_support, R.id.txtItem, cases).apply {
            setDropDownViewResource(R.layout.spinner_dropdown_item_support)
        }
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, v: View?, position: Int, id: Long) {
                viewModel.setRequestCase(cases[position], position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        view.findViewById<EditText>(R.id.text_text).apply {
            hint = getString(R.string.support_request_text_hint)
            doAfterTextChanged { viewModel.setRequestText(it?.toString().orEmpty()) }
        }
        val email = view.findViewById<EditText>(R.id.text_email).apply {
            hint = getString(R.string.support_request_email_hint)
            // Only the email is trimmed. The message is passed on exactly as typed.
            doAfterTextChanged { viewModel.setContactEmail(it?.toString().orEmpty().trim()) }
        }
        viewModel.emailVisible.observe(viewLifecycleOwner) { email.isVisible = it }

        val send = view.findViewById<TextView>(R.id.button_left)
        send.text = getString(R.string.support_request_send)
        send.isVisible = true
        // Starts disabled and stays so until sendRequestEnabled emits true, so nothing can be sent
        // before the view model has judged the form.
        send.isEnabled = false
        send.setOnClickListener { viewModel.sendRequest() }
        viewModel.sendRequestEnabled.observe(viewLifecycleOwner) { send.isEnabled = it }

        val progress = view.findViewById<View>(R.id.progressBar)
        progress.isVisible = false
        // The bar shows only in the LOADING state. Every other state hides it.
        viewModel.getUIState().observe(viewLifecycleOwner) {
            progress.isVisible = it.stateType == UIState.UIStateType.LOADING
        }

        viewModel.sendRequestFinished.observe(viewLifecycleOwner) { success ->
            Toast.makeText(
                requireContext(),
                if (success) R.string.support_request_sent else R.string.support_request_failed,
                Toast.LENGTH_LONG
            ).show()
            // On failure the dialog stays open with its input kept, so sending can be tried again.
            if (success) dismissAllowingStateLoss()
        }
    }

    companion object {
        private const val ARG_JOB_ID = "job_id"
    }
}
