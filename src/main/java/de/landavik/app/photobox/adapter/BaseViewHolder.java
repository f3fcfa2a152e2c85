package de.landavik.app.photobox.adapter;

import android.view.View;
import android.view.ViewGroup;

import de.landavik.app.photobox.model.FrontTextModel;
import de.landavik.app.resources.Constants;
import de.landavik.app.resources.CustomColors;
import de.landavik.app.resources.Frames;

/**
 * One cell of the photo box preview grid: a print (regular, square, instant or the generic
 * compose-view holder) or the continue button. The adapter assigns each cell its position and
 * passes on the box's format, colours and front text; a holder ignores what its print has not.
 */
public interface BaseViewHolder {

    /** The view that shows the photo of this print, or null when the cell has none. */
    View getImageView();

    View getItemView();

    int getAssignedID();

    void setAssignedID(int position);

    void setMaskFormat(Constants.MaskFormat format);

    /** The edit/frame/change buttons over the photo, or null when the cell has none. */
    default ViewGroup getActionOverlay() {
        return null;
    }

    default void setFrameColor(int color, int textColor) {
    }

    default void setFrameColor(CustomColors color) {
    }

    default void setFrame(Frames frame) {
    }

    default void setFrontText(String frontText) {
    }

    default void setFrontTextModel(FrontTextModel frontTextModel) {
    }

    default void showSpinner() {
    }

    default void hideSpinner() {
    }
}
