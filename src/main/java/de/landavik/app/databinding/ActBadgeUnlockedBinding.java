/*
 * Binds the act_badge_unlocked layout, a LinearLayout root with text views, images,
 * constraint-layout sections and a Lottie animation view. The inflate overloads create the tree
 * and hand it to bind. bind looks up thirteen child views by id in a fixed order and passes them,
 * with the root, to the private constructor. Any absent view stops bind with an exception naming
 * it, so a binding exists only when the layout contains all thirteen ids.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import de.landavik.app.R;

public final class ActBadgeUnlockedBinding implements ViewBinding {
    /**
     * The root, returned by getRoot typed as LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as TextView, so the view under button_okay may be a TextView or any subclass of it.
     */
    @NonNull
    public final TextView buttonOkay;

    @NonNull
    public final ImageView icInfo;

    @NonNull
    public final ImageView imgCancel;

    @NonNull
    public final ConstraintLayout layoutCheckOutBadges;

    @NonNull
    public final ConstraintLayout layoutDiscount;

    @NonNull
    public final ConstraintLayout layoutTop;

    /**
     * Comes from the Lottie library. The layout must declare that class for lottie_badge, or the
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final LottieAnimationView lottieBadge;

    @NonNull
    public final TextView txtBadgeDesc;

    @NonNull
    public final TextView txtBadgeName;

    @NonNull
    public final TextView txtDiscount;

    @NonNull
    public final TextView txtDiscountPercentage;

    @NonNull
    public final TextView txtInfo;

    @NonNull
    public final TextView txtTitle;

    /**
     * Stores the root and the thirteen views. It is private, so bind is the only path that creates
     * an instance, and bind passes only views it found.
     */
    private ActBadgeUnlockedBinding(@NonNull LinearLayout rootView,
            @NonNull TextView buttonOkay, @NonNull ImageView icInfo, @NonNull ImageView imgCancel,
            @NonNull ConstraintLayout layoutCheckOutBadges, @NonNull ConstraintLayout layoutDiscount,
            @NonNull ConstraintLayout layoutTop, @NonNull LottieAnimationView lottieBadge,
            @NonNull TextView txtBadgeDesc, @NonNull TextView txtBadgeName,
            @NonNull TextView txtDiscount, @NonNull TextView txtDiscountPercentage,
            @NonNull TextView txtInfo, @NonNull TextView txtTitle) {
        this.rootView = rootView;
        this.buttonOkay = buttonOkay;
        this.icInfo = icInfo;
        this.imgCancel = imgCancel;
        this.layoutCheckOutBadges = layoutCheckOutBadges;
        this.layoutDiscount = layoutDiscount;
        this.layoutTop = layoutTop;
        this.lottieBadge = lottieBadge;
        this.txtBadgeDesc = txtBadgeDesc;
        this.txtBadgeName = txtBadgeName;
        this.txtDiscount = txtDiscount;
        this.txtDiscountPercentage = txtDiscountPercentage;
        this.txtInfo = txtInfo;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActBadgeUnlockedBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment; the caller is then responsible for placing
        // getRoot in a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActBadgeUnlockedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, so attaching happens only through addView below, and only
        // when asked. That call needs a non-null parent.
        View root = inflater.inflate(R.layout.act_badge_unlocked, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActBadgeUnlockedBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each of the thirteen lookups sets id first and breaks on null, so on a break id holds
        // the view that was missing. For example, if txt_badge_name is absent, the eight lookups
        // before it succeed and the ninth returns null. The message then names txt_badge_name, and
        // the four views after it are never checked.
        missingId: {
            id = R.id.button_okay;
            TextView buttonOkay = ViewBindings.findChildViewById(rootView, id);
            if (buttonOkay == null) {
                break missingId;
            }

            id = R.id.ic_info;
            ImageView icInfo = ViewBindings.findChildViewById(rootView, id);
            if (icInfo == null) {
                break missingId;
            }

            id = R.id.img_cancel;
            ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
            if (imgCancel == null) {
                break missingId;
            }

            // This section and the next two are bound as ConstraintLayout. A view of another class
            // under one of these ids makes the assignment throw ClassCastException instead of the
            // missing-view error.
            id = R.id.layout_check_out_badges;
            ConstraintLayout layoutCheckOutBadges = ViewBindings.findChildViewById(rootView, id);
            if (layoutCheckOutBadges == null) {
                break missingId;
            }

            id = R.id.layout_discount;
            ConstraintLayout layoutDiscount = ViewBindings.findChildViewById(rootView, id);
            if (layoutDiscount == null) {
                break missingId;
            }

            id = R.id.layout_top;
            ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
            if (layoutTop == null) {
                break missingId;
            }

            id = R.id.lottie_badge;
            LottieAnimationView lottieBadge = ViewBindings.findChildViewById(rootView, id);
            if (lottieBadge == null) {
                break missingId;
            }

            id = R.id.txt_badge_desc;
            TextView txtBadgeDesc = ViewBindings.findChildViewById(rootView, id);
            if (txtBadgeDesc == null) {
                break missingId;
            }

            id = R.id.txt_badge_name;
            TextView txtBadgeName = ViewBindings.findChildViewById(rootView, id);
            if (txtBadgeName == null) {
                break missingId;
            }

            id = R.id.txt_discount;
            TextView txtDiscount = ViewBindings.findChildViewById(rootView, id);
            if (txtDiscount == null) {
                break missingId;
            }

            id = R.id.txt_discount_percentage;
            TextView txtDiscountPercentage = ViewBindings.findChildViewById(rootView, id);
            if (txtDiscountPercentage == null) {
                break missingId;
            }

            id = R.id.txt_info;
            TextView txtInfo = ViewBindings.findChildViewById(rootView, id);
            if (txtInfo == null) {
                break missingId;
            }

            // txt_title is checked last, so a missing txt_title is reported only when every other
            // view was found.
            id = R.id.txt_title;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups returned a view. The root cast throws
            // ClassCastException if the root is not a LinearLayout.
            return new ActBadgeUnlockedBinding((LinearLayout) rootView, buttonOkay, icInfo, imgCancel,
                    layoutCheckOutBadges, layoutDiscount, layoutTop, lottieBadge, txtBadgeDesc,
                    txtBadgeName, txtDiscount, txtDiscountPercentage, txtInfo, txtTitle);
        }
        // Resolves the numeric id to its resource name for a readable message; the exception type
        // is NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
