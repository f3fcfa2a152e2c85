package de.landavik.app.widgets.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import de.landavik.app.databinding.AddAddonButtonViewBinding;

/**
 * The button of the addon sheet that adds the chosen addon: a plus, the label and the addon's
 * price. Without a chosen addon it is disabled and shown dimmed.
 */
public class AddAddonButton extends FrameLayout {

    private final AddAddonButtonViewBinding binding;

    public AddAddonButton(Context context) {
        this(context, null);
    }

    public AddAddonButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = AddAddonButtonViewBinding.inflate(LayoutInflater.from(context), this, true);
        setClickable(true);
    }

    /** The price of the chosen addon, already formatted. */
    public void setPrice(String price) {
        binding.txtPrice.setText(price);
    }

    public void setEnabledState(boolean enabled) {
        setEnabled(enabled);
        setAlpha(enabled ? 1f : 0.5f);
    }
}
