/*
 * Binds sepa_button_gray: the clickable root, an arrow image and a text view. inflate creates the
 * tree unattached, adds it to parent when asked, and passes the root to bind. bind looks up the
 * two children and throws, naming a missing one, before building the instance.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import de.landavik.app.R;

/**
 * Binding of sepa_button_gray. The root ConstraintLayout is also btnPay.
 */
public final class SepaButtonGrayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnPay;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final TextView txtSepa;

  private SepaButtonGrayBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout btnPay,
      @NonNull ImageView imgArrow, @NonNull TextView txtSepa) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.imgArrow = imgArrow;
    this.txtSepa = txtSepa;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SepaButtonGrayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SepaButtonGrayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the returned view the layout root, which bind then casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.sepa_button_gray, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SepaButtonGrayBinding bind(@NonNull View rootView) {
    ImageView imgArrow = rootView.findViewById(R.id.img_arrow);
    TextView txtSepa = rootView.findViewById(R.id.txt_sepa);
    if (imgArrow == null || txtSepa == null) {
      // When both lookups failed, only img_arrow is named, because the ternary checks imgArrow
      // first.
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(imgArrow == null ? R.id.img_arrow : R.id.txt_sepa));
    }
    ConstraintLayout btnPay = (ConstraintLayout) rootView;
    // Passing the same object twice means listeners or state set on btnPay act on the whole
    // inflated button.
    return new SepaButtonGrayBinding(btnPay, btnPay, imgArrow, txtSepa);
  }
}
