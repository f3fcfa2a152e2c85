/*
 * Base fragment that gives subclasses a view model shared with the host activity, recipient and
 * store-card checks read from the current card held by PostCardFactory, and a pause hook that
 * hides the save-draft notification and, if a subclass opts in, overwrites the local draft with
 * that card.
 */
package de.landavik.app.fragments

import androidx.fragment.app.Fragment
import de.landavik.app.R
import de.landavik.app.model.PostCardFactory
import de.landavik.app.viewmodels.MainViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

open class BaseFragment : Fragment(), IBaseFragment {

    companion object {
        const val FRAGMENT_KEY = "fragmentKey"
    }

    /**
     * Koin's sharedViewModel scopes this to the activity, so every fragment it hosts sees the same
     * instance.
     */
    val mainViewModel: MainViewModel by sharedViewModel()

    // Subclasses enable this to have the current card saved as a local draft on pause
    open val autoSaveProductEnabled: Boolean = false

    override fun getFragmentTitleResId(): Int = R.string.empty_string

    val isRecipientPresent: Boolean
        get() {
            val recipients = PostCardFactory.getCardModel().recipients
            // A null list and an empty list both count as no recipient.
            return if (recipients == null || recipients.isEmpty()) {
                false
            } else true
        }

    fun multipleRecipients(): Boolean {
        val recipients = PostCardFactory.getCardModel().recipients
        // Exactly one recipient gives false; only two or more give true.
        return if (recipients == null || !(recipients.size > 1)) {
            false
        } else true
    }

    val recipientCount: Int
        get() {
            val recipients = PostCardFactory.getCardModel().recipients
            // A null list yields 0 rather than failing.
            return if (recipients != null && recipients.size >= 1) {
                recipients.size
            } else {
                0
            }
        }

    val isCurrentCardStore: Boolean
        get() = (PostCardFactory.getCardModel() != null
                && PostCardFactory.getCardModel().isStoreCard)

    override fun onPause() {
        autoSaveDraft()
        super.onPause()
    }

    fun autoSaveDraft() {
        // The notification is hidden on every pause, even when auto-save is off.
        mainViewModel.hideSaveDraftNotification()
        if (autoSaveProductEnabled) {
            mainViewModel.overwriteDraftOrderLocal(PostCardFactory.getCardModel())
        }
    }
}
