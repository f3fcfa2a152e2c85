/*
 * Runs the user account screen, showing name, email, balance, avatar and badge highlights, with
 * buttons that open other screens and dialogs. onCreate inflates the binding and passes deeplink
 * extras to BadgeViewModel. It then wires the badge recycler, click listeners and LiveData
 * observers, and sets login visibility once. Data flows from UserAccountViewModelKt and
 * BadgeViewModel LiveData into the views, and user actions flow back as view model calls, started
 * activities or dialogs. A new avatar comes from one of three picker launchers, passes through the
 * crop launcher and ends in replaceAvatarImage.
 */
package de.landavik.app.activities.login

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageView
import com.canhub.cropper.options
import de.landavik.app.R
import de.landavik.app.activities.FaqActivity
import de.landavik.app.activities.ImprintAndCoActivity
import de.landavik.app.activities.InviteFriendsFragmentActivity
import de.landavik.app.activities.SettingsActivity
import de.landavik.app.adapter.badges.BadgeHighlightSection
import de.landavik.app.addressbook.rework.LegacyAddressBookActivity
import de.landavik.app.analytics.Braze
import de.landavik.app.analytics.VariableManager
import de.landavik.app.currency.CurrencyUtils
import de.landavik.app.data.ImageController
import de.landavik.app.databinding.ActUserBinding
import de.landavik.app.dialogs.AccountBottomSheet
import de.landavik.app.dialogs.BadgeBottomSheet
import de.landavik.app.dialogs.BaseDialogFragment
import de.landavik.app.dialogs.ImagePickDialogFragment
import de.landavik.app.dialogs.OneEditDialogFragment
import de.landavik.app.dialogs.PhotoBookBottomSheet
import de.landavik.app.dialogs.SupportRequestDialogFragment
import de.landavik.app.dialogs.TextDialogFragment
import de.landavik.app.dialogs.VerticalButtonDialog
import de.landavik.app.features.addressbook.AddressBookActivity
import de.landavik.app.features.addressbook.requestaddress.RequestAddressActivity
import de.landavik.app.features.creditrecharge.CreditRechargeFragmentActivity
import de.landavik.app.features.order.archive.activity.OrderActivity
import de.landavik.app.features.order.draft.DraftActivity
import de.landavik.app.features.photopicker.contracts.PhotoPickerContract
import de.landavik.app.features.photopicker.contracts.PickCameraContract
import de.landavik.app.features.photopicker.contracts.PickGooglePhotosContract
import de.landavik.app.model.AuthFactory
import de.landavik.app.resources.Constants
import de.landavik.app.utils.FileUtils
import de.landavik.app.utils.VibrateUtils
import de.landavik.app.viewmodels.BadgeViewModel
import de.landavik.app.viewmodels.UserAccountViewModelKt
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class UserActivity : AppCompatActivity() {

    private lateinit var binding: ActUserBinding

    /**
     * Shared with the badge recycler; each badgeHighlights emission clears it and adds one new
     * section.
     */
    private val sectionedRecyclerViewAdapter = SectionedRecyclerViewAdapter()

    /**
     * Koin view models resolved lazily on first access and tied to this activity's lifecycle.
     */
    private val userAccountViewModel by viewModel<UserAccountViewModelKt>()

    private val badgeViewModel by viewModel<BadgeViewModel>()

    /**
     * Result launchers are created as property initializers, which AndroidX requires because
     * registration must happen before the activity is created. A null result from the gallery
     * picker is ignored with no toast.
     */
    internal val photoPickerContract =
        registerForActivityResult(PhotoPickerContract()) { result: List<Uri>? ->
            result?.let { resultPhotoPickerGallery(it) }
        }

    /**
     * The camera contract returns only a success flag, so resultPhotoPickerCamera has to look up
     * the new photo's Uri itself.
     */
    internal val pickCameraContract =
        registerForActivityResult(PickCameraContract()) { result: Boolean ->
            resultPhotoPickerCamera(result)
        }

    internal val pickGooglePhotosContract =
        registerForActivityResult(PickGooglePhotosContract()) { result: Uri? ->
            result?.let {
                resultPhotoPickerGoogle(it)
            }
        }

    /**
     * The property and the cropImage(Uri, Uri) function share a name; Kotlin resolves
     * cropImage.launch to this launcher and the two-argument call to the function.
     */
    private val cropImage =
        registerForActivityResult(CropImageContract()) { result ->
            cropImageResult(result)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActUserBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // set up toolbar
        setupToolbar()

        Braze.openedUserAccountEvent()
        // A missing extra or a null intent passes null as the deeplinked badge id.
        badgeViewModel.setDeeplinkedBadgeId(intent?.getStringExtra(UserAccountActivity.BADGE_DEEPLINK_ID))
        // Comparing with true treats a null intent the same as a missing or false extra.
        if (intent?.getBooleanExtra(UserAccountActivity.SHOW_BADGE_OVERVIEW, false) == true) {
            badgeViewModel.setShowBadgeOverviewAfterLoad()
        }

        // The deeplink values are set before the badge observers are registered, and
        // toggleLoginViews runs last so visibility is correct before any LiveData value arrives.
        setupBadgeRecycler()
        registerListeners()
        registerObserver()
        registerBadgeObserver()
        toggleLoginViews()

    }

    private fun registerListeners() {

        // open other apps button
        binding.btnOurOtherApps.setOnClickListener {
            PhotoBookBottomSheet().show(supportFragmentManager, "photoBookSheet");
        }

        // open support request dialog
        binding.btnSupportFeedback.setOnClickListener {
            Braze.openedSupportEvent()
            // Cancelable is off, so the dialog closes only through its own controls.
            SupportRequestDialogFragment(null)
                .withTag("supportRequestDialog")
                .withTitle(getString(R.string.label_how_can_we_help))
                .withCancelable(false)
                .show(supportFragmentManager)
        }

        // open feedback dialog
        binding.btnRateApp.setOnClickListener {
            openFeedbackDialog()
        }

        // login
        binding.btnLogin.setOnClickListener {
            // The callback runs onResume(false) on the account view model so the screen reloads
            // account state after the sheet finishes.
            val sheet = AccountBottomSheet {
                userAccountViewModel.onResume(false)
            }
            sheet.showIfLoggedOut(supportFragmentManager)
        }

        // redeem a code
        binding.btnRedeemCode.setOnClickListener {
            // Account state is refreshed before the redeem dialog opens.
            val sheet = AccountBottomSheet {
                userAccountViewModel.onResume(false)
                redeemCode()
            }
            sheet.showIfLoggedOut(supportFragmentManager)
        }

        // faq
        binding.btnFaq.setOnClickListener {
            val intent = Intent(this, FaqActivity::class.java)
            startActivity(intent)
        }

        // imprint
        binding.btnTermsConditions.setOnClickListener {
            val intent = Intent(this, ImprintAndCoActivity::class.java)
            startActivity(intent)
        }

        // settings
        binding.icSettings.setOnClickListener {
            val intent = Intent(this, SettingsActivity::class.java)
            startActivity(intent)
        }

        // buy credits
        binding.btnBuyCredits.setOnClickListener {
            val intent = Intent(this, CreditRechargeFragmentActivity::class.java)
            startActivity(intent)
        }

        // orders
        binding.btnDrafts.setOnClickListener {
            val intent = Intent(this, DraftActivity::class.java)
            startActivity(intent)
        }
        // The drafts button is visible only when the orders screen class is OrderActivity;
        // btnMyOrders below uses this visibility to choose its path.
        binding.btnDrafts.isVisible = VariableManager.getOrdersVersionClass() == OrderActivity::class.java

        binding.btnMyOrders.setOnClickListener {
            // With drafts hidden, the orders screen opens only from the account sheet callback;
            // with drafts shown, it opens directly.
            if (!binding.btnDrafts.isVisible) {
                val sheet = AccountBottomSheet {
                    userAccountViewModel.onResume(false)
                    val intent = Intent(this, VariableManager.getOrdersVersionClass())
                    startActivity(intent)
                }
                sheet.showIfLoggedOut(supportFragmentManager)
            } else {
                val intent = Intent(this, VariableManager.getOrdersVersionClass())
                startActivity(intent)
            }
        }

        // addressbook
        binding.btnAddressbook.setOnClickListener {
            // A test flag chooses which address book activity opens.
            val addressBookActivity =
                if (VariableManager.addressBookTestEnabled()) AddressBookActivity::class.java else LegacyAddressBookActivity::class.java
            val intent = Intent(this, addressBookActivity)
            startActivity(intent)
        }

        // free credits
        binding.btnFreeCredit.setOnClickListener {
            val intent = Intent(this, InviteFriendsFragmentActivity::class.java)
            startActivity(intent)
        }

        // badge collection
        binding.txtSeeAll.setOnClickListener {
            BadgeBottomSheet().show(supportFragmentManager, "badgeSheet")
        }

        // avatar image
        binding.imgProfile.setOnClickListener {
            // Each picker option launches one of the three result launchers; the chosen imageStyle
            // is not used.
            ImagePickDialogFragment()
                .withTag("picImage")
                .withTitle(getString(R.string.label_choosepic))
                .withRightButton(getString(R.string.title_cancel), null)
                .withListener(object : ImagePickDialogFragment.OnClickListener<ImagePickDialogFragment> {
                    override fun onCamera(dialog: ImagePickDialogFragment, imageStyle: Constants.ImageStyle) {
                        pickCameraContract.launch(PickCameraContract.Options())
                    }

                    override fun onGallery(dialog: ImagePickDialogFragment, imageStyle: Constants.ImageStyle) {
                        val options = PhotoPickerContract.Options(1, 1)
                        photoPickerContract.launch(options)
                    }

                    override fun onGooglePhotos(
                        dialog: ImagePickDialogFragment,
                        imageStyle: Constants.ImageStyle
                    ) {
                        pickGooglePhotosContract.launch(PickGooglePhotosContract.Options())
                    }

                    override fun onDelete(dialog: ImagePickDialogFragment, imageStyle: Constants.ImageStyle) {
                    }

                    override fun onEdit(dialog: ImagePickDialogFragment, imageStyle: Constants.ImageStyle) {
                    }
                })
                .show(supportFragmentManager)
        }
    }

    private fun registerObserver() {
        userAccountViewModel.userRealName.observe(this) {
            binding.txtName.text = it
        }
        userAccountViewModel.userBalance.observe(this) {
            binding.txtBalance.text = CurrencyUtils.formatPrice(it)
        }
        userAccountViewModel.userEmail.observe(this) {
            binding.txtEmail.text = it
        }
        // A null or Uri.EMPTY url shows the vector user icon. Any other value loads through Glide,
        // circle-cropped with a crossfade.
        userAccountViewModel.userProfileImageUrl.observe(this) { uri ->
            if (uri == null || uri == Uri.EMPTY) {
                binding.imgProfile.setImageDrawable(VectorDrawableCompat.create(resources, R.drawable.ic_material_user, null))
            } else {
                Glide.with(this)
                    .load(uri)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .circleCrop()
                    .into(binding.imgProfile)
            }
        }
        // toggleLoginViews must run before the visibility check, because it is what sets
        // badgeGroup visibility. Badge categories are therefore queried only when the group is
        // shown after the new login state.
        userAccountViewModel.loginModel.observe(this) {
            Timber.d("LoginModel Observer: " + it.loginType?.name)
            toggleLoginViews()
            if (binding.badgeGroup.isVisible) {
                badgeViewModel.queryBadgeCategories()
            }
        }
        // The pair holds title and message string resource ids, which are resolved here before the
        // shared error dialog is shown.
        userAccountViewModel.loginErrorResource.observe(this) {
            showError(getString(it.first), getString(it.second))
        }
        userAccountViewModel.loginErrorString.observe(this) {
            showError(it.first, it.second)
        }
        // Hint dialogs reuse showError, so they also trigger the error vibration.
        userAccountViewModel.generalHintDialog.observe(this) {
            showError(it.first, it.second)
        }
    }

    private fun registerBadgeObserver() {
        badgeViewModel.badgeCategories.observe(this) {
            // badge categories are not used here
        }

        // Each emission rebuilds the list from scratch. The badge-click lambda stores the
        // selection and opens BadgeBottomSheet(true), and the trailing lambda opens the plain
        // sheet. notifyDataSetChanged is needed because every section was replaced.
        badgeViewModel.badgeHighlights.observe(this) { highlightedBadges ->
            sectionedRecyclerViewAdapter.removeAllSections()
            sectionedRecyclerViewAdapter.addSection(
                BadgeHighlightSection(highlightedBadges, { selectedBadge ->
                    badgeViewModel.setSelectedBadge(selectedBadge)
                    BadgeBottomSheet(true).show(supportFragmentManager, "badgeSheet")
                }) {
                    BadgeBottomSheet().show(supportFragmentManager, "badgeSheet")
                })
            sectionedRecyclerViewAdapter.notifyDataSetChanged()
        }

        // Removing all observers for this owner on the first value makes the deeplinked badge open
        // at most once per activity instance.
        badgeViewModel.deeplinkedBadge.observe(this) { deeplinkedBadge ->
            badgeViewModel.deeplinkedBadge.removeObservers(this)
            badgeViewModel.setSelectedBadge(deeplinkedBadge)
            BadgeBottomSheet(true).show(supportFragmentManager, "badgeSheet")
        }

        // Also one-shot. The overview sheet opens only when the first delivered value is true, and
        // a false value still removes the observer.
        badgeViewModel.deeplinkedShowBadgeOverview.observe(this) { showOverview ->
            badgeViewModel.deeplinkedShowBadgeOverview.removeObservers(this)
            if (showOverview) {
                BadgeBottomSheet().show(supportFragmentManager, "badgeSheet")
            }
        }

        // ShowProductSelection closes this screen instead of starting a new activity.
        badgeViewModel.navigationEvent.observe(this) { event ->
            when (event) {
                is BadgeViewModel.BadgeNavigationEvent.ShareAddressLinks -> {
                    val intent = Intent(this, RequestAddressActivity::class.java)
                    startActivity(intent)
                }

                is BadgeViewModel.BadgeNavigationEvent.ShowInviteFriends -> {
                    val intent = Intent(this, InviteFriendsFragmentActivity::class.java)
                    startActivity(intent)
                }

                is BadgeViewModel.BadgeNavigationEvent.ShowProductSelection -> {
                    finish()
                }

                // The detail and close events are for the badge sheet.
                else -> Unit
            }
        }

        // An empty asset string hides the level image, but Glide is still asked to load it.
        badgeViewModel.badgeUserLevelAsset.observe(this) {
            binding.imgBadgeLevel.isVisible = it.isNotEmpty()
            Glide.with(this)
                .load(it)
                .transition(DrawableTransitionOptions.withCrossFade())
                .fitCenter()
                .into(binding.imgBadgeLevel)
        }

        // Forwards each statistics value to Braze unchanged.
        badgeViewModel.badgeStatistics.observe(this){
            Braze.trackBadgeStatistics(it.countries,it.cities,it.contacts,it.cards,it.friends, it.cardsPeriod)
        }

        badgeViewModel.allBadgesNameUnlockStatus.observe(this){
            Braze.trackBadgeUnlockStatus(it)
        }
    }

    private fun setupBadgeRecycler() {
        // Horizontal, not reversed, so highlights scroll sideways.
        binding.recyclerviewBadges.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.recyclerviewBadges.adapter = sectionedRecyclerViewAdapter
    }

    private fun setupToolbar() {
        // Nullable binding fields mean the view is missing from some layout variants, so these
        // setups are skipped there.
        binding.toolbar?.let {
            it.setNavigationIcon(R.drawable.ic_arrow_backward)
            it.setNavigationOnClickListener {
                finish()
            }
        }

        binding.toolbarTitle?.let {
            it.gravity = Gravity.CENTER
        }
    }

    // User login functions
    // ----------------------------------------------------

    private fun toggleLoginViews() {
        // A floating user gets the same visibility as a logged-in user.
        val isLoggedIn = AuthFactory.instance.userLoggedIn()
        val loggedInOrFloating = isLoggedIn || AuthFactory.instance.userFloating()

        // show or hide login elements
        binding.circleLoggedOut?.isVisible = !loggedInOrFloating
        binding.imgProfile.isEnabled = loggedInOrFloating
        binding.btnLogin?.isVisible = !loggedInOrFloating
        binding.groupEmailBalance?.isVisible = loggedInOrFloating
        // Badges need both a logged-in or floating user and the badges feature flag.
        binding.badgeGroup?.isVisible = loggedInOrFloating && VariableManager.badgesFeatureEnabled.value()

        // guest name placeholder for logged out users
        if (!loggedInOrFloating) {
            // For other users the name comes from the userRealName observer, so the name is only
            // overwritten here when the user is logged out.
            binding.txtName.text = getString(R.string.guest_user)
        }
    }

    private fun openFeedbackDialog() {
        val listener = object : BaseDialogFragment.OnClickListener<VerticalButtonDialog> {

            override fun onLeftButton(dialog: VerticalButtonDialog, mTag: String) {
                val tos = this@UserActivity.getString(R.string.support_email_adress)
                val subject = this@UserActivity.getString(R.string.support_email_subject)
                val body = this@UserActivity.getString(R.string.support_email_body)
                // Builds a mailto Uri from the recipient, subject and body resources and opens a
                // chooser so the user can pick a mail app.
                val intent = Intent(Intent.ACTION_SENDTO).apply {

                    type = "plain/text"
                    data = Uri.parse("mailto:" + tos + "?subject=" + subject + "&body=" + body)
                }

                this@UserActivity.startActivity(
                    Intent.createChooser(
                        intent,
                        this@UserActivity.getString(R.string.choose_email_client)
                    )
                )
            }

            override fun onRightButton(dialog: VerticalButtonDialog, mTag: String) {
                Braze.clickedRateAppButton()
                val intent = Intent(Intent.ACTION_VIEW)
                // Opens the store page through whatever app handles ACTION_VIEW for this Uri.
                intent.data = Uri.parse(Constants.getPlayStoreUrlForIntent())
                startActivity(intent)
            }
        }

        VerticalButtonDialog()
            .withTag("feedback")
            .withTitle(getString(R.string.label_product_love))
            .withText(getString(R.string.diag_message_feedback))
            .withLeftButton(getString(R.string.feedback_and_idea), listener)
            .withRightButton(getString(R.string.diag_button_feddback_in_appstore), listener)
            .show(supportFragmentManager)
        // Logged after the dialog is shown, whichever button is pressed later.
        Braze.openedRateAppNavEvent()
    }

    internal fun redeemCode() {
        val listener = object : BaseDialogFragment.OnClickListener<OneEditDialogFragment> {
            override fun onLeftButton(dialog: OneEditDialogFragment, mTag: String) {
                dialog.dismissAllowingStateLoss()
            }

            // A null or blank code does nothing, and because dismiss-on-click is off the dialog
            // stays open for another try.
            override fun onRightButton(dialog: OneEditDialogFragment, mTag: String) {
                val code = dialog.getFirstText()
                if (code != null && !code.isBlank()) {
                    userAccountViewModel.redeemCode(code)
                    dialog.dismissAllowingStateLoss()
                }
            }
        }
        // withDismissOnClick(false) leaves closing to the listener: cancel always dismisses, and
        // OK dismisses only after a code is sent.
        OneEditDialogFragment().withTag("redeemFriend").withTitle(getString(R.string.label_enter_code))
            .withText(getString(R.string.label_friends_code_credit_code)).withDismissOnClick(false)
            .withLeftButton(getString(R.string.diag_button_cancel), listener)
            .withRightButton(getString(R.string.diag_button_ok), listener).show(supportFragmentManager)
    }

    // Avatar image functions
    // ----------------------------------------------------

    private fun resultPhotoPickerGallery(imageUriList: List<Uri>) {
        // Only the first Uri is used. An empty list or a Uri.EMPTY entry shows the broken-image
        // toast instead of cropping.
        if (imageUriList.isNotEmpty()) {
            val imageUri = imageUriList[0]
            val profileImageOutputUri: Uri = FileUtils.getOutputAvatarFile()

            if (imageUri == Uri.EMPTY) {
                toast()
            } else {
                cropImage(imageUri, profileImageOutputUri)
            }
        } else {
            toast()
        }
    }

    private fun resultPhotoPickerCamera(result: Boolean) {
        if (result) {
            // The pictures are rescanned first so getLatestCameraUri can see the photo just taken.
            // A false result does nothing and shows no toast.
            ImageController.getInstance().rescanPictures(this)
            val photoUri = ImageController.getInstance().getLatestCameraUri()
            val profileImageOutputUri = FileUtils.getOutputAvatarFile()

            if (photoUri == null || photoUri == Uri.EMPTY) {
                toast()
            } else {
                cropImage(photoUri, profileImageOutputUri)
            }
        }
    }

    private fun resultPhotoPickerGoogle(imageUri: Uri) {
        // The output avatar Uri is fetched before the EMPTY check, so it is obtained even when the
        // toast path is taken.
        val profileImageOutputUri: Uri = FileUtils.getOutputAvatarFile()

        if (imageUri == Uri.EMPTY) {
            toast()
        } else {
            cropImage(imageUri, profileImageOutputUri)
        }
    }

    /**
     * Crops to a 1:1 rectangle, asks for a 640 by 640 result and writes a JPEG at quality 95 to
     * the given output Uri. The crop screen gets its title, done label and checkmark icon from
     * resources.
     */
    private fun cropImage(imageUri: Uri, profileImageOutputUri: Uri) {
        cropImage.launch(
            options(imageUri) {
                guidelines = CropImageView.Guidelines.ON
                cropShape = CropImageView.CropShape.RECTANGLE
                setAspectRatio(1, 1)
                outputCompressFormat = Bitmap.CompressFormat.JPEG
                outputCompressQuality = 95
                setRequestedSize(640, 640)
                outputUri = profileImageOutputUri
                activityTitle = getString(R.string.pesdk_text_button_edit)
                cropMenuCropButtonTitle = getString(R.string.done_button)
                cropMenuCropButtonIcon = R.drawable.checkmark
            }
        )
    }

    private fun toast() {
        Toast.makeText(this, resources.getString(R.string.diag_message_image_broken), Toast.LENGTH_LONG).show()
    }

    /**
     * A success with a null uriContent changes nothing. Any failure shows the avatar size error,
     * whatever the cause.
     */
    private fun cropImageResult(result: CropImageView.CropResult) {
        if (result.isSuccessful) {
            val resultUri = result.uriContent
            resultUri?.let { userAccountViewModel.replaceAvatarImage(it) }
        } else {
            TextDialogFragment().withTag("errAvatarSize").withTitle(getString(R.string.diag_title_oops))
                .withText(getString(R.string.error_avatar_size))
                .withRightButton(getString(R.string.diag_button_ok), null).show(supportFragmentManager)
        }
    }

    /**
     * Null title or message become empty strings, and the device vibrates after the dialog is
     * queued.
     */
    private fun showError(errorTitle: String?, errorMessage: String?) {
        TextDialogFragment().withTag("accountHint").withTitle(errorTitle ?: "")
            .withText(errorMessage ?: "")
            .withRightButton(getString(R.string.diag_button_ok), null)
            .show(supportFragmentManager)

        VibrateUtils.vibrateError();
    }

    override fun onResume() {
        super.onResume()
        // The no-argument onResume refreshes account state each time the screen returns to the
        // foreground, unlike the onResume(false) calls in the sheet callbacks.
        userAccountViewModel.onResume()
    }

}
