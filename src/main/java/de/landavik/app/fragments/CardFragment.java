/*
 * Base fragment for filling a postcard's image slots from a photo picker or the camera. A click
 * listener built for an image style opens a pick dialog, and the dialog calls back into this
 * fragment. Before launching a picker, the fragment stores that style as the shared card model's
 * temporary image style. The result callbacks read the style back to decide where the picked uris
 * go, and show an error toast if it is missing. Delete clears only the folding-card back and then
 * calls the onPhotoDeleted hook.
 */
package de.landavik.app.fragments;

import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;

import de.landavik.app.R;
import de.landavik.app.analytics.Braze;
import de.landavik.app.data.ImageController;
import de.landavik.app.data.config.PostcardConfig;
import de.landavik.app.dialogs.ImagePickDialogFragment;
import de.landavik.app.features.shared.PhotoPickerContract;
import de.landavik.app.features.photopicker.contracts.PickCameraContract;
import de.landavik.app.hotfix.HotfixHTC;
import de.landavik.app.model.CardModel;
import de.landavik.app.model.ImageModel;
import de.landavik.app.model.PostCardFactory;
import de.landavik.app.resources.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the dialog's listener, so the gallery, other-sources, camera, edit and delete choices
 * all come back here with the style the dialog was opened for.
 */
public class CardFragment extends BaseFragment
        implements ImagePickDialogFragment.OnClickListener<ImagePickDialogFragment> {

    /**
     * Register Gallery/File Activity
     */
    private ActivityResultLauncher<PhotoPickerContract.Options> photoPickerContractGallery =
            registerForActivityResult(new PhotoPickerContract(), this::getPictureFromGallery);

    /**
     * Register Camera Activity
     */
    private ActivityResultLauncher<PickCameraContract.Options> photoPickerContractCamera =
            registerForActivityResult(new PickCameraContract(), this::getPictureFromCamera);

    /**
     * Generate the ClickListener for the imageview with ImageStyle as parameter.
     *
     * @param imageStyle ImageStyle of CardModel
     * @return the OnClickListener
     */
    protected View.OnClickListener generateImageListener(final Constants.ImageStyle imageStyle) {
        // A null style gives a listener that does nothing on click.
        return v -> {
            if (imageStyle != null) {

                CardModel cardModel = PostCardFactory.getCardModel();
                // A null image model means the slot is empty, so no edit button is offered and no
                // delete button either; delete is also limited to the folding-card back.
                ImageModel imageModel = cardModel.getModelFromStyle(imageStyle);

                // Dialog
                ((ImagePickDialogFragment) new ImagePickDialogFragment()
                        .withTag("imagePick")
                        .withTitle(getString(R.string.label_choosepic))

                        .withRightButton(getString(R.string.cancel), null))
                        .withListener(this)
                        .withImageStyle(imageStyle)
                        .withEditButton(imageModel != null && imageModel.isMutable())
                        .withDeleteButton(imageStyle.equals(Constants.ImageStyle.FOLDINGCARD_BACK) && imageModel != null)
                        .show(getParentFragmentManager());
            }
        };
    }


    /**
     * A null or empty list, for example when the picker is closed without a choice, ends here with
     * no effect.
     */
    private void getPictureFromGallery(List<Uri> uris) {
        if (uris == null || uris.isEmpty()) {
            return;
        }
        CardModel cardModel = PostCardFactory.getCardModel();
        Braze.selectedPhotoSource("Gallery");
        // Reads the style stored by launchPickerContract before the launch; if it is gone, the
        // picked uris are dropped and the error toast is shown.
        Constants.ImageStyle imageStyle = cardModel.getTemporaryImageStyle();
        if (imageStyle == null) {
            toast();
        } else {
            ImageController.fillEmptyImageStylesUri(uris, cardModel, imageStyle);
        }
    }

    /**
     * When getting picture from the camera - gets the image from the ImageController
     */
    private void getPictureFromCamera(boolean success) {
        // A false result from the camera contract changes nothing.
        if (success) {
            Braze.selectedPhotoSource("Camera");
            List<Uri> uris = new ArrayList<>();
            CardModel cardModel = PostCardFactory.getCardModel();
            Constants.ImageStyle imageStyle = cardModel.getTemporaryImageStyle();
            if (imageStyle == null) {
                toast();
            } else {
                ImageController imageController = ImageController.getInstance();
                // The rescan runs before the latest camera uri is read, and that single uri then
                // takes the same fill path as gallery picks.
                imageController.rescanPictures(getActivity());
                uris.add(imageController.getLatestCameraUri());
                ImageController.fillEmptyImageStylesUri(uris, cardModel, imageStyle);
            }
        }
    }

    @Override
    public void onGallery(ImagePickDialogFragment dialog, Constants.ImageStyle imageStyle) {
        // Gallery and other sources both go through the gallery launcher and differ only in this
        // flag, passed as the third picker option.
        launchPickerContract(imageStyle, true);
    }

    @Override
    public void onOtherSources(ImagePickDialogFragment dialog, Constants.ImageStyle imageStyle) {
        launchPickerContract(imageStyle, false);
    }

    /**
     * The maximum pick count is the number of the style's image slots that have no model. Example:
     * if the config lists three image styles, two are empty and the requested style is among them,
     * the maximum is 2.
     */
    private void launchPickerContract(Constants.ImageStyle imageStyleForBoth, boolean waitArg) {
        PostCardFactory.getCardModel().setTemporaryImageStyle(imageStyleForBoth);

        // The count stays 0 when the card model or its style is null, or when the requested style
        // is not in the config. The launch below turns 0 into a maximum of 1.
        int numberOfHiddenImages = 0;
        CardModel cardModel = PostCardFactory.getCardModel();
        if (cardModel != null && cardModel.getStyle() != null) {
            List<Constants.ImageStyle> availableImageStyles = new PostcardConfig(cardModel.getStyle())
                    .getImageStyles();
            if (availableImageStyles.contains(imageStyleForBoth)) {
                for (Constants.ImageStyle imageStyle : availableImageStyles) {
                    if (cardModel.getModelFromStyle(imageStyle) == null)
                        numberOfHiddenImages++;
                }
            }
        }
        // Allow picking as many images as there are empty image slots, at least one.
        photoPickerContractGallery.launch(
                new PhotoPickerContract.Options(1,
                        numberOfHiddenImages == 0 ? 1 : numberOfHiddenImages,
                        waitArg)
        );
    }

    @Override
    public void onCamera(ImagePickDialogFragment dialog, Constants.ImageStyle imageStyle) {
        // The style must be stored before the launch, because getPictureFromCamera reads it back
        // when the result arrives.
        PostCardFactory.getCardModel().setTemporaryImageStyle(imageStyle);

        // Passes the ordinal of the chosen style to HotfixHTC before the camera starts.
        HotfixHTC.getInstance().setOrdinal(imageStyle.ordinal());

        photoPickerContractCamera.launch(new PickCameraContract.Options(null));
    }

    /**
     * Empty hook that subclasses can override; onDelete calls it after the image is removed.
     */
    protected void onPhotoDeleted() {
    }

    /**
     * Does nothing here, even though the dialog shows an edit button for mutable images.
     */
    @Override
    public void onEdit(ImagePickDialogFragment dialog, Constants.ImageStyle imageStyle) {
    }

    /**
     * This is the delete callback for the backside.
     */
    @Override
    public void onDelete(ImagePickDialogFragment dialog, Constants.ImageStyle imageStyle) {
        // Clears the folding-card back whatever style was passed; the dialog only offers delete
        // for that style.
        PostCardFactory.getCardModel().setPostcardModel(Constants.ImageStyle.FOLDINGCARD_BACK, null);
        onPhotoDeleted();
    }

    /**
     * Used when the temporary image style is null at result time.
     */
    private void toast() {
        Toast.makeText(getActivity(),
                getResources().getString(R.string.diag_message_image_broken),
                Toast.LENGTH_LONG
        ).show();
    }
}
