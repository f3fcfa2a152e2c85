/*
 * Works as a fluent builder: the with... calls store the listener, the slot's image style and
 * whether the camera, edit and delete buttons show, and they must run before the view is created,
 * because onViewCreated reads those fields once. Each of the five buttons is wired through bind,
 * which sets its visibility and turns a click into closing the dialog followed by the matching
 * listener call. Every listener call gets this dialog and the stored style.
 */
package de.landavik.app.dialogs;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.landavik.app.R;
import de.landavik.app.resources.Constants;

/**
 * Asks where a photo for an image slot comes from: gallery, other sources (Google Photos),
 * camera, or editing / deleting the photo already there. The slot's image style is handed back to
 * the listener with every choice; the dialog closes after a choice.
 */
public class ImagePickDialogFragment extends BaseDialogFragment<ImagePickDialogFragment> {

    public interface OnClickListener<T> {
        void onGallery(T dialog, Constants.ImageStyle imageStyle);

        /** Other sources default to Google Photos. */
        default void onOtherSources(T dialog, Constants.ImageStyle imageStyle) {
            // A listener that overrides only onGooglePhotos also receives the other-sources
            // button. One that overrides neither gets an empty call.
            onGooglePhotos(dialog, imageStyle);
        }

        default void onGooglePhotos(T dialog, Constants.ImageStyle imageStyle) {
        }

        void onCamera(T dialog, Constants.ImageStyle imageStyle);

        void onEdit(T dialog, Constants.ImageStyle imageStyle);

        void onDelete(T dialog, Constants.ImageStyle imageStyle);
    }

    private OnClickListener<ImagePickDialogFragment> listener;
    private Constants.ImageStyle imageStyle;
    private boolean showEdit = false;
    private boolean showDelete = false;
    /**
     * Camera starts shown and edit and delete start hidden, so the last two appear only after
     * withEditButton or withDeleteButton is called with true. Gallery and other sources are bound
     * as always visible.
     */
    private boolean showCamera = true;

    public ImagePickDialogFragment withListener(OnClickListener<ImagePickDialogFragment> listener) {
        this.listener = listener;
        return this;
    }

    /**
     * May be null. The value is passed to the listener unchanged.
     */
    public ImagePickDialogFragment withImageStyle(@Nullable Constants.ImageStyle imageStyle) {
        this.imageStyle = imageStyle;
        return this;
    }

    public ImagePickDialogFragment withEditButton(boolean show) {
        this.showEdit = show;
        return this;
    }

    public ImagePickDialogFragment withDeleteButton(boolean show) {
        this.showDelete = show;
        return this;
    }

    public ImagePickDialogFragment withCameraButton(boolean show) {
        this.showCamera = show;
        return this;
    }

    @Override
    public int getDialogLayout() {
        return R.layout.diag_braze_like_pick_photo;
    }

    /**
     * Left empty. The buttons are wired in onViewCreated, after the superclass has handled the
     * view.
     */
    @Override
    public void onCreateContentView() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bind(view, R.id.btn_gallery, true, () -> listener.onGallery(this, imageStyle));
        bind(view, R.id.btn_other_sources, true, () -> listener.onOtherSources(this, imageStyle));
        bind(view, R.id.btn_camera, showCamera, () -> listener.onCamera(this, imageStyle));
        bind(view, R.id.btn_edit, showEdit, () -> listener.onEdit(this, imageStyle));
        bind(view, R.id.btn_delete, showDelete, () -> listener.onDelete(this, imageStyle));
    }

    /**
     * Buttons missing from the layout are skipped. On click the dialog is dismissed before the
     * action runs, so a listener that opens another screen does so with this dialog already
     * closing. With no listener set, a click only closes the dialog.
     */
    private void bind(View root, int id, boolean visible, Runnable action) {
        View button = root.findViewById(id);
        if (button == null) return;
        button.setVisibility(visible ? View.VISIBLE : View.GONE);
        button.setOnClickListener(v -> {
            dismissAllowingStateLoss();
            if (listener != null) action.run();
        });
    }
}
