/*
 * Builds and drives one instant-style photo slot. The constructor inflates the item layout, finds
 * its child views and wires three listeners, then init sizes every child from the small instant
 * mask size given by ImageSizeConverter. The caption view frontText feeds an optional
 * FrontTextModel: typed text with emoticons stripped, auto-fit size changes and colors from
 * setFrameColor reach the model only after setFrontTextModel has bound one. setFrontTextModel in
 * turn pushes the stored text and size back into the view. setAssignedID fills the counter label,
 * and the spinner methods toggle the loading indicator.
 */
package de.landavik.app.photobox.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import de.landavik.app.CardApplication;
import de.landavik.app.R;
import de.landavik.app.data.ImageSizeConverter;
import de.landavik.app.model.Size;
import de.landavik.app.photobox.model.FrontTextModel;
import de.landavik.app.photobox.model.PhotoBoxFactory;
import de.landavik.app.resources.Constants;
import de.landavik.app.resources.CustomFontSize;
import de.landavik.app.resources.CustomFonts;
import de.landavik.app.utils.StringUtils;

import me.grantland.widget.AutofitHelper;

public class InstantViewHolder implements BaseViewHolder{

    /**
     * Zero-based slot index; setAssignedID shows it one-based in the counter.
     */
    protected int iID;

    protected ImageButton instantButton;
    protected ImageView shadesView;
    protected ImageView frameImage;
    protected FrameLayout overlayLayout;
    protected FrameLayout frameLayout;
    protected TextView imageTitle;
    protected TextView frontText;
    protected ProgressBar loadingSpinner;

    /**
     * Mask size computed in init and handed to the model with every auto-fit size change.
     */
    private Size newSize;

    private FrontTextModel mFrontTextModel;

    /**
     * Closes the soft keyboard for v's window through the application's input method service;
     * HIDE_NOT_ALWAYS keeps it open if it was shown with SHOW_FORCED.
     */
    protected void hideKeyboard(View v){
        InputMethodManager imm = (InputMethodManager) CardApplication.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    private View itemView;

    public InstantViewHolder(LayoutInflater inflater, ViewGroup parent) {

        itemView = inflater.inflate(R.layout.frag_photobox_instant_item, parent, false);

        frameLayout = (FrameLayout) itemView.findViewById(R.id.theFrame);
        overlayLayout = (FrameLayout) itemView.findViewById(R.id.overlay_layout);
        shadesView = (ImageView) itemView.findViewById(R.id.background_shade_image);
        frameImage = (ImageView) itemView.findViewById(R.id.frame_image);
        instantButton = (ImageButton) itemView.findViewById(R.id.instant_photo);
        imageTitle = (TextView)itemView.findViewById(R.id.image_counter);
        loadingSpinner = (ProgressBar)itemView.findViewById(R.id.loading_spinner);
        frontText = (TextView) itemView.findViewById(R.id.front_text);
        // Returning false leaves the touch unconsumed, so the item still handles it after the
        // keyboard is hidden.
        itemView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideKeyboard(v);
                return false;
            }
        });
        AutofitHelper helper = AutofitHelper.create(frontText);
        // AutofitHelper shrinks frontText to fit. Each new size reaches the model together with
        // newSize, but only once a model is bound.
        helper.addOnTextSizeChangeListener(new AutofitHelper.OnTextSizeChangeListener() {
            @Override
            public void onTextSizeChange(float textSize, float oldTextSize) {
                Log.e("InstantViewHolder", " newTxtSite" + textSize);
                Log.e("InstantViewHolder", " oldTxtSite" + oldTextSize);
                if( mFrontTextModel != null)
                    mFrontTextModel.setFrontTextSize(textSize, newSize);
            }
        });
        frontText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // When emoticons are found, writing the cleaned text back with setText re-enters
                // this watcher with that text, and the model then receives the same text once
                // more.
                if(mFrontTextModel != null){
                    if (StringUtils.findEmoticons(s.toString())) {
                        String text = StringUtils.removeEmoticonsWithoutDialog(s.toString());
                        frontText.setText(text);
                        mFrontTextModel.setFrontText(text);
                    } else {
                        mFrontTextModel.setFrontText(s.toString());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        imageTitle.setTypeface(CustomFonts.HELVETICA_LIGHT.getTypeface(parent.getContext()));
        init(helper);
    }

    private void init(AutofitHelper helper)
    {
        if(itemView != null)
        {
            newSize = ImageSizeConverter.getInstantSmallMaskSize();
            // The frame is the mask plus a border on each side: width gains w/29.88… and w/25.4,
            // and height gains h/89.25 and h/10.5. For a 254 x 357 mask that is 254 + 8.5 + 10,
            // truncated to 272, by 357 + 4 + 34 = 395.
            double iFrameWidth = newSize.getWidth() + ((double) newSize.getWidth() / 29.88235294117647) + ((double) newSize.getWidth() / 25.4);
            double iFrameHeight = newSize.getHeight() + ((double) newSize.getHeight() / 89.25) + ((double) newSize.getHeight() / 10.5);

            ViewGroup.LayoutParams params = frameLayout.getLayoutParams();
            params.width = (int) iFrameWidth;
            params.height = (int) iFrameHeight;
            frameLayout.setLayoutParams(params);

            ViewGroup.LayoutParams shadeParam = shadesView.getLayoutParams();
            shadeParam.width = (int) iFrameWidth;
            shadeParam.height = (int) iFrameHeight;
            shadesView.setLayoutParams(shadeParam);

            // The photo frame keeps the exact mask size and is inset by the same borders,
            // truncated to ints (8, 10, 4 and 34 in the example above). It therefore fills the
            // frame with a deeper bottom edge.
            FrameLayout.LayoutParams icon_params = new FrameLayout.LayoutParams((int) newSize.getWidth(), (int) newSize.getHeight());
            icon_params.leftMargin = (int) ((double) newSize.getWidth() / 29.88235294117647);
            icon_params.rightMargin = (int) ((double) newSize.getWidth() / 25.4);
            icon_params.topMargin = (int) ((double) newSize.getHeight() / 89.25);
            icon_params.bottomMargin = (int) ((double) newSize.getHeight() / 10.5);
            frameImage.setLayoutParams(icon_params);

            // The overlay uses the preview layout shifted by the image's left and top insets, so
            // its margins are measured from the image rather than from the frame edge.
            FrameLayout.LayoutParams instantSmallLayout = ImageSizeConverter.getInstantSmallLayoutPreview();
            instantSmallLayout.leftMargin += icon_params.leftMargin;
            instantSmallLayout.topMargin += icon_params.topMargin;
            overlayLayout.setLayoutParams(instantSmallLayout);

            // Height left under the overlay is the image height minus the top inset and the
            // overlay height, e.g. 357 - (4 + 300) = 53 for a 300 px overlay.
            float freespace = icon_params.height - (icon_params.topMargin + instantSmallLayout.height);

            float fontSizeFrontText = CustomFontSize.getFontSizeFrontInstant(newSize);
            FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(instantSmallLayout.width, FrameLayout.LayoutParams.WRAP_CONTENT);
            // The caption starts below the overlay, lowered by half the free space plus a quarter
            // of the font size: 4 + 300 + 26 + 10 = 340 for a 40 px font. It uses the overlay's
            // width and left margin.
            params2.topMargin = icon_params.topMargin + instantSmallLayout.height + (int)(freespace / 2) + (int)(fontSizeFrontText /4);
            params2.leftMargin = instantSmallLayout.leftMargin;

            frontText.setLayoutParams(params2);
            frontText.setTextColor(itemView.getResources().getColor(R.color.black));
            frontText.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSizeFrontText);
            // The computed size is both the starting and the maximum auto-fit size, so auto-fit
            // can only shrink the text.
            helper.setMaxTextSize(TypedValue.COMPLEX_UNIT_PX, fontSizeFrontText);
            frontText.setTypeface(CustomFonts.STONE_HANDWRITING.getTypeface(itemView.getContext()));
            frontText.setHint(CardApplication.getInstance().getResources().getString(R.string.label_edit_text));
            // Draws the caption above the overlay and image siblings.
            frontText.bringToFront();

            // The button takes the preview layout's size with every margin set to zero.
            FrameLayout.LayoutParams params3 = ImageSizeConverter.getInstantSmallLayoutPreview();
            params3.leftMargin = 0;
            params3.topMargin = 0;
            params3.bottomMargin = 0;
            params3.rightMargin = 0;
            instantButton.setLayoutParams(params3);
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
    public void setMaskFormat(Constants.MaskFormat format) {
        // do nothing
    }

    @Override
    public void setAssignedID(int iID) {

        this.iID = iID;
        if(imageTitle != null)
        {
            // The counter reads index+1 over the assigned amount, e.g. iID 2 with 5 photos shows
            // "3/5".
            imageTitle.setText((iID+1) + "/" + PhotoBoxFactory.getPhotoBoxModel().getAssignedAmount().getAmount());
        }
    }

    @Override
    public void setFrameColor(int iColor, int textColor) {
        // Colors the photo frame's background; the text color also goes into the model when one is
        // bound.
        frameImage.setBackgroundColor(iColor);
        frameImage.invalidate();

        if(frontText != null){
            frontText.setTextColor(textColor);
            if(mFrontTextModel !=null)
                mFrontTextModel.setFrontTextColor(textColor);
        }
    }

    @Override
    public void hideSpinner() {
        if(loadingSpinner != null)
        {
            // INVISIBLE hides the spinner but keeps its space in the layout.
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

    @Override
    public void setFrontTextModel(FrontTextModel mFrontTextModel) {

        // The model is stored before setText, so the TextWatcher fired by setText writes into this
        // model. Whenever frontText exists the model must be non-null, because getFrontText is
        // called on it.
        this.mFrontTextModel = mFrontTextModel;

        if(frontText != null && !mFrontTextModel.getFrontText().isEmpty()){

            // Restores the stored size before the text; the auto-fit listener may then adjust it
            // and report the change back to the model.
            frontText.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.mFrontTextModel.getFrontTextSize());
            frontText.setText(mFrontTextModel.getFrontText());
            frontText.bringToFront();
        } else if(frontText != null){

            // Empty stored text clears the view, which then shows the hint, and the watcher writes
            // an empty string back to the model.
            frontText.setText(null);
            frontText.bringToFront();
        }
    }
}
