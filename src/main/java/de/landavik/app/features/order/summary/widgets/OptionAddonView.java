package de.landavik.app.features.order.summary.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import de.landavik.app.databinding.OptionAddonViewBinding;

/**
 * One option or addon of the summary screens: image, name, description and additional price,
 * with a plus or a tick for its selection. An option that clashes with the Umbra frame shows the
 * conflict text instead of being selectable.
 */
public class OptionAddonView extends FrameLayout {

    private final OptionAddonViewBinding binding;
    private boolean checked;

    public OptionAddonView(Context context) {
        this(context, null);
    }

    public OptionAddonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = OptionAddonViewBinding.inflate(LayoutInflater.from(context), this, true);
        setChecked(false);
        showUmbraConflict(false);
    }

    public OptionAddonViewBinding getBinding() {
        return binding;
    }

    public void setTitle(String title) {
        binding.txtName.setText(title);
    }

    public void setText(String text) {
        binding.txtText.setText(text);
        binding.txtText.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /** The additional price, already formatted. */
    public void setPrice(String price) {
        binding.txtPrice.setText(price);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        binding.imgCheck.setVisibility(checked ? View.VISIBLE : View.INVISIBLE);
        binding.imgAdd.setVisibility(checked ? View.INVISIBLE : View.VISIBLE);
    }

    /** Shows the Umbra colour choice of an Umbra frame option. */
    public void showUmbraColor(boolean show) {
        binding.imgUmbraColor.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void showUmbraConflict(boolean show) {
        binding.txtUmbraConflict.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.layoutCircles.setVisibility(show ? View.GONE : View.VISIBLE);
    }
}
