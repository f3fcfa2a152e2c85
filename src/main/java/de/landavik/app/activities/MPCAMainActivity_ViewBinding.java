/*
 * Wires views of MPCAMainActivity's layout into its fields and routes three clicks to its handler
 * methods; unbind undoes both. Each clickable view is also kept in a field of its own so unbind
 * can remove its listener. target doubles as the bound flag: it is set by the constructor and
 * nulled by unbind. Lookups go through Utils, which fails with an exception when a required view
 * is absent or of the wrong type.
 */
package de.landavik.app.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.landavik.app.R;
import de.landavik.app.widgets.ui.SaveDraftToolbarView;

/**
 * Binds the gift badge, the gift bottom sheet and the save-draft notice of MPCAMainActivity and its
 * three click handlers. unbind undoes both.
 */
public class MPCAMainActivity_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run.
     */
    private MPCAMainActivity target;

    private View viewImgCancel;
    private View viewLayoutGift;
    private View viewTxtOffer;

    public MPCAMainActivity_ViewBinding(MPCAMainActivity target) {
        // Searches under the window's decor view, so the activity's content view must be set
        // before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public MPCAMainActivity_ViewBinding(final MPCAMainActivity target, View source) {
        this.target = target;

        View view;
        // A view that is both a field and a click source is found once with findRequiredView and
        // then cast. The description string only feeds the error message when the view is missing.
        view = Utils.findRequiredView(source, R.id.img_cancel, "field 'closeGift' and method 'onGiftSheetCloseClick'");
        target.closeGift = Utils.castView(view, R.id.img_cancel, "field 'closeGift'", ImageView.class);
        viewImgCancel = view;
        // The debouncing listener keeps a rapid second tap from running the handler again.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGiftSheetCloseClick(p0);
            }
        });
        target.giftBottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_gift_badge, "field 'giftBottomSheet'", NestedScrollView.class);
        target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", CoordinatorLayout.class);
        target.profileImage = Utils.findRequiredViewAsType(source, R.id.ic_user, "field 'profileImage'", ImageView.class);
        target.saveDraftToolbarView = Utils.findRequiredViewAsType(source, R.id.saveDraftToolbar, "field 'saveDraftToolbarView'", SaveDraftToolbarView.class);
        target.giftImage = Utils.findRequiredViewAsType(source, R.id.ic_gift, "field 'giftImage'", ImageView.class);
        target.giftTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'giftTitle'", TextView.class);
        // The offer text is both the giftCTA field and the source of onGiftCTAClick.
        view = Utils.findRequiredView(source, R.id.txt_offer, "field 'giftCTA' and method 'onGiftCTAClick'");
        target.giftCTA = Utils.castView(view, R.id.txt_offer, "field 'giftCTA'", TextView.class);
        viewTxtOffer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGiftCTAClick(p0);
            }
        });
        target.giftText = Utils.findRequiredViewAsType(source, R.id.txt_promotext, "field 'giftText'", TextView.class);
        // The gift layout is bound as giftIcon, and taps on it go to onGiftBatchClick.
        view = Utils.findRequiredView(source, R.id.layout_gift, "field 'giftIcon' and method 'onGiftBatchClick'");
        target.giftIcon = Utils.castView(view, R.id.layout_gift, "field 'giftIcon'", RelativeLayout.class);
        viewLayoutGift = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGiftBatchClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MPCAMainActivity target = this.target;
        // A second unbind throws here instead of running on the already cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields leaves the activity holding no references to these views.
        target.closeGift = null;
        target.giftBottomSheet = null;
        target.rootView = null;
        target.profileImage = null;
        target.saveDraftToolbarView = null;
        target.giftImage = null;
        target.giftTitle = null;
        target.giftCTA = null;
        target.giftText = null;
        target.giftIcon = null;

        // The listeners are removed too, because each one holds the activity and would otherwise
        // keep it reachable from the views.
        viewImgCancel.setOnClickListener(null);
        viewImgCancel = null;
        viewTxtOffer.setOnClickListener(null);
        viewTxtOffer = null;
        viewLayoutGift.setOnClickListener(null);
        viewLayoutGift = null;
    }
}
