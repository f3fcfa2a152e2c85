/*
 * Inflates the cashback login/register bottom sheet, or wraps an existing view, and exposes its
 * one ComposeView beside the RelativeLayout root. Both inflate overloads return through bind. bind
 * fails with a NullPointerException naming the id when that ComposeView is not under the root.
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

public final class BottomsheetCashbackLoginRegisterBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot as a RelativeLayout, the type that the cast in bind
   * checks.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ComposeView ComposeViewCashbackLogin;

  private BottomsheetCashbackLoginRegisterBinding(@NonNull RelativeLayout rootView,
      @NonNull ComposeView ComposeViewCashbackLogin) {
    this.rootView = rootView;
    this.ComposeViewCashbackLogin = ComposeViewCashbackLogin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetCashbackLoginRegisterBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent with false inflates a standalone tree that takes no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetCashbackLoginRegisterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached. When attachToParent is true, the root is added by addView
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.bottomsheet_cashback_login_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetCashbackLoginRegisterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ComposeViewCashbackLogin;
      ComposeView ComposeViewCashbackLogin = ViewBindings.findChildViewById(rootView, id);
      if (ComposeViewCashbackLogin == null) {
        break missingId;
      }

      // The RelativeLayout cast throws ClassCastException on any other root type.
      return new BottomsheetCashbackLoginRegisterBinding((RelativeLayout) rootView,
          ComposeViewCashbackLogin);
    }
    // Reached only through break when the ComposeView is missing. The message names it, e.g.
    // "de.landavik.app:id/ComposeViewCashbackLogin".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
