/*
 * Binds the act_addressbook_new layout: a LinearLayout root holding an app bar, a toolbar and a
 * frame for content. inflate creates the tree, and bind looks up three children by id, then passes
 * them with the root to the private constructor. The coordinatorLayout field is not looked up: it
 * is the root itself, so it and rootView refer to the same object.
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

public final class ActAddressbookNewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppBarLayout appBarAddressbookLegacy;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final LinearLayout coordinatorLayout;

    @NonNull
    public final MaterialToolbar tbAddressbookLegacy;

    private ActAddressbookNewBinding(@NonNull LinearLayout rootView,
            @NonNull AppBarLayout appBarAddressbookLegacy, @NonNull FrameLayout contentFrame,
            @NonNull LinearLayout coordinatorLayout, @NonNull MaterialToolbar tbAddressbookLegacy) {
        this.rootView = rootView;
        this.appBarAddressbookLegacy = appBarAddressbookLegacy;
        this.contentFrame = contentFrame;
        this.coordinatorLayout = coordinatorLayout;
        this.tbAddressbookLegacy = tbAddressbookLegacy;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActAddressbookNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating without a parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActAddressbookNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching; when attachToParent is true, the separate addView call below
        // does the attaching. A null parent combined with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.act_addressbook_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActAddressbookNewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // A failed lookup breaks to the error code with id still naming that view. Lookups run in
        // the order written, so the first absent view is the one reported.
        missingId: {
            id = R.id.appBarAddressbookLegacy;
            AppBarLayout appBarAddressbookLegacy = ViewBindings.findChildViewById(rootView, id);
            if (appBarAddressbookLegacy == null) {
                break missingId;
            }

            id = R.id.content_frame;
            FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
            if (contentFrame == null) {
                break missingId;
            }

            // The root is used for this field instead of being searched for. The cast throws
            // ClassCastException if the root is not a LinearLayout, and no missing-view error can
            // arise from this step. It runs after content_frame is found and before the toolbar
            // lookup.
            LinearLayout coordinatorLayout = (LinearLayout) rootView;

            id = R.id.tbAddressbookLegacy;
            MaterialToolbar tbAddressbookLegacy = ViewBindings.findChildViewById(rootView, id);
            if (tbAddressbookLegacy == null) {
                break missingId;
            }

            // Reached only when the app bar, frame and toolbar were all found. The root is cast
            // again for the rootView field.
            return new ActAddressbookNewBinding((LinearLayout) rootView, appBarAddressbookLegacy,
                    contentFrame, coordinatorLayout, tbAddressbookLegacy);
        }
        // The numeric id is turned into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
