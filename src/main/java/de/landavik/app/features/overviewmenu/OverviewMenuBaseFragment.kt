package de.landavik.app.features.overviewmenu

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import de.landavik.app.R
import de.landavik.app.analytics.Braze
import de.landavik.app.dialogs.BaseDialogFragment
import de.landavik.app.dialogs.ImageDialogFragment
import de.landavik.app.dialogs.VerticalButtonDialog
import de.landavik.app.features.order.archive.activity.OrderActivity
import de.landavik.app.features.overviewmenu.viewmodel.OverviewMenuViewModel
import de.landavik.app.features.redeem.RedeemComposeActivity
import de.landavik.app.resources.Constants
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Common base of the account menu versions: the view model, the order archive launcher, the
 * avatar picker, code redemption and the feedback dialog. The counts and the login are refreshed
 * whenever the menu comes to the front.
 */
abstract class OverviewMenuBaseFragment : Fragment() {

    val overviewMenuViewModel: OverviewMenuViewModel by viewModel()

    /** Opens the order archive; true selects the scheduled tab. The counts are refreshed on return. */
    val orderArchiveContract = registerForActivityResult(OrderArchiveContract()) {
        overviewMenuViewModel.refreshOrderValues()
    }

    private val pickAvatar = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        uri?.let { overviewMenuViewModel.setAvatarImage(it) }
    }

    override fun onResume() {
        super.onResume()
        overviewMenuViewModel.refreshOrderValues()
        overviewMenuViewModel.retrieveFriendsCodeValue()
    }

    /** Lets the user pick a picture, which becomes the avatar (shown at once, then uploaded). */
    fun pickImageAvatar() {
        pickAvatar.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
    }

    /** Opens voucher/code redemption; callers make sure the user is logged in first. */
    fun redeemCode() {
        startActivity(Intent(requireContext(), RedeemComposeActivity::class.java))
    }

    /** Asks for feedback: write to support, or rate the app in the store. */
    fun openFeedbackDialog() {
        val listener = object : BaseDialogFragment.OnClickListener<VerticalButtonDialog> {
            override fun onLeftButton(dialog: VerticalButtonDialog, tag: String?) {
                val intent = Intent(Intent.ACTION_SENDTO).apply {
                    data = Uri.parse(
                        "mailto:" + getString(R.string.support_email_adress) +
                            "?subject=" + getString(R.string.support_email_subject) +
                            "&body=" + getString(R.string.support_email_body)
                    )
                }
                startActivity(Intent.createChooser(intent, getString(R.string.choose_email_client)))
            }

            override fun onRightButton(dialog: VerticalButtonDialog, tag: String?) {
                Braze.clickedRateAppButton()
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(Constants.getPlayStoreUrlForIntent())))
            }
        }
        VerticalButtonDialog()
            .withTag("feedback")
            .withTitle(getString(R.string.label_product_love))
            .withText(getString(R.string.diag_message_feedback))
            .withLeftButton(getString(R.string.feedback_and_idea), listener)
            .withRightButton(getString(R.string.diag_button_feddback_in_appstore), listener)
            .show(parentFragmentManager)
        Braze.openedRateAppNavEvent()
    }

    /** Shows a message with an OK button. */
    fun showDialog(title: String, message: String) {
        ImageDialogFragment()
            .withTag("overviewMenuMessage")
            .withTitle(title)
            .withText(message)
            .withRightButton(getString(R.string.diag_button_ok), null)
            .show(parentFragmentManager)
    }

    private class OrderArchiveContract : ActivityResultContract<Boolean, Unit>() {
        override fun createIntent(context: Context, input: Boolean): Intent =
            Intent(context, OrderActivity::class.java).putExtra(OrderActivity.SELECT_SCHEDULED_EXTRA, input)

        override fun parseResult(resultCode: Int, intent: Intent?) = Unit
    }
}
