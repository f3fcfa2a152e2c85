/*
 * Drives an account screen: views are bound with ButterKnife, and name, email, balance, avatar and
 * error dialogs come from a fragment-scoped view model. When the badge feature flag is on, badge
 * highlights, deeplinks, statistics and navigation events come from a view model shared with the
 * activity. Button taps open other activities or dialogs. Avatar changes run as a chain: the image
 * pick dialog calls onGallery, onCamera or onGooglePhotos, each launcher's result handler checks
 * the picked Uri and an avatar output Uri, and cropImage launches a square crop whose result goes
 * to the view model.
 */
package de.landavik.app.activities.login;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.ChangeBounds;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.canhub.cropper.CropImageContract;
import com.canhub.cropper.CropImageContractOptions;
import com.canhub.cropper.CropImageOptions;
import com.canhub.cropper.CropImageView;

import de.landavik.app.CardApplication;
import de.landavik.app.R;
import de.landavik.app.activities.ImprintAndCoActivity;
import de.landavik.app.activities.InviteFriendsFragmentActivity;
import de.landavik.app.activities.SettingsActivity;
import de.landavik.app.adapter.badges.BadgeHighlightSection;
import de.landavik.app.analytics.Analytics;
import de.landavik.app.analytics.Braze;
import de.landavik.app.analytics.VariableManager;
import de.landavik.app.arch.domain.model.badges.BadgeCategory;
import de.landavik.app.arch.domain.model.badges.BadgeStatistics;
import de.landavik.app.currency.CurrencyUtils;
import de.landavik.app.data.ImageController;
import de.landavik.app.dialogs.BadgeBottomSheet;
import de.landavik.app.dialogs.BaseDialogFragment;
import de.landavik.app.dialogs.ImagePickDialogFragment;
import de.landavik.app.dialogs.OneEditDialogFragment;
import de.landavik.app.dialogs.TextDialogFragment;
import de.landavik.app.features.addressbook.requestaddress.RequestAddressActivity;
import de.landavik.app.features.creditrecharge.CreditRechargeFragmentActivity;
import de.landavik.app.features.photopicker.contracts.PhotoPickerContract;
import de.landavik.app.features.photopicker.contracts.PickCameraContract;
import de.landavik.app.features.photopicker.contracts.PickGooglePhotosContract;
import de.landavik.app.fragments.IBaseFragment;
import de.landavik.app.resources.Constants;
import de.landavik.app.resources.CustomFonts;
import de.landavik.app.utils.FileUtils;
import de.landavik.app.utils.Utils;
import de.landavik.app.utils.VibrateUtils;
import de.landavik.app.viewmodels.BadgeViewModel;
import de.landavik.app.viewmodels.UserAccountViewModelKt;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.util.List;

import kotlin.Unit;

import org.koin.android.compat.SharedViewModelCompat;
import org.koin.android.compat.ViewModelCompat;

/**
 * Implements the image pick dialog's listener, so the dialog opened from the profile picture
 * reports the chosen source back through onGallery, onCamera, onGooglePhotos, onEdit and onDelete.
 */
public class UserAccountFragment extends Fragment implements IBaseFragment, ImagePickDialogFragment.OnClickListener<ImagePickDialogFragment> {
    /**
     * The annotated view fields are filled by ButterKnife.bind in onCreateView and released by
     * unbinder in onDestroyView, so they may only be touched while the view exists.
     */
    @BindView(R.id.tbAccount)
    Toolbar tbAccount;
    @BindView(R.id.btn_my_orders)
    ConstraintLayout mArchive;
    @BindView(R.id.btn_buy_credits)
    ConstraintLayout mChargeDeposite;
    @BindView(R.id.btn_free_credit)
    ConstraintLayout mInviteFriends;
    @BindView(R.id.btn_support_feedback)
    ConstraintLayout mSupportFeedback;
    @BindView(R.id.btn_terms_conditions)
    ConstraintLayout mTermsConditions;
    @BindView(R.id.btn_redeem_code)
    ConstraintLayout mRedeemCredit;
    @BindView(R.id.txt_sent_amount)
    TextView sentAmount;
    @BindView(R.id.txt_balance)
    TextView userDeposit;
    @BindView(R.id.constraintLayout)
    ConstraintLayout constraintLayout;
    @BindView(R.id.layout_extend_action)
    LinearLayout extendLayout;
    @BindView(R.id.txt_show)
    TextView txt_show;
    @BindView(R.id.txt_name)
    TextView nameText;
    @BindView(R.id.txt_email)
    TextView mpcid_text;
    @BindView(R.id.img_profile)
    ImageView profilePicture;
    @BindView(R.id.txt_country_amount)
    TextView countryAmount;
    @BindView(R.id.txt_city_amount)
    TextView cityAmount;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerviewSent;
    @BindView(R.id.recyclerview_badges)
    RecyclerView badgeRecycler;
    @BindView(R.id.txt_country)
    TextView countryTxt;
    @BindView(R.id.txt_city)
    TextView cityTxt;
    @BindView(R.id.img_badge_level)
    ImageView badgeLevelImageView;
    @BindView(R.id.badge_group)
    Group badgeViewGroup;
    /**
     * Holds the ButterKnife binding so onDestroyView can release the view references.
     */
    private Unbinder unbinder;
    private UserAccountViewModelKt userAccountViewModel;
    private BadgeViewModel badgeViewModel;

    /**
     * Created once per fragment instance and set on badgeRecycler each time the view is built; its
     * sections are replaced on every badge highlight emission.
     */
    private SectionedRecyclerViewAdapter sectionedRecyclerViewAdapter = new SectionedRecyclerViewAdapter();

    /**
     * Both sets are rebuilt in onViewCreated: defaultSet copies the inflated layout and
     * extendedSet comes from the keyframe layout.
     */
    private ConstraintSet extendedSet;
    private ConstraintSet defaultSet;
    /**
     * Starts false because defaultSet is a copy of the layout as inflated, so the first tap on the
     * extend area must apply extendedSet.
     */
    private boolean extendedShown = false;

    /**
     * The launchers are registered in field initializers because AndroidX requires
     * registerForActivityResult to be called before the fragment is created; each one routes its
     * result to one handler method below.
     */
    private ActivityResultLauncher<PhotoPickerContract.Options> photoPickerContractGallery = registerForActivityResult(new PhotoPickerContract(), this::getPictureFromGallery);

    private ActivityResultLauncher<PickCameraContract.Options> photoPickerContractCamera = registerForActivityResult(new PickCameraContract(), this::getPictureFromCamera);

    private ActivityResultLauncher<PickGooglePhotosContract.Options> photoPickerContractGoogle = registerForActivityResult(new PickGooglePhotosContract(), this::getPictureFromGoogle);

    /**
     * Results of the crop screen arrive in cropImageResult, which hands a successful output to the
     * view model.
     */
    private ActivityResultLauncher<CropImageContractOptions> cropImage = registerForActivityResult(new CropImageContract(), this::cropImageResult);

    public static UserAccountFragment newInstance() {
        return new UserAccountFragment();
    }

    /* For the settings icon */

    public void onAccountSettingsClick() {
        // Reached from the toolbar menu listener in configureToolbar rather than from a
        // ButterKnife click binding.
        startActivity(new Intent(getActivity(), SettingsActivity.class));
    }

    @OnClick(R.id.btn_buy_credits)
    public void onChargeDepositeClick() {
        // Gives short haptic feedback on the tapped row before opening the recharge screen.
        VibrateUtils.vibrateShortFeedback(mChargeDeposite);
        startActivity(new Intent(getActivity(), CreditRechargeFragmentActivity.class));
    }

    @OnClick(R.id.btn_redeem_code)
    public void onRedeemCreditClick() {
        redeemCode();
    }

    @OnClick(R.id.btn_free_credit)
    public void onInviteFriendClick() {
        startActivity(new Intent(getActivity(), InviteFriendsFragmentActivity.class));
    }

    @OnClick(R.id.btn_my_orders)
    public void onArchiveClick() {
        // The target activity class is chosen at runtime by VariableManager, so this row can open
        // different order screens.
        startActivity(new Intent(getActivity(), VariableManager.getOrdersVersionClass()));
    }

    @OnClick(R.id.txt_see_all_badges)
    public void onSeeAllBadges() {
        BadgeBottomSheet badgeBottomSheet = new BadgeBottomSheet();
        // Every badge sheet in this fragment uses the tag "badgeSheet"; this no-argument sheet is
        // the general overview.
        badgeBottomSheet.show(getChildFragmentManager(), "badgeSheet");
    }

    @OnClick(R.id.btn_support_feedback)
    public void onSupportFeedbackClick() {
        // Utils needs a live activity to build the support email intent, so taps while detached
        // are ignored.
        if (getActivity() != null) {
            startActivity(Utils.getSupportEmailIntent(getActivity()));
        }
    }

    @OnClick(R.id.btn_terms_conditions)
    public void onTermsConditionsClick() {
        startActivity(new Intent(getActivity(), ImprintAndCoActivity.class));
    }

    @OnClick(R.id.img_profile)
    public void onProfilePictureClick() {
        // The dialog has only a cancel button of its own; choosing a picture source calls back
        // into this fragment as its listener.
        new ImagePickDialogFragment()
                .withTag("picImage")
                .withTitle(getString(R.string.label_choosepic))
                .withRightButton(getString(R.string.title_cancel), null)
                .withListener(this)
                .show(getChildFragmentManager());
    }

    @OnClick(R.id.layout_extend_action)
    public void onExtendLayoutClick() {
        // On the first tap extendedShown is false, so extendedSet is applied and the label becomes
        // "see less"; the second tap applies defaultSet and restores "see more".
        if (!extendedShown) {
            constraitAnimation(extendedSet);
            txt_show.setText(getString(R.string.label_see_less));
        } else {
            constraitAnimation(defaultSet);
            txt_show.setText(getString(R.string.label_see_more));
        }
        // The flag flips only after the set is applied, so it always names the set now on screen.
        extendedShown = !extendedShown;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.act_account, container, false);
        // Binding must happen here, before onViewCreated reads any annotated field.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Koin scopes this view model to the fragment, while the badge view model below is shared
        // with the host activity so badge sheets can see the same selection.
        userAccountViewModel = ViewModelCompat.getViewModel(this, UserAccountViewModelKt.class);
        badgeViewModel = SharedViewModelCompat.INSTANCE.getSharedViewModel(this, BadgeViewModel.class);

        Analytics.logScreenView(getClass().getSimpleName());
        Braze.openedUserAccountEvent();

        defaultSet = new ConstraintSet();
        // The default set is copied before any ConstraintSet is applied, so it records the layout
        // exactly as inflated.
        defaultSet.clone(constraintLayout);

        extendedSet = new ConstraintSet();
        // The extended positions are read from a separate keyframe layout rather than from the
        // view tree.
        extendedSet.clone(getContext(), R.layout.keyframe_account_extended);

        configureToolbar();
        setupBadgeRecycler();

        // Account observers are registered whether or not badges are enabled.
        registerObservers();

        // With the flag off, no badge observers are registered and the badge adapter stays empty.
        if (VariableManager.badgesFeatureEnabled.value()) {
            registerBadgeObservers();
        } else {
            badgeViewGroup.setVisibility(View.GONE);
            // INVISIBLE hides the level image but keeps its space in the layout, unlike the GONE
            // badge group.
            badgeLevelImageView.setVisibility(View.INVISIBLE);
        }

    }


    private void configureToolbar() {
        // The navigation icon forwards to the activity's back handling.
        tbAccount.setNavigationOnClickListener(view -> getActivity().onBackPressed());
        tbAccount.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.menuItemSettings) {
                    onAccountSettingsClick();
                }
                // Every menu click is reported as handled, but only the settings item acts.
                return true;
            }
        });
        tbAccount.setTitle(getString(getFragmentTitleResId()));
    }

    private void setupBadgeRecycler() {
        // Badges scroll horizontally in one row.
        badgeRecycler.setLayoutManager(new LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false));
        badgeRecycler.setAdapter(sectionedRecyclerViewAdapter);
    }

    private void registerBadgeObservers() {
        // The query is started before the observers attach; LiveData delivers its latest value to
        // each new observer, so results that arrive first are not lost.
        badgeViewModel.queryBadgeCategories();

        badgeViewModel.getBadgeCategories().observe(getViewLifecycleOwner(), new Observer<List<BadgeCategory>>() {
            @Override
            public void onChanged(List<BadgeCategory> badgeCategories) {

            }
        });

        badgeViewModel.getBadgeHighlights().observe(getViewLifecycleOwner(), list -> {
            // Each emission clears the adapter and adds one new section, so the row always shows
            // only the latest list.
            sectionedRecyclerViewAdapter.removeAllSections();
            sectionedRecyclerViewAdapter.addSection(
                    new BadgeHighlightSection(
                            list,
                            badge -> {
                                badgeViewModel.setSelectedBadge(badge);
                                BadgeBottomSheet badgeBottomSheet = new BadgeBottomSheet(true);
                                badgeBottomSheet.show(getChildFragmentManager(), "badgeSheet");

                                return Unit.INSTANCE;
                            },
                            () -> {
                                BadgeBottomSheet badgeBottomSheet = new BadgeBottomSheet();
                                badgeBottomSheet.show(getChildFragmentManager(), "badgeSheet");
                                return Unit.INSTANCE;
                            }
                    ));
            // The whole data set is refreshed because the section was replaced rather than edited.
            sectionedRecyclerViewAdapter.notifyDataSetChanged();
        });

        badgeViewModel.getDeeplinkedBadge().observe(getViewLifecycleOwner(), badge -> {
            // The observer removes itself on its first value, so a deeplinked badge opens its
            // sheet once per view rather than on every later emission.
            badgeViewModel.getDeeplinkedBadge().removeObservers(getViewLifecycleOwner());
            badgeViewModel.setSelectedBadge(badge);
            BadgeBottomSheet badgeBottomSheet = new BadgeBottomSheet(true);
            badgeBottomSheet.show(getChildFragmentManager(), "badgeSheet");
        });

        badgeViewModel.getDeeplinkedShowBadgeOverview().observe(getViewLifecycleOwner(), open -> {
            badgeViewModel.getDeeplinkedShowBadgeOverview().removeObservers(getViewLifecycleOwner());
            // Same one-shot pattern as the badge deeplink; a false value is consumed without
            // opening anything.
            if (open) {
                BadgeBottomSheet badgeBottomSheet = new BadgeBottomSheet();
                badgeBottomSheet.show(getChildFragmentManager(), "badgeSheet");
            }
        });

        /** Badge Statistics */
        badgeViewModel.getBadgeStatistics().observe(getViewLifecycleOwner(), new Observer<BadgeStatistics>() {
            @Override
            public void onChanged(BadgeStatistics badgeStatistics) {
                // Forwards six counts from the statistics to analytics tracking; nothing on screen
                // changes.
                Braze.trackBadgeStatistics(badgeStatistics.getCountries(),
                        badgeStatistics.getCities(),
                        badgeStatistics.getContacts(),
                        badgeStatistics.getCards(),
                        badgeStatistics.getFriends(),
                        badgeStatistics.getCardsPeriod()
                );
            }


        });

        badgeViewModel.getAllBadgesNameUnlockStatus().observe(getViewLifecycleOwner(), map -> {
            // The map of badge names to unlock status is passed on to analytics as received.
            Braze.trackBadgeUnlockStatus(map);
        });

        badgeViewModel.getNavigationEvent().observe(getViewLifecycleOwner(), event -> {
            // Only three event types are handled; any other event is ignored.
            if (event instanceof BadgeViewModel.BadgeNavigationEvent.ShareAddressLinks) {
                startActivity(new Intent(getActivity(), RequestAddressActivity.class));

            } else if (event instanceof BadgeViewModel.BadgeNavigationEvent.ShowInviteFriends) {
                onInviteFriendClick();

            } else if (event instanceof BadgeViewModel.BadgeNavigationEvent.ShowProductSelection) {
                // Finishes the host activity instead of starting a new screen, returning the user
                // to what lies below it.
                requireActivity().finish();
            }
        });

        badgeViewModel.getBadgeUserLevelAsset().observe(getViewLifecycleOwner(), levelAsset -> {
            // Visibility is only ever turned on here; an empty asset leaves the image at whatever
            // visibility it already had.
            if (!levelAsset.isEmpty()) {
                badgeLevelImageView.setVisibility(View.VISIBLE);
            }

            // Glide loads the asset even when it is empty, with a cross-fade and fit-centre
            // scaling.
            Glide.with(this)
                    .load(levelAsset)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .fitCenter()
                    .into(badgeLevelImageView);
        });

    }

    private void registerObservers() {


        // Observers use the view lifecycle owner so they stop when the view is destroyed and never
        // write to views after unbind.
        userAccountViewModel.getUserRealName().observe(getViewLifecycleOwner(), realName -> {
            nameText.setText(realName);
        });

        userAccountViewModel.getUserBalance().observe(getViewLifecycleOwner(), currencyString -> {
            // The balance arrives as a string and is formatted for display by CurrencyUtils.
            userDeposit.setText(CurrencyUtils.formatPrice(currencyString));
        });

        userAccountViewModel.getUserEmail().observe(getViewLifecycleOwner(), email -> {
            mpcid_text.setText(email);
            // The light typeface is set again on every email emission.
            mpcid_text.setTypeface(CustomFonts.HELVETICA_LIGHT.getTypeface(CardApplication.instance));
        });

        userAccountViewModel.getUserProfileImageUrl().observe(getViewLifecycleOwner(), imageUri -> {
            // Uri.EMPTY means no image; null lets Glide show the fallback
            if (imageUri == Uri.EMPTY) {
                imageUri = null;
            }

            // Circle-cropped into the profile view; a null model shows the default avatar
            // drawable.
            Glide.with(this)
                    .load(imageUri)
                    .fallback(R.drawable.ic_male_big)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .circleCrop()
                    .into(profilePicture);
        });

        userAccountViewModel.getLoginErrorResource().observe(getViewLifecycleOwner(), titleAndMessage -> {
            // This stream carries string resource ids for title and message, resolved here; the
            // next two carry ready strings.
            showError(getString(titleAndMessage.getFirst()), getString(titleAndMessage.getSecond()));
        });

        userAccountViewModel.getLoginErrorString().observe(getViewLifecycleOwner(), titleAndMessage -> {
            showError(titleAndMessage.getFirst(), titleAndMessage.getSecond());
        });

        // General hints reuse the error dialog, so they also trigger the error vibration.
        userAccountViewModel.getGeneralHintDialog().observe(getViewLifecycleOwner(), titleAndMessage -> {
            showError(titleAndMessage.getFirst(), titleAndMessage.getSecond());
        });
    }

    private void showError(final String errorTitle, final String errorMessage) {
        // All account errors and hints share the "accountHint" tag and a single OK button with no
        // listener.
        new TextDialogFragment()
                .withTag("accountHint")
                .withTitle(errorTitle)
                .withText(errorMessage)
                .withRightButton(getString(R.string.diag_button_ok), null)
                .show(getChildFragmentManager());

        // The error vibration follows the dialog show call.
        VibrateUtils.vibrateError();
    }

    public void redeemCode() {
        // One listener serves both buttons; only the right button does anything.
        BaseDialogFragment.OnClickListener<OneEditDialogFragment> listener = new BaseDialogFragment.OnClickListener<OneEditDialogFragment>() {
            @Override
            public void onRightButton(final OneEditDialogFragment diag, final String tag) {
                // The text of the dialog's first field is passed unchanged to the view model,
                // which performs the redemption.
                userAccountViewModel.redeemCode(diag.getFirstText());
            }

            @Override
            public void onLeftButton(final OneEditDialogFragment diag, final String tag) {
                // not interested in this callback
            }
        };

        // Cancel sits on the left and OK on the right, each wired to the shared listener.
        new OneEditDialogFragment()
                .withTag("redeemFriend")
                .withTitle(getString(R.string.label_enter_code))
                .withText(getString(R.string.label_friends_code_credit_code))
                .withLeftButton(getString(R.string.diag_button_cancel), listener)
                .withRightButton(getString(R.string.diag_button_ok), listener)
                .show(getChildFragmentManager());
    }

    private void getPictureFromGallery(final List<Uri> uriList) {
        // A null list ends the flow silently, while an empty list or a null first entry shows the
        // broken-image toast.
        if (uriList != null) {
            if (!uriList.isEmpty()) {
                // Only the first picked Uri is used; with two pictures returned, the second is
                // ignored.
                final Uri result = uriList.get(0);
                Uri picUri = result != null ? result : Uri.EMPTY;

                // The crop output goes to the avatar file Uri; if FileUtils returns Uri.EMPTY,
                // cropping is skipped and the toast is shown.
                Uri cropUri = FileUtils.getOutputAvatarFile();

                if (picUri != Uri.EMPTY && cropUri != Uri.EMPTY) {
                    cropImage(picUri, cropUri);
                } else {
                    toast();
                }
            } else {
                toast();
            }
        }
    }

    private void getPictureFromCamera(boolean pictureTaken) {
        if (pictureTaken) {
            // Pictures are rescanned before reading the latest camera Uri so the new photo can be
            // found.
            ImageController.getInstance().rescanPictures(getActivity());

            // A null result is turned into Uri.EMPTY so one check below covers both cases.
            Uri picUri = ImageController.getInstance().getLatestCameraUri();
            picUri = picUri != null ? picUri : Uri.EMPTY;

            Uri cropUri = FileUtils.getOutputAvatarFile();

            if (picUri != Uri.EMPTY && cropUri != Uri.EMPTY) {
                cropImage(picUri, cropUri);
            } else {
                toast();
            }
        } else {
            // A cancelled or failed capture reports false and shows the toast.
            toast();
        }
    }

    private void getPictureFromGoogle(final Uri imageUri) {
        // A null Uri is ignored without feedback; Uri.EMPTY or an empty output Uri shows the
        // toast.
        if (imageUri != null) {
            Uri cropUri = FileUtils.getOutputAvatarFile();

            if (imageUri != Uri.EMPTY && cropUri != Uri.EMPTY) {
                cropImage(imageUri, cropUri);
            } else {
                toast();
            }
        }
    }

    private void cropImage(final Uri imageUri, final Uri profileImageOutputUri) {

        // Asks the cropper for a rectangular 1:1 crop with guidelines, a 640 by 640 output saved
        // as JPEG at quality 95 to the avatar Uri, and a custom title and confirm button.
        CropImageContractOptions options = new CropImageContractOptions(imageUri, new CropImageOptions())
                .setGuidelines(CropImageView.Guidelines.ON)
                .setCropShape(CropImageView.CropShape.RECTANGLE)
                .setAspectRatio(1, 1)
                .setRequestedSize(640, 640)
                .setOutputCompressFormat(Bitmap.CompressFormat.JPEG)
                .setOutputCompressQuality(95)
                .setOutputUri(profileImageOutputUri)
                .setActivityTitle(getString(R.string.pesdk_text_button_edit))
                .setCropMenuCropButtonTitle(getString(R.string.done_button))
                .setCropMenuCropButtonIcon(R.drawable.checkmark);

        // The result comes back through cropImageResult.
        cropImage.launch(options);
    }


    private void toast() {
        // Shared failure message for every picture source.
        Toast.makeText(getActivity(), getResources().getString(R.string.diag_message_image_broken), Toast.LENGTH_LONG).show();
    }

    public void cropImageResult(CropImageView.CropResult result) {
        // Any unsuccessful result shows the avatar-size error dialog, whatever the reason.
        if (result.isSuccessful()) {
            Uri imageUri = result.getUriContent();

            if (imageUri != null) {
                // A successful crop with a null content Uri changes nothing.
                userAccountViewModel.replaceAvatarImage(imageUri);
            }
        } else {
            new TextDialogFragment()
                    .withTag("errAvatarSize")
                    .withTitle(getString(R.string.diag_title_oops))
                    .withText(getString(R.string.error_avatar_size))
                    .withRightButton(getString(R.string.diag_button_ok), null)
                    .show(getChildFragmentManager());
        }
    }

    private void constraitAnimation(final ConstraintSet anim) {
        // A linear 50 ms bounds change makes the expand and collapse nearly instant but still
        // animated.
        final ChangeBounds changeBounds = new ChangeBounds();
        changeBounds.setInterpolator(new LinearInterpolator());
        changeBounds.setDuration(50);
        // The delayed transition must start before applyTo so the layout change is captured and
        // animated.
        TransitionManager.beginDelayedTransition(constraintLayout, changeBounds);
        anim.applyTo(constraintLayout);
    }

    private void onItemSelected(final ImageController.PickImageAction action) {
        try {
            final Intent takePictureIntent = ImageController.getInstance().dispatchTakePhotoIntent(ImageController.PickImageAction.values()[action.ordinal()]);
            startActivityForResult(takePictureIntent, action.ordinal());
        } catch (final ActivityNotFoundException e) {
            // no app available to handle the intent
        }
    }

    @Override
    public void onGallery(final ImagePickDialogFragment dialog, Constants.ImageStyle imageStyle) {
        // Gallery picks return a list, which getPictureFromGallery reduces to its first entry.
        photoPickerContractGallery.launch(new PhotoPickerContract.Options(1, 1));
    }

    @Override
    public void onEdit(final ImagePickDialogFragment dialog, Constants.ImageStyle imageStyle) {
        // not used here
    }

    @Override
    public void onDelete(final ImagePickDialogFragment dialog, Constants.ImageStyle imageStyle) {
        // not used here
    }

    @Override
    public void onGooglePhotos(ImagePickDialogFragment dialog, Constants.ImageStyle imageStyle) {
        // Result arrives in getPictureFromGoogle as a single Uri.
        photoPickerContractGoogle.launch(new PickGooglePhotosContract.Options(null));
    }

    @Override
    public void onCamera(ImagePickDialogFragment dialog, Constants.ImageStyle imageStyle) {
        // Result arrives in getPictureFromCamera as a boolean; the picture itself is found through
        // ImageController.
        photoPickerContractCamera.launch(new PickCameraContract.Options(null));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife references; the view observers stop on their own via the view
        // lifecycle owner.
        unbinder.unbind();
    }

    @Override
    public int getFragmentTitleResId() {
        return R.string.act_user_account;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The view model is assigned in onViewCreated, and the null check skips the refresh if
        // that has not happened yet.
        if (userAccountViewModel != null) {
            userAccountViewModel.onResume(true);
        }
    }

}
