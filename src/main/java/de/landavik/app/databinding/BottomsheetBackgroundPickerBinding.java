/*
 * Inflates the background-picker bottom sheet, or wraps an existing view, and hands out its single
 * ComposeView along with the RelativeLayout root. inflate goes through bind, which returns a
 * binding only when the ComposeView is found under the root. Otherwise bind throws a
 * NullPointerException carrying the view's resource name.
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

public final class BottomsheetBackgroundPickerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ComposeView ComposeViewBackgroundPicker;

  private BottomsheetBackgroundPickerBinding(@NonNull RelativeLayout rootView,
      @NonNull ComposeView ComposeViewBackgroundPicker) {
    this.rootView = rootView;
    this.ComposeViewBackgroundPicker = ComposeViewBackgroundPicker;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetBackgroundPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetBackgroundPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, with parent used only for layout parameters. Attachment
    // happens next, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.bottomsheet_background_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetBackgroundPickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ComposeViewBackgroundPicker;
      ComposeView ComposeViewBackgroundPicker = ViewBindings.findChildViewById(rootView, id);
      if (ComposeViewBackgroundPicker == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new BottomsheetBackgroundPickerBinding((RelativeLayout) rootView,
          ComposeViewBackgroundPicker);
    }
    // getResourceName turns the numeric id into its "package:id/name" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
