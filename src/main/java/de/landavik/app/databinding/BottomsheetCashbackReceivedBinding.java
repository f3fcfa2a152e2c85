/*
 * Inflates the cashback-received bottom sheet, or wraps one already inflated, and exposes its
 * single ComposeView next to the RelativeLayout root. Construction runs only through bind, which
 * returns the binding when the ComposeView with id ComposeViewCashbackReceived is found under the
 * root. Otherwise bind throws a NullPointerException naming that id.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.landavik.app.R;

public final class BottomsheetCashbackReceivedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ComposeView ComposeViewCashbackReceived;

  private BottomsheetCashbackReceivedBinding(@NonNull RelativeLayout rootView,
      @NonNull ComposeView ComposeViewCashbackReceived) {
    this.rootView = rootView;
    this.ComposeViewCashbackReceived = ComposeViewCashbackReceived;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetCashbackReceivedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetCashbackReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false gives the root parent's layout parameters without attaching it. addView below
    // attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.bottomsheet_cashback_received, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetCashbackReceivedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ComposeViewCashbackReceived;
      ComposeView ComposeViewCashbackReceived = ViewBindings.findChildViewById(rootView, id);
      if (ComposeViewCashbackReceived == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw ClassCastException.
      return new BottomsheetCashbackReceivedBinding((RelativeLayout) rootView,
          ComposeViewCashbackReceived);
    }
    // For example, the message ends in "de.landavik.app:id/ComposeViewCashbackReceived".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
