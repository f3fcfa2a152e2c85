/*
 * Binds the act_buy_credits layout, a LinearLayout root with an app bar, a toolbar and a frame for
 * content. Each inflate overload inflates the tree and calls bind. bind finds the three views by
 * id and builds the binding through the private constructor, or throws if one is absent.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import de.landavik.app.R;

public final class ActBuyCreditsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppBarLayout appBarBuyCredits;

    /**
     * Bound as FrameLayout; a view of another class under content_layout makes bind throw
     * ClassCastException.
     */
    @NonNull
    public final FrameLayout contentLayout;

    @NonNull
    public final MaterialToolbar tbBuyCredits;

    private ActBuyCreditsBinding(@NonNull LinearLayout rootView,
            @NonNull AppBarLayout appBarBuyCredits, @NonNull FrameLayout contentLayout,
            @NonNull MaterialToolbar tbBuyCredits) {
        this.rootView = rootView;
        this.appBarBuyCredits = appBarBuyCredits;
        this.contentLayout = contentLayout;
        this.tbBuyCredits = tbBuyCredits;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActBuyCreditsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActBuyCreditsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params during inflation. addView below attaches the
        // root only when attachToParent is true, and then the parent must be non-null.
        View root = inflater.inflate(R.layout.act_buy_credits, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActBuyCreditsBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is set before each lookup, so a break leaves it naming the first view, in this order,
        // that was not found.
        missingId: {
            id = R.id.appBarBuyCredits;
            AppBarLayout appBarBuyCredits = ViewBindings.findChildViewById(rootView, id);
            if (appBarBuyCredits == null) {
                break missingId;
            }

            id = R.id.content_layout;
            FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.tbBuyCredits;
            MaterialToolbar tbBuyCredits = ViewBindings.findChildViewById(rootView, id);
            if (tbBuyCredits == null) {
                break missingId;
            }

            // Reached only when all three views were found; the cast requires the root to be a
            // LinearLayout.
            return new ActBuyCreditsBinding((LinearLayout) rootView, appBarBuyCredits, contentLayout,
                    tbBuyCredits);
        }
        // The numeric id becomes its resource name so the message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
