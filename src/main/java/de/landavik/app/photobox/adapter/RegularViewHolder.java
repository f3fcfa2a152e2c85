/*
 * Builds one classic photo slot: the constructor inflates the classic item layout, finds its child
 * views, sets the counter font and sizes everything for a landscape mask. setMaskFormat reruns
 * that sizing for another format, taking the mask size from ImageSizeConverter. frameImage and
 * frameLayout grow to the bordered frame size, while the overlay and the button get the bare mask
 * size. Frame colors and front text are not handled here, and those setters do nothing.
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

public class RegularViewHolder implements BaseViewHolder {

    /**
     * Zero-based slot index; setAssignedID shows it one-based in the counter.
     */
    protected int iID;
    protected FrameLayout frameLayout;
    protected ImageButton instantButton;
    protected ImageView frameImage;
    protected FrameLayout overlayLayout;
    protected TextView imageTitle;
    protected ProgressBar loadingSpinner;

    private View itemView;

    public RegularViewHolder(LayoutInflater inflater, ViewGroup parent) {
        itemView = inflater.inflate(R.layout.frag_photobox_classic_item,parent,false);

        frameImage = (ImageView) itemView.findViewById(R.id.frame_image);
        frameLayout = (FrameLayout) itemView.findViewById(R.id.theFrame);
        instantButton = (ImageButton)itemView.findViewById(R.id.instant_photo);
        overlayLayout = (FrameLayout)itemView.findViewById(R.id.overlay_layout);
        imageTitle = (TextView)itemView.findViewById(R.id.image_counter);
        loadingSpinner = (ProgressBar)itemView.findViewById(R.id.loading_spinner);

        imageTitle.setTypeface(CustomFonts.HELVETICA_LIGHT.getTypeface(parent.getContext()));

        init(Constants.MaskFormat.LANDSCAPE);
    }

    /**
     * Only LANDSCAPE and PORTRAIT pick a mask size. Any other format leaves newSize null, so the
     * getWidth call below throws, and a null format throws at equals.
     */
    private void init(Constants.MaskFormat format)
    {
        if(itemView != null)
        {
            Size newSize = null;
            if(format.equals(Constants.MaskFormat.LANDSCAPE))
            {
                newSize = ImageSizeConverter.getLandscapeMaskSize();
            }

            if(format.equals(Constants.MaskFormat.PORTRAIT))
            {
                newSize = ImageSizeConverter.getPortraitMaskSize();
            }

            // Same border rule as the instant slot: a 254 x 357 mask gives a 272 x 395 frame,
            // applied to both frameImage and frameLayout.
            double iFrameWidth = newSize.getWidth() + ((double)newSize.getWidth()/29.88235294117647) + ((double)newSize.getWidth()/25.4);
            double iFrameHeight = newSize.getHeight() + ((double)newSize.getHeight()/89.25) + ((double)newSize.getHeight()/10.5);

            // Existing layout params are changed in place with absolute values, so calling init
            // again replaces the sizes rather than adding to them.
            ViewGroup.LayoutParams params = frameImage.getLayoutParams();
            params.width = (int)iFrameWidth;
            params .height = (int)iFrameHeight;
            frameImage.setLayoutParams(params);

            ViewGroup.LayoutParams shadeParam = frameLayout.getLayoutParams();
            shadeParam.width = (int)iFrameWidth;
            shadeParam.height = (int)iFrameHeight;
            frameLayout.setLayoutParams(shadeParam);

            // The overlay gets the mask size inset by the borders (8, 10, 4 and 34 in that
            // example), so it sits over the photo area inside the frame.
            FrameLayout.LayoutParams icon_params = new FrameLayout.LayoutParams((int)newSize.getWidth(), (int)newSize.getHeight());
            icon_params.leftMargin = (int)((double)newSize.getWidth()/29.88235294117647);
            icon_params.rightMargin = (int)((double)newSize.getWidth()/25.4);
            icon_params.topMargin = (int)((double)newSize.getHeight()/89.25);
            icon_params.bottomMargin = (int)((double)newSize.getHeight()/10.5);
            overlayLayout.setLayoutParams(icon_params);

            // The button fills the mask size with no margins.
            FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams((int) newSize.getWidth(), (int) newSize.getHeight());
            params2.leftMargin = 0;
            params2.rightMargin = 0;
            params2.topMargin = 0;
            params2.bottomMargin = 0;
            instantButton.setLayoutParams(params2);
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
    public int getAssignedID() {
        return this.iID;
    }

    @Override
    public void setAssignedID(int iID) {

        this.iID = iID;
        if(imageTitle != null)
        {
            // Shows the one-based index over the assigned amount, e.g. iID 0 of 4 reads "1/4".
            imageTitle.setText((iID+1) + "/" + PhotoBoxFactory.getPhotoBoxModel().getAssignedAmount().getAmount());
        }
    }

    @Override
    public void setFrameColor(int iColor, int textColor) {

    }

    /**
     * Resizes every child for the new format; init accepts only LANDSCAPE and PORTRAIT.
     */
    @Override
    public void setMaskFormat(Constants.MaskFormat format) {
        init(format);
    }

    @Override
    public void setFrontTextModel(FrontTextModel mFrontTextModel) {

    }

    @Override
    public void hideSpinner() {
        // INVISIBLE keeps the spinner's layout space while hiding it.
        if(loadingSpinner != null)
        {
            loadingSpinner.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showSpinner() {
        if(loadingSpinner != null)
        {
            loadingSpinner.setVisibility(View.VISIBLE);
        }
    }
}
