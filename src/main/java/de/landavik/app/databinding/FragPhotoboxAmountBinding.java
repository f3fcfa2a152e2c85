/*
 * Wraps an inflated photobox amount layout and keeps direct references to its views, so callers
 * read fields instead of repeating lookups. Both inflate overloads build the view tree from
 * R.layout.frag_photobox_amount and pass it to bind. bind finds each required child by ID, stops
 * at the first one that is absent, and otherwise hands all of them to the private constructor. The
 * views come in three parallel groups with the suffixes 16, 24 and 32, each having a button, a
 * layout, a price, a progress bar and a subtitle, plus a header and three labels outside those
 * groups.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.landavik.app.R;
import de.landavik.app.widgets.PriceTextView;

public final class FragPhotoboxAmountBinding implements ViewBinding {
  /**
   * The root is private and reachable only through getRoot. bind casts the view it was given to
   * LinearLayout, so this is the same object the caller passed in, not a copy or a child.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field here, this is non-null in any instance, because bind breaks out before
   * construction as soon as a lookup returns null.
   */
  @NonNull
  public final LinearLayout btn16;

  @NonNull
  public final LinearLayout btn24;

  @NonNull
  public final LinearLayout btn32;

  @NonNull
  public final ImageView header;

  @NonNull
  public final TextView labelLarge;

  @NonNull
  public final TextView labelMedium;

  @NonNull
  public final TextView labelSmall;

  @NonNull
  public final RelativeLayout layout16;

  @NonNull
  public final RelativeLayout layout24;

  @NonNull
  public final RelativeLayout layout32;

  @NonNull
  public final PriceTextView price16;

  @NonNull
  public final PriceTextView price24;

  @NonNull
  public final PriceTextView price32;

  @NonNull
  public final ProgressBar progress16;

  @NonNull
  public final ProgressBar progress24;

  @NonNull
  public final ProgressBar progress32;

  @NonNull
  public final TextView txtSubtitle16;

  @NonNull
  public final TextView txtSubtitle24;

  @NonNull
  public final TextView txtSubtitle32;

  /**
   * Private, so bind is the only way to get an instance, and every argument has already passed its
   * null check. It only stores the references it receives.
   */
  private FragPhotoboxAmountBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btn16,
      @NonNull LinearLayout btn24, @NonNull LinearLayout btn32, @NonNull ImageView header,
      @NonNull TextView labelLarge, @NonNull TextView labelMedium, @NonNull TextView labelSmall,
      @NonNull RelativeLayout layout16, @NonNull RelativeLayout layout24,
      @NonNull RelativeLayout layout32, @NonNull PriceTextView price16,
      @NonNull PriceTextView price24, @NonNull PriceTextView price32,
      @NonNull ProgressBar progress16, @NonNull ProgressBar progress24,
      @NonNull ProgressBar progress32, @NonNull TextView txtSubtitle16,
      @NonNull TextView txtSubtitle24, @NonNull TextView txtSubtitle32) {
    this.rootView = rootView;
    this.btn16 = btn16;
    this.btn24 = btn24;
    this.btn32 = btn32;
    this.header = header;
    this.labelLarge = labelLarge;
    this.labelMedium = labelMedium;
    this.labelSmall = labelSmall;
    this.layout16 = layout16;
    this.layout24 = layout24;
    this.layout32 = layout32;
    this.price16 = price16;
    this.price24 = price24;
    this.price32 = price32;
    this.progress16 = progress16;
    this.progress24 = progress24;
    this.progress32 = progress32;
    this.txtSubtitle16 = txtSubtitle16;
    this.txtSubtitle24 = txtSubtitle24;
    this.txtSubtitle32 = txtSubtitle32;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes from the XML are not turned into layout
   * parameters, so whoever adds the root to a container later must supply them.
   */
  @NonNull
  public static FragPhotoboxAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragPhotoboxAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. The parent is used only to build the
    // root's layout parameters, and inflating this way returns the layout root rather than the
    // parent. The addView below then does the attaching.
    View root = inflater.inflate(R.layout.frag_photobox_amount, parent, false);
    // When attachToParent is true, parent must be non-null, or the addView call throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind, so a tree that lacks a required view is already inside parent
    // when bind throws.
    return bind(root);
  }

  /**
   * Looks up every required child in a fixed order and either returns a complete binding or
   * throws; it never returns a partly filled one.
   */
  @NonNull
  public static FragPhotoboxAmountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup jumps out of this labeled block straight to the error code below, with id
    // still holding the ID that was not found.
    missingId: {
      // id is assigned before each lookup, so at any break it names the view that was being
      // searched for.
      id = R.id.btn_16;
      LinearLayout btn16 = ViewBindings.findChildViewById(rootView, id);
      if (btn16 == null) {
        break missingId;
      }

      id = R.id.btn_24;
      LinearLayout btn24 = ViewBindings.findChildViewById(rootView, id);
      if (btn24 == null) {
        break missingId;
      }

      id = R.id.btn_32;
      LinearLayout btn32 = ViewBindings.findChildViewById(rootView, id);
      if (btn32 == null) {
        break missingId;
      }

      id = R.id.header;
      ImageView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.label_large;
      TextView labelLarge = ViewBindings.findChildViewById(rootView, id);
      if (labelLarge == null) {
        break missingId;
      }

      id = R.id.label_medium;
      TextView labelMedium = ViewBindings.findChildViewById(rootView, id);
      if (labelMedium == null) {
        break missingId;
      }

      id = R.id.label_small;
      TextView labelSmall = ViewBindings.findChildViewById(rootView, id);
      if (labelSmall == null) {
        break missingId;
      }

      id = R.id.layout_16;
      RelativeLayout layout16 = ViewBindings.findChildViewById(rootView, id);
      if (layout16 == null) {
        break missingId;
      }

      id = R.id.layout_24;
      RelativeLayout layout24 = ViewBindings.findChildViewById(rootView, id);
      if (layout24 == null) {
        break missingId;
      }

      id = R.id.layout_32;
      RelativeLayout layout32 = ViewBindings.findChildViewById(rootView, id);
      if (layout32 == null) {
        break missingId;
      }

      id = R.id.price_16;
      PriceTextView price16 = ViewBindings.findChildViewById(rootView, id);
      if (price16 == null) {
        break missingId;
      }

      id = R.id.price_24;
      PriceTextView price24 = ViewBindings.findChildViewById(rootView, id);
      if (price24 == null) {
        break missingId;
      }

      id = R.id.price_32;
      PriceTextView price32 = ViewBindings.findChildViewById(rootView, id);
      if (price32 == null) {
        break missingId;
      }

      id = R.id.progress_16;
      ProgressBar progress16 = ViewBindings.findChildViewById(rootView, id);
      if (progress16 == null) {
        break missingId;
      }

      id = R.id.progress_24;
      ProgressBar progress24 = ViewBindings.findChildViewById(rootView, id);
      if (progress24 == null) {
        break missingId;
      }

      id = R.id.progress_32;
      ProgressBar progress32 = ViewBindings.findChildViewById(rootView, id);
      if (progress32 == null) {
        break missingId;
      }

      id = R.id.txt_subtitle_16;
      TextView txtSubtitle16 = ViewBindings.findChildViewById(rootView, id);
      if (txtSubtitle16 == null) {
        break missingId;
      }

      id = R.id.txt_subtitle_24;
      TextView txtSubtitle24 = ViewBindings.findChildViewById(rootView, id);
      if (txtSubtitle24 == null) {
        break missingId;
      }

      id = R.id.txt_subtitle_32;
      TextView txtSubtitle32 = ViewBindings.findChildViewById(rootView, id);
      if (txtSubtitle32 == null) {
        break missingId;
      }

      // Reached only when all 19 lookups succeed. The cast throws ClassCastException if the root
      // is not a LinearLayout, and that is checked only after every child was found.
      return new FragPhotoboxAmountBinding((LinearLayout) rootView, btn16, btn24, btn32, header,
          labelLarge, labelMedium, labelSmall, layout16, layout24, layout32, price16, price24,
          price32, progress16, progress24, progress32, txtSubtitle16, txtSubtitle24,
          txtSubtitle32);
    }
    // Only the first missing view is reported. For example, if price_24 is absent, the lookups
    // through price_16 succeed and id is R.id.price_24 at the break. getResourceName then turns it
    // into a string of the form package:id/price_24.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries that resource name, showing which view the inflated tree
    // lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
