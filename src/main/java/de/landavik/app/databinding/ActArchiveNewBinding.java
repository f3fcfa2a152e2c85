/*
 * Binds the act_archive_new layout, whose CoordinatorLayout root holds an app bar, a tab bar, a
 * toolbar and a ViewPager. Both inflate overloads end in bind, which searches the tree for four
 * views by id and builds the binding through the private constructor. The coordinatorLayout field
 * is the root view itself, the same object getRoot returns.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

import de.landavik.app.R;

public final class ActArchiveNewBinding implements ViewBinding {
    /**
     * Root of the tree; getRoot returns it typed as CoordinatorLayout.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBarArchiveNew;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final TabLayout tabsArchiveNew;

    @NonNull
    public final MaterialToolbar tbArchiveNew;

    /**
     * Typed as the androidx ViewPager. The view with id viewpager must be of this class, or the
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final ViewPager viewpager;

    private ActArchiveNewBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout appBarArchiveNew, @NonNull CoordinatorLayout coordinatorLayout,
            @NonNull TabLayout tabsArchiveNew, @NonNull MaterialToolbar tbArchiveNew,
            @NonNull ViewPager viewpager) {
        this.rootView = rootView;
        this.appBarArchiveNew = appBarArchiveNew;
        this.coordinatorLayout = coordinatorLayout;
        this.tabsArchiveNew = tabsArchiveNew;
        this.tbArchiveNew = tbArchiveNew;
        this.viewpager = viewpager;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActArchiveNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment; the caller places getRoot into a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActArchiveNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, and addView below attaches only when asked. That call
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.act_archive_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActArchiveNewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Lookups run in this order. The first one that returns null breaks out with id naming it,
        // so that view is the one reported even if later ones are missing too.
        missingId: {
            id = R.id.appBarArchiveNew;
            AppBarLayout appBarArchiveNew = ViewBindings.findChildViewById(rootView, id);
            if (appBarArchiveNew == null) {
                break missingId;
            }

            // The root is cast directly with no lookup. A root of another type throws
            // ClassCastException here, after the app bar was found and before the tab, toolbar and
            // pager lookups run.
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

            id = R.id.tabsArchiveNew;
            TabLayout tabsArchiveNew = ViewBindings.findChildViewById(rootView, id);
            if (tabsArchiveNew == null) {
                break missingId;
            }

            id = R.id.tbArchiveNew;
            MaterialToolbar tbArchiveNew = ViewBindings.findChildViewById(rootView, id);
            if (tbArchiveNew == null) {
                break missingId;
            }

            id = R.id.viewpager;
            ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
            if (viewpager == null) {
                break missingId;
            }

            // Reached only if all four lookups found their views.
            return new ActArchiveNewBinding((CoordinatorLayout) rootView, appBarArchiveNew,
                    coordinatorLayout, tabsArchiveNew, tbArchiveNew, viewpager);
        }
        // Resolves the id to its resource name so the message identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
