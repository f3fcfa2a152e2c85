/*
 * Maps the keyframe_account_extended layout to typed fields; its root ConstraintLayout is
 * reachable both from getRoot and from the constraintLayout field. Inflating goes through bind,
 * which casts the root and then resolves layout_extend_action, recyclerview, seperator_1,
 * seperator_2 and txt_show in turn. All five must exist; the first that does not makes bind throw
 * a NullPointerException carrying its resource name. The fields, types and ids match
 * KeyframeAccountDefaultBinding; only the inflated layout differs.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.landavik.app.R;

public final class KeyframeAccountExtendedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set from the root cast in bind, so this field and rootView are one object.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final LinearLayout layoutExtendAction;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final View seperator1;

  @NonNull
  public final View seperator2;

  @NonNull
  public final TextView txtShow;

  private KeyframeAccountExtendedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull LinearLayout layoutExtendAction,
      @NonNull RecyclerView recyclerview, @NonNull View seperator1, @NonNull View seperator2,
      @NonNull TextView txtShow) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.layoutExtendAction = layoutExtendAction;
    this.recyclerview = recyclerview;
    this.seperator1 = seperator1;
    this.seperator2 = seperator2;
    this.txtShow = txtShow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyframeAccountExtendedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and adds the view itself, so passing true with a null parent fails
   * at addView rather than in the inflater.
   */
  @NonNull
  public static KeyframeAccountExtendedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.keyframe_account_extended, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyframeAccountExtendedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Taken before the lookups and outside any null check: a root that is not a ConstraintLayout
      // throws a ClassCastException, not the missing-view error.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.layout_extend_action;
      LinearLayout layoutExtendAction = ViewBindings.findChildViewById(rootView, id);
      if (layoutExtendAction == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.seperator_1;
      View seperator1 = ViewBindings.findChildViewById(rootView, id);
      if (seperator1 == null) {
        break missingId;
      }

      id = R.id.seperator_2;
      View seperator2 = ViewBindings.findChildViewById(rootView, id);
      if (seperator2 == null) {
        break missingId;
      }

      id = R.id.txt_show;
      TextView txtShow = ViewBindings.findChildViewById(rootView, id);
      if (txtShow == null) {
        break missingId;
      }

      return new KeyframeAccountExtendedBinding((ConstraintLayout) rootView, constraintLayout,
          layoutExtendAction, recyclerview, seperator1, seperator2, txtShow);
    }
    // For a layout lacking seperator_1 and txt_show, id still holds seperator_1's value when the
    // block is left, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
