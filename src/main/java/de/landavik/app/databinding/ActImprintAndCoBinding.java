/*
 * Binds the act_imprint_and_co layout: a LinearLayout root containing an app bar, a toolbar and
 * four TextViews named as buttons. inflate always inflates without attaching and then calls bind.
 * bind looks up the six views in turn and either builds the binding or throws a
 * NullPointerException naming the first missing id.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import de.landavik.app.R;

public final class ActImprintAndCoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarImprintAndCo;

  /**
   * The btn fields are TextViews, so any click handling is set on them by the caller; bind only
   * checks that they exist.
   */
  @NonNull
  public final TextView btnAgb;

  @NonNull
  public final TextView btnData;

  @NonNull
  public final TextView btnDataRecipient;

  @NonNull
  public final TextView btnImprint;

  @NonNull
  public final MaterialToolbar tbImprintAndCo;

  /**
   * Private constructor reached only from bind; the four TextView parameters share a type, so
   * their order must match the call in bind exactly.
   */
  private ActImprintAndCoBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarImprintAndCo, @NonNull TextView btnAgb, @NonNull TextView btnData,
      @NonNull TextView btnDataRecipient, @NonNull TextView btnImprint,
      @NonNull MaterialToolbar tbImprintAndCo) {
    this.rootView = rootView;
    this.appBarImprintAndCo = appBarImprintAndCo;
    this.btnAgb = btnAgb;
    this.btnData = btnData;
    this.btnDataRecipient = btnDataRecipient;
    this.btnImprint = btnImprint;
    this.tbImprintAndCo = tbImprintAndCo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActImprintAndCoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActImprintAndCoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_imprint_and_co, parent, false);
    // With attachToParent true, parent must be non-null, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActImprintAndCoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the order listed, so if btn_data and tbImprintAndCo are both absent the
    // exception names btn_data.
    missingId: {
      id = R.id.appBarImprintAndCo;
      AppBarLayout appBarImprintAndCo = ViewBindings.findChildViewById(rootView, id);
      if (appBarImprintAndCo == null) {
        break missingId;
      }

      id = R.id.btn_agb;
      TextView btnAgb = ViewBindings.findChildViewById(rootView, id);
      if (btnAgb == null) {
        break missingId;
      }

      id = R.id.btn_data;
      TextView btnData = ViewBindings.findChildViewById(rootView, id);
      if (btnData == null) {
        break missingId;
      }

      id = R.id.btn_data_recipient;
      TextView btnDataRecipient = ViewBindings.findChildViewById(rootView, id);
      if (btnDataRecipient == null) {
        break missingId;
      }

      id = R.id.btn_imprint;
      TextView btnImprint = ViewBindings.findChildViewById(rootView, id);
      if (btnImprint == null) {
        break missingId;
      }

      id = R.id.tbImprintAndCo;
      MaterialToolbar tbImprintAndCo = ViewBindings.findChildViewById(rootView, id);
      if (tbImprintAndCo == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even though every
      // child was found.
      return new ActImprintAndCoBinding((LinearLayout) rootView, appBarImprintAndCo, btnAgb,
          btnData, btnDataRecipient, btnImprint, tbImprintAndCo);
    }
    // getResourceName turns the failing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
