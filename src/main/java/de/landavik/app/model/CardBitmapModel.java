/*
 * Mutable holder that ties a card bitmap to the view showing it, an icon view, an image style and
 * the result of handling the image. Both constructors set only the style, view and icon. The image
 * and postResult stay null until their setters run.
 */
package de.landavik.app.model;

import android.graphics.Bitmap;
import android.widget.ImageView;

import de.landavik.app.resources.Constants;
import de.landavik.app.widgets.DropImageButton;

public class CardBitmapModel {
    /**
     * Possible image outcomes. A fresh model holds null here, not NOT_SET, until setPostResult is
     * called.
     */
    public enum PostResults {
        SUCCESSFULL,
        LOAD_ERROR,
        EMPTY,
        NOT_SET
    }

    /**
     * Null until setImage is called. Nothing in this class reads or changes it on its own.
     */
    private Bitmap image;
    private PostResults postResult;
    private ImageView associatedView;
    private Constants.ImageStyle associatedStyle;
    private ImageView associatedIcon;

    /**
     * A DropImageButton is stored in the plain ImageView field, so getAssociatedView returns it as
     * an ImageView. Calls passing a DropImageButton pick this overload, which assigns the same
     * three fields as the other constructor.
     */
    public CardBitmapModel(Constants.ImageStyle associatedStyle, DropImageButton associatedView, ImageView associatedIcon) {
        this.associatedStyle = associatedStyle;
        this.associatedView = associatedView;
        this.associatedIcon = associatedIcon;
    }

    public CardBitmapModel(Constants.ImageStyle associatedStyle, ImageView associatedView, ImageView associatedIcon) {
        this.associatedStyle = associatedStyle;
        this.associatedView = associatedView;
        this.associatedIcon = associatedIcon;
    }

    public Bitmap getImage() {
        return image;
    }

    public void setImage(Bitmap image) {
        this.image = image;
    }

    public void setPostResult(PostResults postResult) {
        this.postResult = postResult;
    }

    public PostResults getPostResult() {
        return postResult;
    }

    public Constants.ImageStyle getAssociatedStyle() {
        return associatedStyle;
    }

    public void setAssociatedStyle(Constants.ImageStyle associatedStyle) {
        this.associatedStyle = associatedStyle;
    }

    public ImageView getAssociatedView() {
        return associatedView;
    }

    public void setAssociatedView(ImageView associatedView) {
        this.associatedView = associatedView;
    }

    public ImageView getAssociatedIcon() {
        return associatedIcon;
    }

    public void setAssociatedIcon(ImageView associatedIcon) {
        this.associatedIcon = associatedIcon;
    }
}
