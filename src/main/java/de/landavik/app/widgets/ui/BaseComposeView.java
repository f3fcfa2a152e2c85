package de.landavik.app.widgets.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import de.landavik.app.widgets.ui.composer.ComposeImageButton;

/**
 * Base of the views that show a card layout. Subclasses inflate the layout and name its root;
 * the photo slots are the layout's ComposeImageButtons.
 */
public abstract class BaseComposeView extends FrameLayout {

    public BaseComposeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The root of the inflated card layout, or null before a layout is inflated. */
    @Nullable
    public abstract ViewGroup getComposingRoot();

    /** The photo slots of the card layout in layout order, or null before a layout is inflated. */
    @Nullable
    public List<ComposeImageButton> getImageButtons() {
        ViewGroup root = getComposingRoot();
        if (root == null) return null;
        List<ComposeImageButton> buttons = new ArrayList<>();
        collectImageButtons(root, buttons);
        return buttons;
    }

    private static void collectImageButtons(ViewGroup group, List<ComposeImageButton> out) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof ComposeImageButton) {
                out.add((ComposeImageButton) child);
            } else if (child instanceof ViewGroup) {
                collectImageButtons((ViewGroup) child, out);
            }
        }
    }
}
