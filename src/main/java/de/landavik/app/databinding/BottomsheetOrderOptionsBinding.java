/*
 * Binds the views of the bottomsheet_order_options layout to typed, non-null fields. The layout
 * has a ConstraintLayout root, three icon ImageViews, a cancel image and three ConstraintLayout
 * rows. inflate creates the tree and passes its root to bind. bind finds the seven children by id
 * in declaration order and builds the object only when all are present. The first absent id ends
 * the method with a NullPointerException naming it.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.landavik.app.R;

public final class BottomsheetOrderOptionsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView icDelete;

    @NonNull
    public final ImageView icPen;

    @NonNull
    public final ImageView icShare;

    @NonNull
    public final ImageView imgCancel;

    @NonNull
    public final ConstraintLayout layoutDelete;

    @NonNull
    public final ConstraintLayout layoutShare;

    @NonNull
    public final ConstraintLayout layoutUseAsTemplate;

    /**
     * icDelete, icPen, icShare and imgCancel are all ImageView, and the three layouts are all
     * ConstraintLayout. The argument order in bind is therefore the only thing tying each view to
     * its field.
     */
    private BottomsheetOrderOptionsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView icDelete, @NonNull ImageView icPen, @NonNull ImageView icShare,
            @NonNull ImageView imgCancel, @NonNull ConstraintLayout layoutDelete,
            @NonNull ConstraintLayout layoutShare, @NonNull ConstraintLayout layoutUseAsTemplate) {
        this.rootView = rootView;
        this.icDelete = icDelete;
        this.icPen = icPen;
        this.icShare = icShare;
        this.imgCancel = imgCancel;
        this.layoutDelete = layoutDelete;
        this.layoutShare = layoutShare;
        this.layoutUseAsTemplate = layoutUseAsTemplate;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomsheetOrderOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        // Form with no parent: the root gets no layout params from a parent and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomsheetOrderOptionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the call returns the ConstraintLayout root, not the
        // parent. The parent, if given, only supplies layout params, and addView below attaches
        // the root when asked.
        View root = inflater.inflate(R.layout.bottomsheet_order_options, parent, false);
        // Attaching needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomsheetOrderOptionsBinding bind(@NonNull View rootView) {
        int id;
        // A null from any lookup jumps past the return to the code after this block, and id still
        // names the view that was absent.
        missingId: {
            id = R.id.ic_delete;
            ImageView icDelete = ViewBindings.findChildViewById(rootView, id);
            if (icDelete == null) {
                break missingId;
            }

            id = R.id.ic_pen;
            ImageView icPen = ViewBindings.findChildViewById(rootView, id);
            if (icPen == null) {
                break missingId;
            }

            id = R.id.ic_share;
            ImageView icShare = ViewBindings.findChildViewById(rootView, id);
            if (icShare == null) {
                break missingId;
            }

            id = R.id.img_cancel;
            ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
            if (imgCancel == null) {
                break missingId;
            }

            id = R.id.layout_delete;
            ConstraintLayout layoutDelete = ViewBindings.findChildViewById(rootView, id);
            if (layoutDelete == null) {
                break missingId;
            }

            id = R.id.layout_share;
            ConstraintLayout layoutShare = ViewBindings.findChildViewById(rootView, id);
            if (layoutShare == null) {
                break missingId;
            }

            id = R.id.layout_use_as_template;
            ConstraintLayout layoutUseAsTemplate = ViewBindings.findChildViewById(rootView, id);
            if (layoutUseAsTemplate == null) {
                break missingId;
            }

            // The cast needs the bound view to be a ConstraintLayout; any other root throws
            // ClassCastException here.
            return new BottomsheetOrderOptionsBinding((ConstraintLayout) rootView, icDelete, icPen,
                    icShare, imgCancel, layoutDelete, layoutShare, layoutUseAsTemplate);
        }
        // For example, a missing use-as-template row gives
        // "de.landavik.app:id/layout_use_as_template".
        String missingId = rootView.getResources().getResourceName(id);
        // Only one id is reported per call, the first missing one in lookup order.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
