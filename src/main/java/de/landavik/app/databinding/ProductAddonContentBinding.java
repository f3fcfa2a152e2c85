/*
 * Binds the inflated product_addon_content layout to thirteen typed child views (eight
 * OptionAddonView rows and five ConstraintLayout Group views) plus the root. Both inflate
 * overloads create the view tree and always route through bind. bind resolves every field by id
 * and builds the binding only if all thirteen are found; otherwise it throws with the resource
 * name of the missing view. Callers read the public fields directly, and the instance holds no
 * other state.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.landavik.app.R;
import de.landavik.app.features.order.summary.widgets.OptionAddonView;

/**
 * Binding for R.layout.product_addon_content: the addon rows (Umbra frame, fragrances, confetti,
 * magnet, gift vouchers) and the groups that show or hide them. Included by the addon sheet and
 * the addon fragment.
 */
public final class ProductAddonContentBinding implements ViewBinding {
  /**
   * Kept private; outside code reaches it through getRoot, which narrows the ViewBinding return
   * type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OptionAddonView frameUmbra;

  @NonNull
  public final OptionAddonView fragranceCinammonVanilla;

  @NonNull
  public final OptionAddonView fragranceRosesAndRomance;

  @NonNull
  public final OptionAddonView funConfetti;

  @NonNull
  public final OptionAddonView funMagnet;

  /**
   * A ConstraintLayout Group applies its own visibility to every view it references. So setting
   * visibility on one of these five fields can show or hide several rows at once.
   */
  @NonNull
  public final Group groupConfetti;

  @NonNull
  public final Group groupFragranceChristmas;

  @NonNull
  public final Group groupFragranceValentine;

  @NonNull
  public final Group groupMagnet;

  @NonNull
  public final Group groupWunschgutschein;

  @NonNull
  public final OptionAddonView wunschgutschein15;

  @NonNull
  public final OptionAddonView wunschgutschein25;

  @NonNull
  public final OptionAddonView wunschgutschein50;

  /**
   * Private: instances come only from bind, which passes a non-null value for every argument.
   */
  private ProductAddonContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull OptionAddonView frameUmbra,
      @NonNull OptionAddonView fragranceCinammonVanilla,
      @NonNull OptionAddonView fragranceRosesAndRomance,
      @NonNull OptionAddonView funConfetti,
      @NonNull OptionAddonView funMagnet,
      @NonNull Group groupConfetti,
      @NonNull Group groupFragranceChristmas,
      @NonNull Group groupFragranceValentine,
      @NonNull Group groupMagnet,
      @NonNull Group groupWunschgutschein,
      @NonNull OptionAddonView wunschgutschein15,
      @NonNull OptionAddonView wunschgutschein25,
      @NonNull OptionAddonView wunschgutschein50) {
    this.rootView = rootView;
    this.frameUmbra = frameUmbra;
    this.fragranceCinammonVanilla = fragranceCinammonVanilla;
    this.fragranceRosesAndRomance = fragranceRosesAndRomance;
    this.funConfetti = funConfetti;
    this.funMagnet = funMagnet;
    this.groupConfetti = groupConfetti;
    this.groupFragranceChristmas = groupFragranceChristmas;
    this.groupFragranceValentine = groupFragranceValentine;
    this.groupMagnet = groupMagnet;
    this.groupWunschgutschein = groupWunschgutschein;
    this.wunschgutschein15 = wunschgutschein15;
    this.wunschgutschein25 = wunschgutschein25;
    this.wunschgutschein50 = wunschgutschein50;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductAddonContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductAddonContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false and applied by addView below. That way bind always
    // receives the layout's own root; an attaching inflate would return parent instead.
    View root = inflater.inflate(R.layout.product_addon_content, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductAddonContentBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so a failed lookup reports the first missing one.
    int id;
    // The order of the lookups fixes which id is reported when several are absent. For example,
    // with both fun_magnet and group_magnet gone, the message names fun_magnet because it is
    // checked first.
    missingId: {
      id = R.id.frame_umbra;
      OptionAddonView frameUmbra = ViewBindings.findChildViewById(rootView, id);
      if (frameUmbra == null) {
        break missingId;
      }

      id = R.id.fragrance_cinammon_vanilla;
      OptionAddonView fragranceCinammonVanilla = ViewBindings.findChildViewById(rootView, id);
      if (fragranceCinammonVanilla == null) {
        break missingId;
      }

      id = R.id.fragrance_roses_and_romance;
      OptionAddonView fragranceRosesAndRomance = ViewBindings.findChildViewById(rootView, id);
      if (fragranceRosesAndRomance == null) {
        break missingId;
      }

      id = R.id.fun_confetti;
      OptionAddonView funConfetti = ViewBindings.findChildViewById(rootView, id);
      if (funConfetti == null) {
        break missingId;
      }

      id = R.id.fun_magnet;
      OptionAddonView funMagnet = ViewBindings.findChildViewById(rootView, id);
      if (funMagnet == null) {
        break missingId;
      }

      id = R.id.group_confetti;
      Group groupConfetti = ViewBindings.findChildViewById(rootView, id);
      if (groupConfetti == null) {
        break missingId;
      }

      id = R.id.group_fragrance_christmas;
      Group groupFragranceChristmas = ViewBindings.findChildViewById(rootView, id);
      if (groupFragranceChristmas == null) {
        break missingId;
      }

      id = R.id.group_fragrance_valentine;
      Group groupFragranceValentine = ViewBindings.findChildViewById(rootView, id);
      if (groupFragranceValentine == null) {
        break missingId;
      }

      id = R.id.group_magnet;
      Group groupMagnet = ViewBindings.findChildViewById(rootView, id);
      if (groupMagnet == null) {
        break missingId;
      }

      id = R.id.group_wunschgutschein;
      Group groupWunschgutschein = ViewBindings.findChildViewById(rootView, id);
      if (groupWunschgutschein == null) {
        break missingId;
      }

      id = R.id.wunschgutschein15;
      OptionAddonView wunschgutschein15 = ViewBindings.findChildViewById(rootView, id);
      if (wunschgutschein15 == null) {
        break missingId;
      }

      id = R.id.wunschgutschein25;
      OptionAddonView wunschgutschein25 = ViewBindings.findChildViewById(rootView, id);
      if (wunschgutschein25 == null) {
        break missingId;
      }

      id = R.id.wunschgutschein50;
      OptionAddonView wunschgutschein50 = ViewBindings.findChildViewById(rootView, id);
      if (wunschgutschein50 == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The cast requires the layout root to be
      // a ConstraintLayout and throws ClassCastException otherwise.
      return new ProductAddonContentBinding((ConstraintLayout) rootView,
          frameUmbra, fragranceCinammonVanilla, fragranceRosesAndRomance, funConfetti, funMagnet, groupConfetti, groupFragranceChristmas, groupFragranceValentine, groupMagnet, groupWunschgutschein, wunschgutschein15, wunschgutschein25, wunschgutschein50);
    }
    // getResourceName turns the int id into its package:type/entry form, for example ending in
    // id/group_magnet, so the message names the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
