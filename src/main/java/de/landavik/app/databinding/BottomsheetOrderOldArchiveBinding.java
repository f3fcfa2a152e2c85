/*
 * Binds the bottomsheet_order_old_archive layout to typed fields, exposing the root scroll view,
 * three floating action buttons and eight other child views. The inflate methods inflate the
 * layout detached, attach it only on request, and then call bind. bind casts the root first,
 * searches for the eleven child IDs in a fixed order, and builds the binding only when all are
 * present. The first absent ID ends the search and is reported by name in a NullPointerException.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.landavik.app.R;

/**
 * Created only through bind, via the private constructor. Every field is final, so each reference
 * is set once.
 */
public final class BottomsheetOrderOldArchiveBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    /**
     * The same object as rootView, exposed under a public name; bind assigns both from its
     * argument.
     */
    @NonNull
    public final NestedScrollView bottomSheetOrder;

    @NonNull
    public final FloatingActionButton fabCloud;

    @NonNull
    public final FloatingActionButton fabDelete;

    @NonNull
    public final FloatingActionButton fabPen;

    @NonNull
    public final LinearLayout fabsLayout;

    @NonNull
    public final ImageView imgCancel;

    @NonNull
    public final ImageView imgProduct;

    @NonNull
    public final LinearLayout layoutDelete;

    @NonNull
    public final LinearLayout layoutLoad;

    @NonNull
    public final ConstraintLayout layoutProductImage;

    @NonNull
    public final LinearLayout layoutShare;

    /**
     * Declared as a plain View, so the lookup under view_divider accepts any widget class.
     */
    @NonNull
    public final View viewDivider;

    /**
     * Takes the root twice, as rootView and bottomSheetOrder, followed by the eleven children in
     * lookup order.
     */
    private BottomsheetOrderOldArchiveBinding(@NonNull NestedScrollView rootView,
            @NonNull NestedScrollView bottomSheetOrder, @NonNull FloatingActionButton fabCloud,
            @NonNull FloatingActionButton fabDelete, @NonNull FloatingActionButton fabPen,
            @NonNull LinearLayout fabsLayout, @NonNull ImageView imgCancel,
            @NonNull ImageView imgProduct, @NonNull LinearLayout layoutDelete,
            @NonNull LinearLayout layoutLoad, @NonNull ConstraintLayout layoutProductImage,
            @NonNull LinearLayout layoutShare, @NonNull View viewDivider) {
        this.rootView = rootView;
        this.bottomSheetOrder = bottomSheetOrder;
        this.fabCloud = fabCloud;
        this.fabDelete = fabDelete;
        this.fabPen = fabPen;
        this.fabsLayout = fabsLayout;
        this.imgCancel = imgCancel;
        this.imgProduct = imgProduct;
        this.layoutDelete = layoutDelete;
        this.layoutLoad = layoutLoad;
        this.layoutProductImage = layoutProductImage;
        this.layoutShare = layoutShare;
        this.viewDivider = viewDivider;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomsheetOrderOldArchiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomsheetOrderOldArchiveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation is always detached so that parent only supplies layout parameters. Attaching
        // happens just below when requested.
        View root = inflater.inflate(R.layout.bottomsheet_order_old_archive, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true. The view joins parent
            // before bind checks its children.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomsheetOrderOldArchiveBinding bind(@NonNull View rootView) {
        // Casting first means a root of the wrong class throws ClassCastException before any ID is
        // checked.
        NestedScrollView bottomSheetOrder = (NestedScrollView) rootView;
        int id;
        // Any break leaves the block and reaches the throw, so the return inside is the only way
        // out that yields a binding.
        missingId: {
            // Each step writes id before searching, so the first null result decides the message.
            // With fab_pen and layout_share both missing, for example, only fab_pen is reported.
            id = R.id.fab_cloud;
            // The result is assigned to FloatingActionButton, so a view of another class under
            // this ID throws ClassCastException here rather than breaking.
            FloatingActionButton fabCloud = ViewBindings.findChildViewById(rootView, id);
            if (fabCloud == null) {
                break missingId;
            }

            id = R.id.fab_delete;
            FloatingActionButton fabDelete = ViewBindings.findChildViewById(rootView, id);
            if (fabDelete == null) {
                break missingId;
            }

            id = R.id.fab_pen;
            FloatingActionButton fabPen = ViewBindings.findChildViewById(rootView, id);
            if (fabPen == null) {
                break missingId;
            }

            id = R.id.fabs_layout;
            LinearLayout fabsLayout = ViewBindings.findChildViewById(rootView, id);
            if (fabsLayout == null) {
                break missingId;
            }

            id = R.id.img_cancel;
            ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
            if (imgCancel == null) {
                break missingId;
            }

            id = R.id.img_product;
            ImageView imgProduct = ViewBindings.findChildViewById(rootView, id);
            if (imgProduct == null) {
                break missingId;
            }

            id = R.id.layout_delete;
            LinearLayout layoutDelete = ViewBindings.findChildViewById(rootView, id);
            if (layoutDelete == null) {
                break missingId;
            }

            id = R.id.layout_load;
            LinearLayout layoutLoad = ViewBindings.findChildViewById(rootView, id);
            if (layoutLoad == null) {
                break missingId;
            }

            id = R.id.layout_productImage;
            ConstraintLayout layoutProductImage = ViewBindings.findChildViewById(rootView, id);
            if (layoutProductImage == null) {
                break missingId;
            }

            id = R.id.layout_share;
            LinearLayout layoutShare = ViewBindings.findChildViewById(rootView, id);
            if (layoutShare == null) {
                break missingId;
            }

            id = R.id.view_divider;
            View viewDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider == null) {
                break missingId;
            }

            // Runs only after all eleven lookups returned non-null, which is what makes the
            // NonNull fields hold.
            return new BottomsheetOrderOldArchiveBinding((NestedScrollView) rootView,
                    bottomSheetOrder, fabCloud, fabDelete, fabPen, fabsLayout, imgCancel,
                    imgProduct, layoutDelete, layoutLoad, layoutProductImage, layoutShare,
                    viewDivider);
        }
        // Resolves the failing ID to its resource name for the message; an ID unknown to these
        // resources throws Resources.NotFoundException here instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
