/*
 * Maps the bottomsheet_checkout_buy_with_credits layout onto fourteen typed fields. inflate builds
 * the view tree and hands it to bind, or a caller passes an existing root to bind directly. bind
 * looks each required ID up in a fixed order and constructs the binding only if none is missing.
 * Otherwise it reports the first missing ID's resource name in a NullPointerException. The pay
 * button's subtree is exposed as its own nested binding.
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
 * The private constructor and final fields mean each instance comes from one successful bind and
 * never changes its references.
 */
public final class BottomsheetCheckoutBuyWithCreditsBinding implements ViewBinding {
    /**
     * The root passed to bind, cast to RelativeLayout only once every lookup has succeeded.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * This is a binding object, not a View. Its children are reached through it, and its root view
     * is the one found under btn_pay_buy.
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

    @NonNull
    public final TextView txtCredit;

    @NonNull
    public final TextView txtCreditView;

    @NonNull
    public final TextView txtHeader;

    @NonNull
    public final TextView txtInsufficientCredit;

    /**
     * Takes the fourteen resolved views in the same order bind found them. The NonNull contract
     * holds because bind returns before this call whenever any lookup is null.
     */
    private BottomsheetCheckoutBuyWithCreditsBinding(@NonNull RelativeLayout rootView,
            @NonNull CheckoutPayButtonNoarrowBinding btnPayBuy, @NonNull TextView endPriceTextview,
            @NonNull ImageView icCancel, @NonNull ImageView imgError,
            @NonNull ConstraintLayout layoutCredit, @NonNull ConstraintLayout layoutErrorInsufficient,
            @NonNull TextView mwstLabelTextview, @NonNull TextView priceLabelTextview,
            @NonNull ConstraintLayout priceLayout, @NonNull ProgressBar progressPrice,
            @NonNull TextView txtCredit, @NonNull TextView txtCreditView,
            @NonNull TextView txtHeader, @NonNull TextView txtInsufficientCredit) {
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
        this.txtCredit = txtCredit;
        this.txtCreditView = txtCreditView;
        this.txtHeader = txtHeader;
        this.txtInsufficientCredit = txtInsufficientCredit;
    }

    /**
     * Returns the RelativeLayout type directly instead of plain View, so callers can use its
     * layout methods without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form: no parent and no attachment. The root's layout parameters then come from
     * no container.
     */
    @NonNull
    public static BottomsheetCheckoutBuyWithCreditsBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates detached, so the layout parameters come from parent when one is given.
     * Attaching, if requested, is a separate addView step.
     */
    @NonNull
    public static BottomsheetCheckoutBuyWithCreditsBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottomsheet_checkout_buy_with_credits, parent, false);
        // A null parent with attachToParent true fails here on addView. The view is attached
        // before bind validates it, so a bind failure leaves it already in parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view, but succeeds only if every required ID is present beneath it and the root
     * is a RelativeLayout.
     */
    @NonNull
    public static BottomsheetCheckoutBuyWithCreditsBinding bind(@NonNull View rootView) {
        // Updated before every search, so on a break it still holds the ID that came back null.
        int id;
        // A break from any check below skips the return and falls through to the exception after
        // the block.
        missingId: {
            id = R.id.btn_pay_buy;
            View btnPayBuy = ViewBindings.findChildViewById(rootView, id);
            if (btnPayBuy == null) {
                break missingId;
            }
            // The nested bind runs immediately, before end_price_textview and the later IDs are
            // checked.
            CheckoutPayButtonNoarrowBinding binding_btnPayBuy = CheckoutPayButtonNoarrowBinding.bind(btnPayBuy);

            // Lookups run top to bottom and stop at the first null. With img_error and txt_credit
            // both absent, for example, the error names img_error, because txt_credit is never
            // reached.
            id = R.id.end_price_textview;
            // Assigned to TextView, so a different view class under this ID throws
            // ClassCastException here instead of reaching the missing-ID message.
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

            // Only reached with all fourteen views non-null. The RelativeLayout cast applies to
            // the root itself, not to any child.
            return new BottomsheetCheckoutBuyWithCreditsBinding((RelativeLayout) rootView,
                    binding_btnPayBuy, endPriceTextview, icCancel, imgError, layoutCredit,
                    layoutErrorInsufficient, mwstLabelTextview, priceLabelTextview, priceLayout,
                    progressPrice, txtCredit, txtCreditView, txtHeader, txtInsufficientCredit);
        }
        // Converts the integer ID back to its full resource name, so the message identifies the
        // view by name.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing at bind keeps the rule that no instance ever holds a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
