/*
 * Holds typed references to the views of the act_addressbook_askfriend layout, so callers reach
 * them without repeated lookups. Either inflate overload creates the view tree and passes it to
 * bind. Callers that already have an inflated tree call bind directly. bind finds each of the
 * seven required children by id and hands them, with the root, to the private constructor. Because
 * the constructor is private, an instance exists only after bind has found every view; otherwise
 * bind throws.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.landavik.app.R;

import me.grantland.widget.AutofitTextView;

public final class ActAddressbookAskfriendBinding implements ViewBinding {
    /**
     * The root of the inflated tree. It is kept private and returned by getRoot typed as
     * LinearLayout rather than the plain View the interface declares.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout btnCopy;

    @NonNull
    public final ImageView imgAskfriend;

    @NonNull
    public final LinearLayout linkCopy;

    @NonNull
    public final RelativeLayout shareLinkButton;

    @NonNull
    public final TextView txtLink;

    /**
     * This is the autofit widget class rather than a plain TextView, so the layout must declare
     * that class for txt_title. Otherwise the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final AutofitTextView txtTitle;

    @NonNull
    public final FrameLayout wholeLinkCopy;

    private ActAddressbookAskfriendBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnCopy,
            @NonNull ImageView imgAskfriend, @NonNull LinearLayout linkCopy,
            @NonNull RelativeLayout shareLinkButton, @NonNull TextView txtLink,
            @NonNull AutofitTextView txtTitle, @NonNull FrameLayout wholeLinkCopy) {
        this.rootView = rootView;
        this.btnCopy = btnCopy;
        this.imgAskfriend = imgAskfriend;
        this.linkCopy = linkCopy;
        this.shareLinkButton = shareLinkButton;
        this.txtLink = txtLink;
        this.txtTitle = txtTitle;
        this.wholeLinkCopy = wholeLinkCopy;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActAddressbookAskfriendBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent-derived layout params and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActAddressbookAskfriendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach set to false so the inflater can build layout params
        // suited to it without adding the view; attaching is done separately below. When
        // attachToParent is true the parent must not be null, because addView is called on it.
        View root = inflater.inflate(R.layout.act_addressbook_askfriend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActAddressbookAskfriendBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The labeled block lets any failed lookup jump straight to the error code after it. id is
        // set before each lookup, so after a break it holds the first view not found, in the order
        // listed here. For example, if both txt_link and txt_title are absent, the error names
        // txt_link.
        missingId: {
            id = R.id.btn_copy;
            LinearLayout btnCopy = ViewBindings.findChildViewById(rootView, id);
            if (btnCopy == null) {
                break missingId;
            }

            id = R.id.img_askfriend;
            ImageView imgAskfriend = ViewBindings.findChildViewById(rootView, id);
            if (imgAskfriend == null) {
                break missingId;
            }

            id = R.id.link_copy;
            LinearLayout linkCopy = ViewBindings.findChildViewById(rootView, id);
            if (linkCopy == null) {
                break missingId;
            }

            id = R.id.share_link_button;
            RelativeLayout shareLinkButton = ViewBindings.findChildViewById(rootView, id);
            if (shareLinkButton == null) {
                break missingId;
            }

            id = R.id.txt_link;
            TextView txtLink = ViewBindings.findChildViewById(rootView, id);
            if (txtLink == null) {
                break missingId;
            }

            id = R.id.txt_title;
            AutofitTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            id = R.id.whole_link_copy;
            FrameLayout wholeLinkCopy = ViewBindings.findChildViewById(rootView, id);
            if (wholeLinkCopy == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeed. The cast throws ClassCastException if
            // the root of the given tree is not a LinearLayout.
            return new ActAddressbookAskfriendBinding((LinearLayout) rootView, btnCopy, imgAskfriend,
                    linkCopy, shareLinkButton, txtLink, txtTitle, wholeLinkCopy);
        }
        // Turns the numeric id into its resource name so the message says which view is missing.
        // The exception type is NullPointerException even though nothing was dereferenced.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
