/*
 * Binds the bottomheet_color_picker layout, a RelativeLayout root holding one required
 * ComposeView. inflate builds the view tree and hands it to bind. bind looks the ComposeView up by
 * id and either returns a binding or throws, naming the missing id.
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

public final class BottomheetColorPickerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ComposeView ComposeViewColorPicker;

  private BottomheetColorPickerBinding(@NonNull RelativeLayout rootView,
      @NonNull ComposeView ComposeViewColorPicker) {
    this.rootView = rootView;
    this.ComposeViewColorPicker = ComposeViewColorPicker;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomheetColorPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomheetColorPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottomheet_color_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomheetColorPickerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Leaving this labeled block early skips the return and falls through to the error path, with
    // id still set to the view that was not found.
    missingId: {
      id = R.id.ComposeViewColorPicker;
      // The lookup searches the root's descendants, not the root itself.
      ComposeView ComposeViewColorPicker = ViewBindings.findChildViewById(rootView, id);
      if (ComposeViewColorPicker == null) {
        break missingId;
      }

      return new BottomheetColorPickerBinding((RelativeLayout) rootView, ComposeViewColorPicker);
    }
    // getResourceName turns the numeric id into package:type/entry form, here ending in
    // id/ComposeViewColorPicker, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
