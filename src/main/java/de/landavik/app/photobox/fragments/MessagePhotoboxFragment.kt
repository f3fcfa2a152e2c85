/*
 * Edits the shared photo box's message. The field is refilled from the model on each view
 * creation. Continue writes the trimmed text back and starts UploadBoxActivity. Only RESULT_OK
 * moves the backstack on to the send-box key, so a cancelled upload leaves the user here with the
 * message already stored in the model.
 */
package de.landavik.app.photobox.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import de.landavik.app.R
import de.landavik.app.data.BackstackService
import de.landavik.app.databinding.FragPhotoboxMessageBinding
import de.landavik.app.fragments.BaseFragment
import de.landavik.app.photobox.keys.SendBoxKey
import de.landavik.app.photobox.model.PhotoBoxFactory

/**
 * The photo box's optional message to the recipient. Continue stores the message (a blank one
 * means none), generates and uploads the prints in UploadBoxActivity and, once that succeeded,
 * goes on to the summary.
 */
class MessagePhotoboxFragment : BaseFragment() {

    private var binding: FragPhotoboxMessageBinding? = null

    /**
     * This is registered as a field initializer, before the fragment is created, as the Activity
     * Result API requires; registering once the fragment is started throws.
     */
    private val upload = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            BackstackService.getBackstack(requireActivity()).goTo(SendBoxKey.create())
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragPhotoboxMessageBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding ?: return
        val model = PhotoBoxFactory.getPhotoBoxModel()
        b.editMessageText.setText(model.assignedCustomMessage)
        b.previewButtonContinue.setOnClickListener {
            // Trimming stores "  hi " as "hi" and whitespace-only text as "", which sets
            // hasCustomMessage to false. Null text becomes "".
            val message = b.editMessageText.text?.toString()?.trim().orEmpty()
            model.hasCustomMessage = message.isNotEmpty()
            model.assignedCustomMessage = message
            upload.launch(Intent(requireContext(), UploadBoxActivity::class.java))
        }
    }

    override fun getFragmentTitleResId(): Int = R.string.photobox

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding the destroyed view hierarchy while
        // it sits on the back stack.
        binding = null
    }
}
