/*
 * Binds the bottomsheet_notloggedin layout, whose root is a NestedScrollView, plus three required
 * children, to typed fields. inflate inflates the layout and delegates to bind. bind casts the
 * root, then looks up each child in order, and throws a NullPointerException naming the first ID
 * it cannot find.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.landavik.app.R;

public final class BottomsheetNotloggedinBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    /**
     * Refers to the same object as rootView; bind fills both fields from the one root.
     */
    @NonNull
    public final NestedScrollView bottomSheetNotLoggedin;

    @NonNull
    public final ImageView icCancel;

    @NonNull
    public final LinearLayout layoutImage;

    @NonNull
    public final TextView txtLogin;

    private BottomsheetNotloggedinBinding(@NonNull NestedScrollView rootView,
            @NonNull NestedScrollView bottomSheetNotLoggedin, @NonNull ImageView icCancel,
            @NonNull LinearLayout layoutImage, @NonNull TextView txtLogin) {
        this.rootView = rootView;
        this.bottomSheetNotLoggedin = bottomSheetNotLoggedin;
        this.icCancel = icCancel;
        this.layoutImage = layoutImage;
        this.txtLogin = txtLogin;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomsheetNotloggedinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomsheetNotloggedinBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottomsheet_notloggedin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomsheetNotloggedinBinding bind(@NonNull View rootView) {
        // The cast comes before any lookup, so a root that is not a NestedScrollView throws
        // ClassCastException ahead of any missing-ID check.
        NestedScrollView bottomSheetNotLoggedin = (NestedScrollView) rootView;
        int id;
        // id is set before each search, so a break carries the absent ID down to the resource-name
        // lookup. With ic_cancel present and layout_image missing, for example, the message names
        // layout_image.
        missingId: {
            id = R.id.ic_cancel;
            ImageView icCancel = ViewBindings.findChildViewById(rootView, id);
            if (icCancel == null) {
                break missingId;
            }

            id = R.id.layout_image;
            LinearLayout layoutImage = ViewBindings.findChildViewById(rootView, id);
            if (layoutImage == null) {
                break missingId;
            }

            id = R.id.txt_login;
            TextView txtLogin = ViewBindings.findChildViewById(rootView, id);
            if (txtLogin == null) {
                break missingId;
            }

            return new BottomsheetNotloggedinBinding((NestedScrollView) rootView,
                    bottomSheetNotLoggedin, icCancel, layoutImage, txtLogin);
        }
        // Builds the exception message from the resource name of the ID left in id by the failed
        // step.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
