/*
 * Binds the views of the bottomsheet_order_detail layout to typed, non-null fields, so callers
 * reach each child without their own lookups. inflate builds the tree from that layout and passes
 * its root to bind. bind is the only path that creates an instance, because the constructor is
 * private. It looks up 27 children by id in a fixed order and stops at the first absent one,
 * throwing a NullPointerException that names it. The NestedScrollView root is kept as rootView and
 * returned by getRoot.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.landavik.app.R;
import de.landavik.app.features.order.archive.widgets.OrderStatusCircles;
import de.landavik.app.ui.common.compose.abstractcomposeviews.PlusChipAbstract;
import de.landavik.app.widgets.product.UmbraPreviewView;

public final class BottomsheetOrderDetailBinding implements ViewBinding {
    /**
     * Outer view of the inflated layout. It is private and reached only through getRoot, while the
     * child fields are public and final.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * A ConstraintLayout Barrier is a helper view whose position follows the views it references.
     * It sits in the view tree, so bind finds it like any other child.
     */
    @NonNull
    public final Barrier abBarrier;

    @NonNull
    public final TextView btnWatchVideo;

    /**
     * fabCloud, fabDelete, fabDownload and fabPen share one type, so only the id each was looked
     * up by tells them apart.
     */
    @NonNull
    public final FloatingActionButton fabCloud;

    @NonNull
    public final FloatingActionButton fabDelete;

    @NonNull
    public final FloatingActionButton fabDownload;

    @NonNull
    public final FloatingActionButton fabPen;

    @NonNull
    public final LinearLayout fabsLayout;

    @NonNull
    public final PlusChipAbstract icPlusDownload;

    @NonNull
    public final PlusChipAbstract icPlusLoad;

    @NonNull
    public final ImageView imgCancel;

    @NonNull
    public final ImageView imgProduct;

    @NonNull
    public final LinearLayout layoutDelete;

    @NonNull
    public final ConstraintLayout layoutDownload;

    @NonNull
    public final ConstraintLayout layoutImgProduct;

    @NonNull
    public final ConstraintLayout layoutLoad;

    @NonNull
    public final CardView layoutMap;

    @NonNull
    public final LinearLayout layoutShare;

    @NonNull
    public final LottieAnimationView lottieLoading;

    @NonNull
    public final FragmentContainerView mapBottomsheet;

    @NonNull
    public final ConstraintLayout mapForegroundLockBottomsheet;

    /**
     * A ConstraintLayout Group applies its visibility to every view it references, so one change
     * to it shows or hides several children at once.
     */
    @NonNull
    public final Group optionTitleGroup;

    @NonNull
    public final OrderStatusCircles orderStatusCircles;

    /**
     * Binding gives only the RecyclerView; it shows no items until an adapter and a layout manager
     * are set on it.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView txtCountdown;

    @NonNull
    public final TextView txtOptions;

    @NonNull
    public final TextView txtTitleButton;

    @NonNull
    public final UmbraPreviewView umbraPreviewView;

    /**
     * Many parameters share a type: four FloatingActionButtons, four TextViews, four
     * ConstraintLayouts and three LinearLayouts. A swapped argument in bind would still compile,
     * so the order here must match the call there. Every argument has already passed a null check
     * in bind.
     */
    private BottomsheetOrderDetailBinding(@NonNull NestedScrollView rootView,
            @NonNull Barrier abBarrier, @NonNull TextView btnWatchVideo,
            @NonNull FloatingActionButton fabCloud, @NonNull FloatingActionButton fabDelete,
            @NonNull FloatingActionButton fabDownload, @NonNull FloatingActionButton fabPen,
            @NonNull LinearLayout fabsLayout, @NonNull PlusChipAbstract icPlusDownload,
            @NonNull PlusChipAbstract icPlusLoad, @NonNull ImageView imgCancel,
            @NonNull ImageView imgProduct, @NonNull LinearLayout layoutDelete,
            @NonNull ConstraintLayout layoutDownload, @NonNull ConstraintLayout layoutImgProduct,
            @NonNull ConstraintLayout layoutLoad, @NonNull CardView layoutMap,
            @NonNull LinearLayout layoutShare, @NonNull LottieAnimationView lottieLoading,
            @NonNull FragmentContainerView mapBottomsheet,
            @NonNull ConstraintLayout mapForegroundLockBottomsheet,
            @NonNull Group optionTitleGroup, @NonNull OrderStatusCircles orderStatusCircles,
            @NonNull RecyclerView recyclerView, @NonNull TextView txtCountdown,
            @NonNull TextView txtOptions, @NonNull TextView txtTitleButton,
            @NonNull UmbraPreviewView umbraPreviewView) {
        this.rootView = rootView;
        this.abBarrier = abBarrier;
        this.btnWatchVideo = btnWatchVideo;
        this.fabCloud = fabCloud;
        this.fabDelete = fabDelete;
        this.fabDownload = fabDownload;
        this.fabPen = fabPen;
        this.fabsLayout = fabsLayout;
        this.icPlusDownload = icPlusDownload;
        this.icPlusLoad = icPlusLoad;
        this.imgCancel = imgCancel;
        this.imgProduct = imgProduct;
        this.layoutDelete = layoutDelete;
        this.layoutDownload = layoutDownload;
        this.layoutImgProduct = layoutImgProduct;
        this.layoutLoad = layoutLoad;
        this.layoutMap = layoutMap;
        this.layoutShare = layoutShare;
        this.lottieLoading = lottieLoading;
        this.mapBottomsheet = mapBottomsheet;
        this.mapForegroundLockBottomsheet = mapForegroundLockBottomsheet;
        this.optionTitleGroup = optionTitleGroup;
        this.orderStatusCircles = orderStatusCircles;
        this.recyclerView = recyclerView;
        this.txtCountdown = txtCountdown;
        this.txtOptions = txtOptions;
        this.txtTitleButton = txtTitleButton;
        this.umbraPreviewView = umbraPreviewView;
    }

    /**
     * Returns the outer view to attach or show; every other field is a view inside it.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomsheetOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Form with no parent: the root gets no layout params from a parent and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomsheetOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot true would return the parent instead of the layout root.
        // Passing false keeps the NestedScrollView as the result and lets the parent supply layout
        // params. The addView below does the attaching.
        View root = inflater.inflate(R.layout.bottomsheet_order_detail, parent, false);
        // Attaching needs a non-null parent, so a caller passing true must also pass one.
        if (attachToParent) {
            parent.addView(root);
        }
        // Every inflate path ends here, so an inflated layout gets the same checks as a view bound
        // directly.
        return bind(root);
    }

    /**
     * Accepts any view whose subtree has these ids, not only one from inflate. The cast at the
     * return needs the root to be a NestedScrollView and throws ClassCastException otherwise.
     */
    @NonNull
    public static BottomsheetOrderDetailBinding bind(@NonNull View rootView) {
        // Declared outside the block so it still holds the last id tried when a break reaches the
        // code after it.
        int id;
        // A break from any check skips the return and lands after the block. Only the first absent
        // view in this order is reported. For example, with both layout_map and txt_options
        // missing, the message names layout_map and txt_options is never checked.
        missingId: {
            id = R.id.ab_barrier;
            // The type argument is inferred from the variable. A view with this id but of another
            // class therefore throws ClassCastException here instead of returning null.
            Barrier abBarrier = ViewBindings.findChildViewById(rootView, id);
            if (abBarrier == null) {
                break missingId;
            }

            id = R.id.btn_watch_video;
            TextView btnWatchVideo = ViewBindings.findChildViewById(rootView, id);
            if (btnWatchVideo == null) {
                break missingId;
            }

            id = R.id.fab_cloud;
            // The four FloatingActionButton lookups from here on return the same type, so
            // assigning a result to the wrong variable would compile and bind the wrong button.
            FloatingActionButton fabCloud = ViewBindings.findChildViewById(rootView, id);
            if (fabCloud == null) {
                break missingId;
            }

            id = R.id.fab_delete;
            FloatingActionButton fabDelete = ViewBindings.findChildViewById(rootView, id);
            if (fabDelete == null) {
                break missingId;
            }

            id = R.id.fab_download;
            FloatingActionButton fabDownload = ViewBindings.findChildViewById(rootView, id);
            if (fabDownload == null) {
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

            id = R.id.ic_plus_download;
            PlusChipAbstract icPlusDownload = ViewBindings.findChildViewById(rootView, id);
            if (icPlusDownload == null) {
                break missingId;
            }

            id = R.id.ic_plus_load;
            PlusChipAbstract icPlusLoad = ViewBindings.findChildViewById(rootView, id);
            if (icPlusLoad == null) {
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

            id = R.id.layout_download;
            ConstraintLayout layoutDownload = ViewBindings.findChildViewById(rootView, id);
            if (layoutDownload == null) {
                break missingId;
            }

            id = R.id.layout_img_product;
            ConstraintLayout layoutImgProduct = ViewBindings.findChildViewById(rootView, id);
            if (layoutImgProduct == null) {
                break missingId;
            }

            id = R.id.layout_load;
            ConstraintLayout layoutLoad = ViewBindings.findChildViewById(rootView, id);
            if (layoutLoad == null) {
                break missingId;
            }

            id = R.id.layout_map;
            CardView layoutMap = ViewBindings.findChildViewById(rootView, id);
            if (layoutMap == null) {
                break missingId;
            }

            id = R.id.layout_share;
            LinearLayout layoutShare = ViewBindings.findChildViewById(rootView, id);
            if (layoutShare == null) {
                break missingId;
            }

            id = R.id.lottieLoading;
            LottieAnimationView lottieLoading = ViewBindings.findChildViewById(rootView, id);
            if (lottieLoading == null) {
                break missingId;
            }

            id = R.id.map_bottomsheet;
            // Binding returns only the container view; a fragment placed in it is reached through
            // a FragmentManager, not through this object.
            FragmentContainerView mapBottomsheet = ViewBindings.findChildViewById(rootView, id);
            if (mapBottomsheet == null) {
                break missingId;
            }

            id = R.id.map_foreground_lock_bottomsheet;
            ConstraintLayout mapForegroundLockBottomsheet = ViewBindings.findChildViewById(rootView, id);
            if (mapForegroundLockBottomsheet == null) {
                break missingId;
            }

            id = R.id.option_title_group;
            Group optionTitleGroup = ViewBindings.findChildViewById(rootView, id);
            if (optionTitleGroup == null) {
                break missingId;
            }

            id = R.id.orderStatusCircles;
            OrderStatusCircles orderStatusCircles = ViewBindings.findChildViewById(rootView, id);
            if (orderStatusCircles == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.txt_countdown;
            TextView txtCountdown = ViewBindings.findChildViewById(rootView, id);
            if (txtCountdown == null) {
                break missingId;
            }

            id = R.id.txt_options;
            TextView txtOptions = ViewBindings.findChildViewById(rootView, id);
            if (txtOptions == null) {
                break missingId;
            }

            id = R.id.txt_title_button;
            TextView txtTitleButton = ViewBindings.findChildViewById(rootView, id);
            if (txtTitleButton == null) {
                break missingId;
            }

            id = R.id.umbra_preview_view;
            UmbraPreviewView umbraPreviewView = ViewBindings.findChildViewById(rootView, id);
            if (umbraPreviewView == null) {
                break missingId;
            }

            // Every local here is non-null, because each lookup above either returned a view or
            // broke out of the block. The argument order has to follow the constructor parameters
            // one for one.
            return new BottomsheetOrderDetailBinding((NestedScrollView) rootView, abBarrier,
                    btnWatchVideo, fabCloud, fabDelete, fabDownload, fabPen, fabsLayout,
                    icPlusDownload, icPlusLoad, imgCancel, imgProduct, layoutDelete, layoutDownload,
                    layoutImgProduct, layoutLoad, layoutMap, layoutShare, lottieLoading,
                    mapBottomsheet, mapForegroundLockBottomsheet, optionTitleGroup,
                    orderStatusCircles, recyclerView, txtCountdown, txtOptions, txtTitleButton,
                    umbraPreviewView);
        }
        // getResourceName gives "package:type/entry". For example, a missing fab_pen gives
        // "de.landavik.app:id/fab_pen".
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null makes a layout without one of these ids fail when it
        // is bound, not later at first use of a field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
