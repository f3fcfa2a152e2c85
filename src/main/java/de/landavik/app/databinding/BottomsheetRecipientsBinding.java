/*
 * Binds the recipients bottom sheet layout to typed fields. The layout is a LinearLayout root
 * holding a drag-handle LinearLayout, a RecyclerView for content, and order-number and order-type
 * text views. Both inflate overloads end in bind. bind resolves the four ids in order, stops at
 * the first one that is absent, and reports it through a NullPointerException. Otherwise it
 * returns an instance whose fields are all non-null.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.landavik.app.R;

public final class BottomsheetRecipientsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child LinearLayout that is looked up by id, separate from the LinearLayout root returned by
   * getRoot.
   */
  @NonNull
  public final LinearLayout layoutDrag;

  @NonNull
  public final RecyclerView recyclerviewContent;

  @NonNull
  public final TextView txtOrdernumber;

  @NonNull
  public final TextView txtOrdertype;

  /**
   * Only bind invokes this, after all four views have been found.
   */
  private BottomsheetRecipientsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutDrag, @NonNull RecyclerView recyclerviewContent,
      @NonNull TextView txtOrdernumber, @NonNull TextView txtOrdertype) {
    this.rootView = rootView;
    this.layoutDrag = layoutDrag;
    this.recyclerviewContent = recyclerviewContent;
    this.txtOrdernumber = txtOrdernumber;
    this.txtOrdertype = txtOrdertype;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetRecipientsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToParent false, which gives a root
    // without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetRecipientsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation. It is attached by the addView below only when
    // requested, and in every case it goes through bind.
    View root = inflater.inflate(R.layout.bottomsheet_recipients, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetRecipientsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookup order matters for the message. If both layout_drag and txt_ordertype are missing,
    // layout_drag is the one reported.
    missingId: {
      id = R.id.layout_drag;
      LinearLayout layoutDrag = ViewBindings.findChildViewById(rootView, id);
      if (layoutDrag == null) {
        break missingId;
      }

      id = R.id.recyclerview_content;
      RecyclerView recyclerviewContent = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewContent == null) {
        break missingId;
      }

      id = R.id.txt_ordernumber;
      TextView txtOrdernumber = ViewBindings.findChildViewById(rootView, id);
      if (txtOrdernumber == null) {
        break missingId;
      }

      id = R.id.txt_ordertype;
      TextView txtOrdertype = ViewBindings.findChildViewById(rootView, id);
      if (txtOrdertype == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. Any other root type throws ClassCastException before an
      // instance is built.
      return new BottomsheetRecipientsBinding((LinearLayout) rootView, layoutDrag,
          recyclerviewContent, txtOrdernumber, txtOrdertype);
    }
    // The resource name of the failed id is added to the message so the absent view can be
    // identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
