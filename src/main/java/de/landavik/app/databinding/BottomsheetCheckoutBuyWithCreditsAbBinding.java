/*
 * Binds the views of the bottomsheet_checkout_buy_with_credits_ab layout to typed fields, so
 * callers reach twenty child views without doing their own lookups. Both inflate methods end in
 * bind, and a root that is already inflated can go straight to bind. bind resolves each required
 * ID in a fixed order and calls the private constructor only when all twenty are found, so every
 * instance holds non-null references. A missing view instead raises a NullPointerException that
 * names the first absent ID. The pay button is held as a nested binding rather than as a plain
 * view.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.landavik.app.R;

/**
 * Instances come only from bind, because the constructor is private. All fields are final, so the
 * references stay fixed for the life of the binding.
 */
public final class BottomsheetCheckoutBuyWithCreditsAbBinding implements ViewBinding {
    /**
     * This is the same object that was passed to bind, cast to RelativeLayout; getRoot returns it
     * unchanged.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Holds the view found under btn_pay_buy wrapped in its own binding, so its children are
     * reached through that object rather than through a single View.
     */
    @NonNull
    public final CheckoutPayButtonNoarrowBinding btnPayBuy;

    @NonNull
    public final TextView endPriceTextview;

    @NonNull
    public final ImageView icCancel;

    @NonNull
    public final ImageView imgError;

    @NonNull
    public final ConstraintLayout layoutCredit;

    @NonNull
    public final ConstraintLayout layoutErrorInsufficient;

    @NonNull
    public final TextView mwstLabelTextview;

    @NonNull
    public final TextView priceLabelTextview;

    @NonNull
    public final ConstraintLayout priceLayout;

    @NonNull
    public final ProgressBar progressPrice;

    /**
     * Typed as a plain View, so a view of any class under seperator_1 passes the lookup; only its
     * presence is checked.
     */
    @NonNull
    public final View seperator1;

    @NonNull
    public final View seperator2;

    @NonNull
    public final TextView txtCredit;

    @NonNull
    public final TextView txtCreditView;

    @NonNull
    public final TextView txtCreditsPrice;

    @NonNull
    public final TextView txtCreditsView;

    @NonNull
    public final TextView txtHeader;

    @NonNull
    public final TextView txtInsufficientCredit;

    @NonNull
    public final TextView txtItemsPrice;

    @NonNull
    public final TextView txtItemsView;

    /**
     * Only bind calls this, and only after every lookup has returned non-null. That is what backs
     * the NonNull annotations on the fields.
     */
    private BottomsheetCheckoutBuyWithCreditsAbBinding(@NonNull RelativeLayout rootView,
            @NonNull CheckoutPayButtonNoarrowBinding btnPayBuy, @NonNull TextView endPriceTextview,
            @NonNull ImageView icCancel, @NonNull ImageView imgError,
            @NonNull ConstraintLayout layoutCredit, @NonNull ConstraintLayout layoutErrorInsufficient,
            @NonNull TextView mwstLabelTextview, @NonNull TextView priceLabelTextview,
            @NonNull ConstraintLayout priceLayout, @NonNull ProgressBar progressPrice,
            @NonNull View seperator1, @NonNull View seperator2, @NonNull TextView txtCredit,
            @NonNull TextView txtCreditView, @NonNull TextView txtCreditsPrice,
            @NonNull TextView txtCreditsView, @NonNull TextView txtHeader,
            @NonNull TextView txtInsufficientCredit, @NonNull TextView txtItemsPrice,
            @NonNull TextView txtItemsView) {
        this.rootView = rootView;
        this.btnPayBuy = btnPayBuy;
        this.endPriceTextview = endPriceTextview;
        this.icCancel = icCancel;
        this.imgError = imgError;
        this.layoutCredit = layoutCredit;
        this.layoutErrorInsufficient = layoutErrorInsufficient;
        this.mwstLabelTextview = mwstLabelTextview;
        this.priceLabelTextview = priceLabelTextview;
        this.priceLayout = priceLayout;
        this.progressPrice = progressPrice;
        this.seperator1 = seperator1;
        this.seperator2 = seperator2;
        this.txtCredit = txtCredit;
        this.txtCreditView = txtCreditView;
        this.txtCreditsPrice = txtCreditsPrice;
        this.txtCreditsView = txtCreditsView;
        this.txtHeader = txtHeader;
        this.txtInsufficientCredit = txtInsufficientCredit;
        this.txtItemsPrice = txtItemsPrice;
        this.txtItemsView = txtItemsView;
    }

    /**
     * Narrows the ViewBinding return type from View to RelativeLayout, so callers need no cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with a null parent and no attaching, so the root gets no layout parameters from a
     * parent. This suits callers that add the view somewhere themselves.
     */
    @NonNull
    public static BottomsheetCheckoutBuyWithCreditsAbBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent lets the inflater build layout parameters for the root, while the fixed false
     * keeps it detached. The view is added afterwards, and only when attachToParent is true.
     */
    @NonNull
    public static BottomsheetCheckoutBuyWithCreditsAbBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottomsheet_checkout_buy_with_credits_ab, parent, false);
        // If attachToParent is true, parent must be non-null, because addView is called on it
        // directly. The add happens before bind, so a missing child still throws after the root is
        // already inside parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Expects a root inflated from this layout. The cast to RelativeLayout comes only at the
     * return, so a root of the wrong class fails with ClassCastException only after all twenty IDs
     * have been found.
     */
    @NonNull
    public static BottomsheetCheckoutBuyWithCreditsAbBinding bind(@NonNull View rootView) {
        // Holds the ID being searched for. Each step sets it before searching, so after a break it
        // names exactly the view that was not found.
        int id;
        // Labeled block: any break jumps past the return to the throw below, so the return at the
        // end of the block is the only normal exit.
        missingId: {
            id = R.id.btn_pay_buy;
            View btnPayBuy = ViewBindings.findChildViewById(rootView, id);
            if (btnPayBuy == null) {
                break missingId;
            }
            // The nested binding is built as soon as its root is found, so its own bind runs
            // before any of the lookups below.
            CheckoutPayButtonNoarrowBinding binding_btnPayBuy = CheckoutPayButtonNoarrowBinding.bind(btnPayBuy);

            // Order matters only for error reporting. If both end_price_textview and txt_header
            // are absent, the search stops here, and the message names end_price_textview, because
            // id holds it and the break skips every later step.
            id = R.id.end_price_textview;
            // The generic lookup is assigned to a TextView, so a view of another class under this
            // ID throws ClassCastException at the assignment rather than breaking to the message.
            TextView endPriceTextview = ViewBindings.findChildViewById(rootView, id);
            if (endPriceTextview == null) {
                break missingId;
            }

            id = R.id.ic_cancel;
            ImageView icCancel = ViewBindings.findChildViewById(rootView, id);
            if (icCancel == null) {
                break missingId;
            }

            id = R.id.img_error;
            ImageView imgError = ViewBindings.findChildViewById(rootView, id);
            if (imgError == null) {
                break missingId;
            }

            id = R.id.layout_credit;
            ConstraintLayout layoutCredit = ViewBindings.findChildViewById(rootView, id);
            if (layoutCredit == null) {
                break missingId;
            }

            id = R.id.layout_error_insufficient;
            ConstraintLayout layoutErrorInsufficient = ViewBindings.findChildViewById(rootView, id);
            if (layoutErrorInsufficient == null) {
                break missingId;
            }

            id = R.id.mwst_label_textview;
            TextView mwstLabelTextview = ViewBindings.findChildViewById(rootView, id);
            if (mwstLabelTextview == null) {
                break missingId;
            }

            id = R.id.price_label_textview;
            TextView priceLabelTextview = ViewBindings.findChildViewById(rootView, id);
            if (priceLabelTextview == null) {
                break missingId;
            }

            id = R.id.price_layout;
            ConstraintLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
            if (priceLayout == null) {
                break missingId;
            }

            id = R.id.progress_price;
            ProgressBar progressPrice = ViewBindings.findChildViewById(rootView, id);
            if (progressPrice == null) {
                break missingId;
            }

            // Like seperator_2 below, this lookup accepts any View subclass, so a different widget
            // type under these IDs still binds.
            id = R.id.seperator_1;
            View seperator1 = ViewBindings.findChildViewById(rootView, id);
            if (seperator1 == null) {
                break missingId;
            }

            id = R.id.seperator_2;
            View seperator2 = ViewBindings.findChildViewById(rootView, id);
            if (seperator2 == null) {
                break missingId;
            }

            id = R.id.txt_credit;
            TextView txtCredit = ViewBindings.findChildViewById(rootView, id);
            if (txtCredit == null) {
                break missingId;
            }

            id = R.id.txt_credit_view;
            TextView txtCreditView = ViewBindings.findChildViewById(rootView, id);
            if (txtCreditView == null) {
                break missingId;
            }

            id = R.id.txt_credits_price;
            TextView txtCreditsPrice = ViewBindings.findChildViewById(rootView, id);
            if (txtCreditsPrice == null) {
                break missingId;
            }

            id = R.id.txt_credits_view;
            TextView txtCreditsView = ViewBindings.findChildViewById(rootView, id);
            if (txtCreditsView == null) {
                break missingId;
            }

            id = R.id.txt_header;
            TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
            if (txtHeader == null) {
                break missingId;
            }

            id = R.id.txt_insufficient_credit;
            TextView txtInsufficientCredit = ViewBindings.findChildViewById(rootView, id);
            if (txtInsufficientCredit == null) {
                break missingId;
            }

            id = R.id.txt_items_price;
            TextView txtItemsPrice = ViewBindings.findChildViewById(rootView, id);
            if (txtItemsPrice == null) {
                break missingId;
            }

            id = R.id.txt_items_view;
            TextView txtItemsView = ViewBindings.findChildViewById(rootView, id);
            if (txtItemsView == null) {
                break missingId;
            }

            // Reached only when all twenty lookups succeeded. The root itself must be a
            // RelativeLayout for the cast to hold.
            return new BottomsheetCheckoutBuyWithCreditsAbBinding((RelativeLayout) rootView,
                    binding_btnPayBuy, endPriceTextview, icCancel, imgError, layoutCredit,
                    layoutErrorInsufficient, mwstLabelTextview, priceLabelTextview, priceLayout,
                    progressPrice, seperator1, seperator2, txtCredit, txtCreditView,
                    txtCreditsPrice, txtCreditsView, txtHeader, txtInsufficientCredit,
                    txtItemsPrice, txtItemsView);
        }
        // getResourceName turns the numeric ID into its package:type/name form for the message. It
        // throws Resources.NotFoundException if these resources do not know the ID.
        String missingId = rootView.getResources().getResourceName(id);
        // The layout's required children are checked here, so a missing one fails at bind time
        // instead of leaving a null field to fail later on first use.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
