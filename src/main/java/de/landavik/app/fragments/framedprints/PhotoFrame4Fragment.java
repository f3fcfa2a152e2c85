/*
 * Drives a screen for filling a four-photo framed print. The screen wires up the arrow buttons,
 * sizes the frame and the four photo slots from the photo frame mask size, and gives each slot
 * click, long-click and drag listeners keyed by its image style. It also offers a frame color bar
 * that writes to the shared photo frame model. Each onResume starts an async load of the four slot
 * images and repaints the frame, and the CardLoadInterface callbacks decide whether the right
 * arrow may move on. The parentDrag flag hides the loading spinner when the reload comes from a
 * finished drag.
 */
package de.landavik.app.fragments.framedprints;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import de.landavik.app.R;
import de.landavik.app.activities.MPCAMainActivity;
import de.landavik.app.data.BackstackService;
import de.landavik.app.data.ImageSizeConverter;
import de.landavik.app.dialogs.BaseDialogFragment;
import de.landavik.app.dialogs.TextDialogFragment;
import de.landavik.app.fragments.CardFragment;
import de.landavik.app.fragments.CardLoadInterface;
import de.landavik.app.fragments.keys.PreviewKey;
import de.landavik.app.fragments.keys.photoframe.PhotoFrameAddressBookKey;
import de.landavik.app.model.CardBitmapModel;
import de.landavik.app.model.Size;
import de.landavik.app.model.TemplateSize;
import de.landavik.app.model.photoframe.PhotoFrameFactory;
import de.landavik.app.resources.Constants;
import de.landavik.app.resources.FramedPrintFrame;
import de.landavik.app.resources.FramedPrintFrameColor;
import de.landavik.app.utils.VibrateUtils;
import de.landavik.app.widgets.BaseActivity;
import de.landavik.app.widgets.DropImageButton;
import de.landavik.app.widgets.ui.FramedPrintFrameSelectionBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

public class PhotoFrame4Fragment extends CardFragment implements CardLoadInterface {

    private FramedPrintFrameSelectionBar framedPrintColorBar;

    private ImageView shadesView;
    private ImageView frameView;
    private FrameLayout frameLayout;

    private DropImageButton firstButton;
    private DropImageButton secondButton;
    private DropImageButton thirdButton;
    private DropImageButton fourthButton;

    private ImageView firstIcon;
    private ImageView secondIcon;
    private ImageView thirdIcon;
    private ImageView fourthIcon;

    /**
     * Gates the right arrow: it is reset to false whenever a load starts and is set from
     * loadedImages when the load reports done, so the user cannot move on during loading.
     */
    private boolean rightButtonEnabled = false;
    /**
     * Set by onDragFinished just before its reload and cleared in onCardLoadingDone, so that the
     * spinner is neither shown nor hidden for that one reload.
     */
    private boolean parentDrag = false;

    /**
     * Creates the fragment with an empty argument bundle; the fragment reads no arguments back.
     */
    public static PhotoFrame4Fragment newInstance() {
        PhotoFrame4Fragment fragment = new PhotoFrame4Fragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Sets up the activity's arrows, looks up and configures every view, then sizes them; the
        // image loading itself happens in onResume, not here.
        final View rootView =
                inflater.inflate(R.layout.frag_photoframe4_motive, container, false);

        ((BaseActivity) getActivity()).showInfo(false);
        ((BaseActivity) getActivity()).showLeftArrow(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BackstackService.getBackstack(getActivity()).goBack();
            }
        });
        ((BaseActivity) getActivity()).showRightArrow(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the images are not yet loaded, the user gets a hint dialog and an error
                // vibration instead of navigation.
                if (rightButtonEnabled) {
                    BackstackService.getBackstack(getActivity())
                            .goTo(PhotoFrameAddressBookKey.create());
                } else {
                    new TextDialogFragment()
                            .withTag("chooseOne")
                            .withTitle(getString(R.string.diag_title_hint))
                            .withText(getString(R.string.diag_message_choose_template_photos))
                            .withRightButton(getString(R.string.diag_button_ok_long), null)
                            .show(getFragmentManager());
                    VibrateUtils.vibrateError();
                }
            }
        });

        shadesView = (ImageView) rootView.findViewById(R.id.shades_image);
        frameView = (ImageView) rootView.findViewById(R.id.frame_image);
        frameLayout = (FrameLayout) rootView.findViewById(R.id.theFrame);
        firstButton = (DropImageButton) rootView.findViewById(R.id.first_photo);
        secondButton = (DropImageButton) rootView.findViewById(R.id.second_photo);
        thirdButton = (DropImageButton) rootView.findViewById(R.id.third_photo);
        fourthButton = (DropImageButton) rootView.findViewById(R.id.fourth_photo);

        firstButton.setForeground(getResources().getDrawable(R.drawable.rounded_corners_blue_frame));
        secondButton
                .setForeground(getResources().getDrawable(R.drawable.rounded_corners_blue_frame));
        thirdButton
                .setForeground(getResources().getDrawable(R.drawable.rounded_corners_blue_frame));
        fourthButton
                .setForeground(getResources().getDrawable(R.drawable.rounded_corners_blue_frame));

        firstIcon = (ImageView) rootView.findViewById(R.id.camera_icon1);
        secondIcon = (ImageView) rootView.findViewById(R.id.camera_icon2);
        thirdIcon = (ImageView) rootView.findViewById(R.id.camera_icon3);
        fourthIcon = (ImageView) rootView.findViewById(R.id.camera_icon4);

        // The same ImageStyle ties this slot's click, long click and drag handling together, and
        // onResume pairs the same style with this button and its icon for loading.
        firstButton.setOnClickListener(generateImageListener(Constants.ImageStyle.PHOTOFRAME_1));
        firstButton.setOnLongClickListener(generateImageListenerLong(Constants.ImageStyle.PHOTOFRAME_1));
        firstButton.setOnDragListener(generateDragListener(Constants.ImageStyle.PHOTOFRAME_1));

        secondButton.setOnClickListener(generateImageListener(Constants.ImageStyle.PHOTOFRAME_2));
        secondButton.setOnLongClickListener(generateImageListenerLong(Constants.ImageStyle.PHOTOFRAME_2));
        secondButton.setOnDragListener(generateDragListener(Constants.ImageStyle.PHOTOFRAME_2));

        thirdButton.setOnClickListener(generateImageListener(Constants.ImageStyle.PHOTOFRAME_3));
        thirdButton.setOnLongClickListener(generateImageListenerLong(Constants.ImageStyle.PHOTOFRAME_3));
        thirdButton.setOnDragListener(generateDragListener(Constants.ImageStyle.PHOTOFRAME_3));

        fourthButton.setOnClickListener(generateImageListener(Constants.ImageStyle.PHOTOFRAME_4));
        fourthButton.setOnLongClickListener(generateImageListenerLong(Constants.ImageStyle.PHOTOFRAME_4));
        fourthButton.setOnDragListener(generateDragListener(Constants.ImageStyle.PHOTOFRAME_4));

        framedPrintColorBar = rootView.findViewById(R.id.framedPrintColorSelectionBar);
        List<FramedPrintFrameColor> colorList = Arrays
                .asList(FramedPrintFrameColor.BLACK_WOOD, FramedPrintFrameColor.BROWN_WOOD,
                        FramedPrintFrameColor.WHITE_WOOD, FramedPrintFrameColor.CREME_WOOD);
        framedPrintColorBar.setFrameColorList(colorList);
        // Preselects the color stored in the shared model, so a rebuilt view shows the earlier
        // choice.
        framedPrintColorBar.setSelectedColor(PhotoFrameFactory.getPhotoFrameModel().getFrameColor());
        // The model is updated before the frame is repainted, so a later onResume repaints with
        // the same color; Unit.INSTANCE is returned because the bar takes a Kotlin function.
        framedPrintColorBar.setFrameColorSelected(color -> {
            PhotoFrameFactory.getPhotoFrameModel().setFrameColor(color);
            setFrameDrawable(color);
            return Unit.INSTANCE;
        });

        // Must run after all the findViewById calls, since it reads and replaces the layout params
        // of the frame, the shades view, the buttons and the icons.
        setLayoutParams();
        setNavigationButtons();

        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu would not be called and the bottom bar would not be
        // disabled.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        ((BaseActivity) getActivity()).disableBottomBar(menu);
    }

    @Override
    public int getFragmentTitleResId() {
        return R.string.frag_motives_title;
    }

    private void setNavigationButtons() {
        setRightButtonEnabled(false);
    }

    private void setRightButtonEnabled(boolean enable) {
        rightButtonEnabled = enable;
    }

    /**
     * Reloads the images by calling onResume directly; parentDrag must be set first so
     * onPreCardLoading skips the spinner for this reload.
     */
    @Override
    protected void onDragFinished() {
        parentDrag = true;
        onResume();
    }

    /**
     * Runs at the start of a load: navigation is blocked, and the spinner is shown only for a
     * normal load, not for one triggered by a drag.
     */
    @Override
    public void onPreCardLoading() {
        setRightButtonEnabled(false);
        if (!parentDrag) {
            ((MPCAMainActivity) getActivity())
                    .showSpinner(getResources().getString(R.string.loading), null);
        }
    }

    @Override
    public void onArchivedCard() {
        // The dialog cannot be cancelled, so the user can only confirm, which moves to the preview
        // screen; the left button does nothing.
        new TextDialogFragment()
                .withTag("onArchCard")
                .withTitle(getString(R.string.diag_title_hint))
                .withText(getString(R.string.diag_message_archive))
                .withCancelable(false)
                .withDismissOnClick(true)
                .withRightButton(getString(R.string.diag_button_ok_long), new BaseDialogFragment.OnClickListener() {
                    @Override
                    public void onLeftButton(Object data, String extTag) {
                    }

                    @Override
                    public void onRightButton(Object data, String extTag) {
                        BackstackService.getBackstack(getActivity()).goTo(PreviewKey.create());
                    }
                })
                .show(getFragmentManager());
    }

    /**
     * Because loading is async, the activity may be gone or finishing by now, so the spinner is
     * hidden only when it is still alive. For a drag reload the flag is cleared instead, which
     * returns later loads to normal spinner handling.
     */
    @Override
    public void onCardLoadingDone(boolean invalid, boolean loadedImages) {
        if (!parentDrag) {
            if (getActivity() != null && !getActivity().isFinishing()) {
                ((MPCAMainActivity) getActivity()).hideSpinner();
            }
        } else {
            parentDrag = false;
        }

        // A broken image only shows a toast; whether the user may move on still depends on
        // loadedImages alone.
        if (invalid) {
            Toast.makeText(getActivity(),
                    getResources().getString(R.string.diag_message_image_broken),
                    Toast.LENGTH_LONG).show();
        }
        setRightButtonEnabled(loadedImages);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Blocks the right arrow until the new load reports its result.
        setRightButtonEnabled(false);
        // Pairs each slot's style with its button and camera icon, in slot order 1 to 4, as input
        // for the async loader, which reports back through this fragment's callbacks.
        List<CardBitmapModel> pictureList = new ArrayList<>();
        pictureList.add(new CardBitmapModel(Constants.ImageStyle.PHOTOFRAME_1, firstButton, firstIcon));
        pictureList.add(new CardBitmapModel(Constants.ImageStyle.PHOTOFRAME_2, secondButton, secondIcon));
        pictureList.add(new CardBitmapModel(Constants.ImageStyle.PHOTOFRAME_3, thirdButton, thirdIcon));
        pictureList.add(new CardBitmapModel(Constants.ImageStyle.PHOTOFRAME_4, fourthButton, fourthIcon));
        loadCardImagesAsync(pictureList, this);
        setFrameDrawable(PhotoFrameFactory.getPhotoFrameModel().getFrameColor());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Drops the slot bitmaps while the fragment is paused; onResume loads them again.
        firstButton.setImageDrawable(null);
        secondButton.setImageDrawable(null);
        thirdButton.setImageDrawable(null);
        fourthButton.setImageDrawable(null);
    }

    /**
     * Sizes the frame area to the mask size, then places the four buttons and centers a camera
     * icon on each.
     */
    private void setLayoutParams() {
        Size photoFrameMaskSize = ImageSizeConverter.getPhotoFrameMaskSize();
        ViewGroup.LayoutParams shadesViewParams = shadesView.getLayoutParams();
        ViewGroup.LayoutParams frameLayoutParams = frameLayout.getLayoutParams();

        int width = (int) photoFrameMaskSize.getWidth();
        int height = (int) photoFrameMaskSize.getHeight();

        // The shades view and the frame layout get the same pixel size, truncated from the mask
        // size, so the two stay aligned.
        shadesViewParams.width = width;
        shadesViewParams.height = height;
        shadesView.setLayoutParams(shadesViewParams);

        frameLayoutParams.width = width;
        frameLayoutParams.height = height;
        frameLayout.setLayoutParams(frameLayoutParams);

        // Each slot passes a TemplateSize built from the values 125 and 382 in a different order,
        // together with the mask size and a 750 × 750 reference size; getLayoutPreview turns these
        // into the button's margins and size.
        FrameLayout.LayoutParams firstButtonParams = ImageSizeConverter
                .getLayoutPreview(new TemplateSize(125, 125, 382, 382), photoFrameMaskSize,
                        new Size(750, 750));
        FrameLayout.LayoutParams secondButtonParams = ImageSizeConverter
                .getLayoutPreview(new TemplateSize(125, 382, 125, 382), photoFrameMaskSize,
                        new Size(750, 750));
        FrameLayout.LayoutParams thirdButtonParams = ImageSizeConverter
                .getLayoutPreview(new TemplateSize(382, 125, 382, 125), photoFrameMaskSize,
                        new Size(750, 750));
        FrameLayout.LayoutParams fourthButtonParams = ImageSizeConverter
                .getLayoutPreview(new TemplateSize(382, 382, 125, 125), photoFrameMaskSize,
                        new Size(750, 750));

        firstButton.setLayoutParams(firstButtonParams);
        secondButton.setLayoutParams(secondButtonParams);
        thirdButton.setLayoutParams(thirdButtonParams);
        fourthButton.setLayoutParams(fourthButtonParams);

        // Icon size scales with the screen diagonal (truncated to whole pixels first)
        double imageDiag = (int) Math.sqrt(
                getResources().getDisplayMetrics().widthPixels * getResources().getDisplayMetrics().widthPixels +
                        getResources().getDisplayMetrics().heightPixels * getResources().getDisplayMetrics().heightPixels);
        // For example, a 1080 × 1920 screen gives a diagonal of 2202 (truncated from about
        // 2202.9), and 2202 × 0.0544499311 ≈ 119.9, so each icon is 119 px square.
        double iconDiag = imageDiag * 0.0544499311;
        // Truncates to whole pixels, so the icon is never larger than the computed size.
        int iconSize = (int) iconDiag;

        FrameLayout.LayoutParams icon1Params = new FrameLayout.LayoutParams(iconSize, iconSize);
        // Centers the icon on its button with integer division: for example, left margin 100,
        // width 200 and icon size 119 give 100 + 100 − 59 = 141. The top margin is worked out the
        // same way.
        icon1Params.leftMargin =
                firstButtonParams.leftMargin + firstButtonParams.width / 2 - iconSize / 2;
        icon1Params.topMargin =
                firstButtonParams.topMargin + firstButtonParams.height / 2 - iconSize / 2;
        firstIcon.setLayoutParams(icon1Params);

        FrameLayout.LayoutParams icon2Params = new FrameLayout.LayoutParams(iconSize, iconSize);
        icon2Params.leftMargin =
                secondButtonParams.leftMargin + secondButtonParams.width / 2 - iconSize / 2;
        icon2Params.topMargin =
                secondButtonParams.topMargin + secondButtonParams.height / 2 - iconSize / 2;
        secondIcon.setLayoutParams(icon2Params);

        FrameLayout.LayoutParams icon3Params = new FrameLayout.LayoutParams(iconSize, iconSize);
        icon3Params.leftMargin =
                thirdButtonParams.leftMargin + thirdButtonParams.width / 2 - iconSize / 2;
        icon3Params.topMargin =
                thirdButtonParams.topMargin + thirdButtonParams.height / 2 - iconSize / 2;
        thirdIcon.setLayoutParams(icon3Params);

        FrameLayout.LayoutParams icon4Params = new FrameLayout.LayoutParams(iconSize, iconSize);
        icon4Params.leftMargin =
                fourthButtonParams.leftMargin + fourthButtonParams.width / 2 - iconSize / 2;
        icon4Params.topMargin =
                fourthButtonParams.topMargin + fourthButtonParams.height / 2 - iconSize / 2;
        fourthIcon.setLayoutParams(icon4Params);
    }

    /**
     * Shows the frame drawable of the given frame as the frame view's background; it is called
     * from onResume and from the color bar callback, so the picture always follows the model's
     * color.
     */
    private void setFrameDrawable(FramedPrintFrame frame) {
        frameView.setBackground(getResources().getDrawable(frame.getBackgroundDrawable()));
    }
}
