/*
 * Binds the views of the bottomsheet_music_list layout to typed fields. inflate builds the view
 * tree from that layout and passes its root to bind. bind looks up the cancel icon and the
 * recycler view by id and builds the object only if both exist. The NestedScrollView root also
 * serves as the bottomsheetMusicTitles field. A missing child ends in a NullPointerException that
 * names its resource id.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.landavik.app.R;

public final class BottomsheetMusicListBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final NestedScrollView bottomsheetMusicTitles;

    @NonNull
    public final ImageView icCancel;

    @NonNull
    public final RecyclerView recyclerviewMusicTitles;

    private BottomsheetMusicListBinding(@NonNull NestedScrollView rootView,
            @NonNull NestedScrollView bottomsheetMusicTitles, @NonNull ImageView icCancel,
            @NonNull RecyclerView recyclerviewMusicTitles) {
        this.rootView = rootView;
        this.bottomsheetMusicTitles = bottomsheetMusicTitles;
        this.icCancel = icCancel;
        this.recyclerviewMusicTitles = recyclerviewMusicTitles;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomsheetMusicListBinding inflate(@NonNull LayoutInflater inflater) {
        // Form with no parent: the root gets no layout params from a parent and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomsheetMusicListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout's own root even when a parent is
        // given, and the parent only supplies layout params. The addView below does the attaching,
        // so bind always receives the NestedScrollView rather than the parent.
        View root = inflater.inflate(R.layout.bottomsheet_music_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomsheetMusicListBinding bind(@NonNull View rootView) {
        // The root itself is this view, so it is cast rather than looked up and has no null check;
        // a root of another type throws ClassCastException here.
        NestedScrollView bottomsheetMusicTitles = (NestedScrollView) rootView;

        int id;
        // A failed lookup breaks out of this block to the throw below and skips the return, with
        // id left at the missing view.
        missingId: {
            id = R.id.ic_cancel;
            ImageView icCancel = ViewBindings.findChildViewById(rootView, id);
            if (icCancel == null) {
                break missingId;
            }

            id = R.id.recyclerview_music_titles;
            RecyclerView recyclerviewMusicTitles = ViewBindings.findChildViewById(rootView, id);
            if (recyclerviewMusicTitles == null) {
                break missingId;
            }

            return new BottomsheetMusicListBinding((NestedScrollView) rootView,
                    bottomsheetMusicTitles, icCancel, recyclerviewMusicTitles);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
