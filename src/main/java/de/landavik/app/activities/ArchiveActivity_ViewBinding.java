/*
 * Binds and unbinds the two tab views of ArchiveActivity for ButterKnife.bind. Each view is looked
 * up by id in the given root, by default the window's decor view, and binding fails if a view is
 * missing or has the wrong type.
 */
package de.landavik.app.activities;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import de.landavik.app.R;

public class ArchiveActivity_ViewBinding implements Unbinder {
    private ArchiveActivity target;

    public ArchiveActivity_ViewBinding(ArchiveActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ArchiveActivity_ViewBinding(ArchiveActivity target, View source) {
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        ArchiveActivity target = this.target;
        // Unbind works once: it nulls target, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;
    }
}
