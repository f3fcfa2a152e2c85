/*
 * Binds the views of the bottomsheet_photobook layout to typed, non-null fields. The layout has a
 * RelativeLayout root holding a ConstraintLayout download control, four ImageViews and three
 * TextViews. Both inflate overloads end in bind, which looks up the eight children by id and
 * returns an instance only when all of them exist. A missing child stops the lookups and throws a
 * NullPointerException carrying that child's resource name. getRoot returns the RelativeLayout for
 * attaching or showing.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.landavik.app.R;

public final class BottomsheetPhotobookBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as ConstraintLayout, so callers get ConstraintLayout methods on it rather than those
     * of a button class.
     */
    @NonNull
    public final ConstraintLayout btnDownload;

    @NonNull
    public final ImageView icCancel;

    @NonNull
    public final ImageView icDownload;

    @NonNull
    public final ImageView imgHeader;

    @NonNull
    public final ImageView photobookLogo;

    @NonNull
    public final TextView txtDownload;

    @NonNull
    public final TextView txtText;

    @NonNull
    public final TextView txtTitle;

    /**
     * Four parameters are ImageView and three are TextView, so a swapped argument would compile.
     * The call in bind must keep this order.
     */
    private BottomsheetPhotobookBinding(@NonNull RelativeLayout rootView,
            @NonNull ConstraintLayout btnDownload, @NonNull ImageView icCancel,
            @NonNull ImageView icDownload, @NonNull ImageView imgHeader,
            @NonNull ImageView photobookLogo, @NonNull TextView txtDownload,
            @NonNull TextView txtText, @NonNull TextView txtTitle) {
        this.rootView = rootView;
        this.btnDownload = btnDownload;
        this.icCancel = icCancel;
        this.icDownload = icDownload;
        this.imgHeader = imgHeader;
        this.photobookLogo = photobookLogo;
        this.txtDownload = txtDownload;
        this.txtText = txtText;
        this.txtTitle = txtTitle;
    }

    /**
     * Returns the RelativeLayout that contains every other bound view.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomsheetPhotobookBinding inflate(@NonNull LayoutInflater inflater) {
        // Form with no parent: the root gets no layout params from a parent and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomsheetPhotobookBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the result is the RelativeLayout itself, which bind needs. The
        // parent, if any, only supplies layout params until addView below attaches the root.
        View root = inflater.inflate(R.layout.bottomsheet_photobook, parent, false);
        // Attaching needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Can bind any view with this RelativeLayout root and these child ids, not only one from
     * inflate.
     */
    @NonNull
    public static BottomsheetPhotobookBinding bind(@NonNull View rootView) {
        int id;
        // Each null lookup breaks to the code after this block, where id still holds the missing
        // view's id. Lookups run in field order. For example, with img_header and txt_title both
        // absent, img_header is reported and txt_title is never checked.
        missingId: {
            id = R.id.btn_download;
            // The result type is inferred from the variable, so a view with this id but another
            // class throws ClassCastException rather than returning null.
            ConstraintLayout btnDownload = ViewBindings.findChildViewById(rootView, id);
            if (btnDownload == null) {
                break missingId;
            }

            id = R.id.ic_cancel;
            ImageView icCancel = ViewBindings.findChildViewById(rootView, id);
            if (icCancel == null) {
                break missingId;
            }

            id = R.id.ic_download;
            ImageView icDownload = ViewBindings.findChildViewById(rootView, id);
            if (icDownload == null) {
                break missingId;
            }

            id = R.id.img_header;
            ImageView imgHeader = ViewBindings.findChildViewById(rootView, id);
            if (imgHeader == null) {
                break missingId;
            }

            id = R.id.photobook_logo;
            ImageView photobookLogo = ViewBindings.findChildViewById(rootView, id);
            if (photobookLogo == null) {
                break missingId;
            }

            id = R.id.txt_download;
            TextView txtDownload = ViewBindings.findChildViewById(rootView, id);
            if (txtDownload == null) {
                break missingId;
            }

            id = R.id.txt_text;
            TextView txtText = ViewBindings.findChildViewById(rootView, id);
            if (txtText == null) {
                break missingId;
            }

            id = R.id.txt_title;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            // The cast needs the root to be a RelativeLayout; any other root type throws
            // ClassCastException.
            return new BottomsheetPhotobookBinding((RelativeLayout) rootView, btnDownload, icCancel,
                    icDownload, imgHeader, photobookLogo, txtDownload, txtText, txtTitle);
        }
        // For example, a missing photobook_logo gives "de.landavik.app:id/photobook_logo".
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here, instead of storing a null, keeps every public field non-null for the whole
        // life of the instance.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
