/*
 * Inert BaseViewHolder: the constructor ignores its inflater and parent, so no view is inflated,
 * the getters return null or 0, and every setter does nothing.
 */
package de.landavik.app.photobox.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import de.landavik.app.R;
import de.landavik.app.photobox.model.FrontTextModel;
import de.landavik.app.resources.Constants;

public class ButtonViewHolder implements BaseViewHolder {

    private View itemView;
    /**
     * Field initializers run before the constructor body, and itemView is never assigned in this
     * class, so btn is always null and getItemView returns null.
     */
    private TextView btn = itemView != null ? (TextView)itemView.findViewById(R.id.preview_button_continue) : null;

    public ButtonViewHolder(LayoutInflater inflater, ViewGroup parent) {

    }

    @Override
    public ImageButton getImageView() {
        return null;
    }

    @Override
    public View getItemView() {
        return this.itemView;
    }

    @Override
    public void setAssignedID(int iID) {

    }

    @Override
    public ViewGroup getActionOverlay() {
        return null;
    }

    @Override
    public int getAssignedID() {
        return 0;
    }

    @Override
    public void setFrameColor(int iColor, int textColor) {

    }

    @Override
    public void setFrontTextModel(FrontTextModel mFrontTextModel) {

    }

    @Override
    public void hideSpinner() {

    }

    @Override
    public void showSpinner() {

    }

    @Override
    public void setMaskFormat(Constants.MaskFormat format) {

    }
}
