/*
 * Inflates one square instant-photo list item, looks up its frame, shade, photo button, overlay,
 * counter and spinner views, and sizes them from the small square mask size so the photo sits
 * inside a frame with uneven margins. The constructor must finish every view lookup before init()
 * runs, because init() writes layout params into those views. Callers then load the image into the
 * button returned by getImageView, attach actions to the overlay, number the item through
 * setAssignedID and toggle the loading spinner.
 */
package de.landavik.app.photobox.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import de.landavik.app.R;
import de.landavik.app.data.ImageSizeConverter;
import de.landavik.app.model.Size;
import de.landavik.app.photobox.model.FrontTextModel;
import de.landavik.app.photobox.model.PhotoBoxFactory;
import de.landavik.app.resources.Constants;
import de.landavik.app.resources.CustomFonts;

public class SquareViewHolder implements BaseViewHolder {

    protected ImageButton instantButton;
    protected TextView imageTitle;
    protected ProgressBar loadingSpinner;
    /**
     * Zero-based position of this item, shown to the user as a one-based counter.
     */
    protected int iID;

    protected FrameLayout frameLayout;
    protected ImageView shadesView;
    protected ImageView frameImage;

    protected FrameLayout overlayLayout;
    private View itemView;

    public SquareViewHolder(LayoutInflater inflater, ViewGroup group) {
        this.itemView = inflater.inflate(R.layout.frag_photobox_instant_item, group, false);

        frameLayout = itemView.findViewById(R.id.theFrame);
        overlayLayout = itemView.findViewById(R.id.overlay_layout);
        shadesView = itemView.findViewById(R.id.background_shade_image);
        frameImage = itemView.findViewById(R.id.frame_image);
        instantButton = itemView.findViewById(R.id.instant_photo);
        imageTitle = itemView.findViewById(R.id.image_counter);
        loadingSpinner = itemView.findViewById(R.id.loading_spinner);

        // Needs the parent's context, so the font is applied here in the constructor rather than
        // in init().
        imageTitle.setTypeface(CustomFonts.HELVETICA_LIGHT.getTypeface(group.getContext()));

        init();
    }

    private void init() {
        if (itemView != null) {

            Size size = ImageSizeConverter.getSquareSmallMaskSize();
            // The frame is the mask size plus the four photo margins set below; for a mask width
            // of 254 that is 254 + about 8.5 + 10 = 272.5, cast to 272.
            double width = size.getWidth() + size.getWidth() / 29.88235294117647 + size.getWidth() / 25.4;
            double height = size.getHeight() + size.getHeight() / 89.25 + size.getHeight() / 10.5;

            // Frame and shade get the same outer size so the shade image covers exactly the framed
            // area.
            ViewGroup.LayoutParams params = frameLayout.getLayoutParams();
            params.width = (int) width;
            params.height = (int) height;
            frameLayout.setLayoutParams(params);

            ViewGroup.LayoutParams shadesParams = shadesView.getLayoutParams();
            shadesParams.width = (int) width;
            shadesParams.height = (int) height;
            shadesView.setLayoutParams(shadesParams);

            // The photo keeps the mask size and is inset by the same fractions used above; each
            // margin is truncated on its own, so with a width of 254 the margins are 8 and 10,
            // giving 272 in total.
            FrameLayout.LayoutParams p = new FrameLayout.LayoutParams((int) size.getWidth(), (int) size.getHeight());
            p.leftMargin = (int) (size.getWidth() / 29.88235294117647);
            p.rightMargin = (int) (size.getWidth() / 25.4);
            p.topMargin = (int) (size.getHeight() / 89.25);
            p.bottomMargin = (int) (size.getHeight() / 10.5);
            frameImage.setLayoutParams(p);

            // also adjust the size and margins of the layout which holds the instant photo
            FrameLayout.LayoutParams instantPhotoLayoutParams = ImageSizeConverter.getSquareSmallLayoutPreview();
            // Shifts the overlay by the photo's left and top inset so the action overlay lines up
            // with the photo inside the frame rather than with the frame's corner.
            instantPhotoLayoutParams.leftMargin = instantPhotoLayoutParams.leftMargin + p.leftMargin;
            instantPhotoLayoutParams.topMargin = instantPhotoLayoutParams.topMargin + p.topMargin;
            overlayLayout.setLayoutParams(instantPhotoLayoutParams);


            // now place the instantButton  to the borders
            FrameLayout.LayoutParams instantButtonLayoutParams = ImageSizeConverter.getSquareSmallLayoutPreview();
            // The button keeps the preview size but drops all margins, so it fills its parent from
            // the top-left corner.
            instantButtonLayoutParams.leftMargin = 0;
            instantButtonLayoutParams.topMargin = 0;
            instantButtonLayoutParams.bottomMargin = 0;
            instantButtonLayoutParams.rightMargin = 0;
            instantButton.setLayoutParams(instantButtonLayoutParams);

        }
    }


    @Override
    public ImageButton getImageView() {
        return instantButton;
    }

    @Override
    public View getItemView() {
        return itemView;
    }

    @Override
    public ViewGroup getActionOverlay() {
        return overlayLayout;
    }

    @Override
    public void setFrontTextModel(FrontTextModel model) {
    }

    @Override
    public int getAssignedID() {
        return iID;
    }

    @Override
    public void setAssignedID(int id) {
        this.iID = id;
        if (imageTitle != null) {
            // Builds the counter from the zero-based id and the box's assigned amount, so id 0 in
            // a box of 5 shows "1/5".
            imageTitle.setText(((this.iID + 1) + "/" + PhotoBoxFactory.getPhotoBoxModel().getAssignedAmount().getAmount()));
        }
    }

    @Override
    public void setMaskFormat(Constants.MaskFormat format) {
    }

    @Override
    public void setFrameColor(int color, int stringId) {
        // Only the color is applied; stringId is not used here. invalidate() forces the frame to
        // redraw with the new background.
        frameImage.setBackgroundColor(color);
        frameImage.invalidate();
    }

    @Override
    public void hideSpinner() {
        if (loadingSpinner != null) {
            loadingSpinner.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showSpinner() {
        if (loadingSpinner != null) {
            loadingSpinner.setVisibility(View.VISIBLE);
        }
    }
}
