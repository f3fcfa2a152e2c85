/*
 * Binds the photobox motives layout, which offers three variants named classic, instant and
 * square, each with a button, a card and an image. inflate builds the tree from
 * R.layout.frag_photobox_motives and passes it to bind. bind resolves all nine children in a fixed
 * order and constructs the binding only when none is missing. The fields are public and final, so
 * once binding succeeds callers read them directly and they never change.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.landavik.app.R;

public final class FragPhotoboxMotivesBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the view handed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnClassic;

  @NonNull
  public final LinearLayout btnInstant;

  @NonNull
  public final LinearLayout btnSquare;

  @NonNull
  public final LinearLayout cardClassic;

  @NonNull
  public final LinearLayout cardInstant;

  @NonNull
  public final LinearLayout cardSquare;

  @NonNull
  public final ImageView imgClassic;

  @NonNull
  public final ImageView imgInstant;

  @NonNull
  public final ImageView imgSquare;

  /**
   * Private and reached only from bind, after each of the nine children has passed its null check.
   */
  private FragPhotoboxMotivesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnClassic, @NonNull LinearLayout btnInstant,
      @NonNull LinearLayout btnSquare, @NonNull LinearLayout cardClassic,
      @NonNull LinearLayout cardInstant, @NonNull LinearLayout cardSquare,
      @NonNull ImageView imgClassic, @NonNull ImageView imgInstant, @NonNull ImageView imgSquare) {
    this.rootView = rootView;
    this.btnClassic = btnClassic;
    this.btnInstant = btnInstant;
    this.btnSquare = btnSquare;
    this.cardClassic = cardClassic;
    this.cardInstant = cardInstant;
    this.cardSquare = cardSquare;
    this.imgClassic = imgClassic;
    this.imgInstant = imgInstant;
    this.imgSquare = imgSquare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragPhotoboxMotivesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragPhotoboxMotivesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while leaving the attaching to addView keeps the root's XML layout parameters
    // and still returns the inflated root rather than parent. A true attachToParent with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.frag_photobox_motives, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a tree inflated elsewhere from this layout, as long as every required ID is found
   * beneath rootView and the root is a LinearLayout.
   */
  @NonNull
  public static FragPhotoboxMotivesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks here with id set to the missing view's ID, so only one missing
    // view is ever reported.
    missingId: {
      id = R.id.btn_classic;
      LinearLayout btnClassic = ViewBindings.findChildViewById(rootView, id);
      if (btnClassic == null) {
        break missingId;
      }

      id = R.id.btn_instant;
      LinearLayout btnInstant = ViewBindings.findChildViewById(rootView, id);
      if (btnInstant == null) {
        break missingId;
      }

      id = R.id.btn_square;
      LinearLayout btnSquare = ViewBindings.findChildViewById(rootView, id);
      if (btnSquare == null) {
        break missingId;
      }

      id = R.id.card_classic;
      LinearLayout cardClassic = ViewBindings.findChildViewById(rootView, id);
      if (cardClassic == null) {
        break missingId;
      }

      id = R.id.card_instant;
      LinearLayout cardInstant = ViewBindings.findChildViewById(rootView, id);
      if (cardInstant == null) {
        break missingId;
      }

      id = R.id.card_square;
      LinearLayout cardSquare = ViewBindings.findChildViewById(rootView, id);
      if (cardSquare == null) {
        break missingId;
      }

      id = R.id.img_classic;
      ImageView imgClassic = ViewBindings.findChildViewById(rootView, id);
      if (imgClassic == null) {
        break missingId;
      }

      id = R.id.img_instant;
      ImageView imgInstant = ViewBindings.findChildViewById(rootView, id);
      if (imgInstant == null) {
        break missingId;
      }

      id = R.id.img_square;
      ImageView imgSquare = ViewBindings.findChildViewById(rootView, id);
      if (imgSquare == null) {
        break missingId;
      }

      // The root is cast only after all nine lookups succeed, so a root of the wrong type shows up
      // as ClassCastException, not as a missing ID.
      return new FragPhotoboxMotivesBinding((LinearLayout) rootView, btnClassic, btnInstant,
          btnSquare, cardClassic, cardInstant, cardSquare, imgClassic, imgInstant, imgSquare);
    }
    // For example, if img_instant is absent, the six button and card lookups and img_classic
    // succeed, and the message carries the resource name of img_instant.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
