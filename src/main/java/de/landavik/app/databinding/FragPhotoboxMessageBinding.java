/*
 * Binds the photobox message layout. Its root RelativeLayout doubles as the contentView field,
 * alongside an edit field, a frame, a text view and a continue button. inflate builds the tree
 * from R.layout.frag_photobox_message, and bind resolves the four child views, throwing on the
 * first one that is missing.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.landavik.app.R;

public final class FragPhotoboxMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * contentView is the root itself, not a child, so it and getRoot return the same object.
   */
  @NonNull
  public final RelativeLayout contentView;

  @NonNull
  public final EditText editMessageText;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView previewButtonContinue;

  private FragPhotoboxMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentView, @NonNull EditText editMessageText,
      @NonNull FrameLayout frameLayout, @NonNull TextView messageText,
      @NonNull TextView previewButtonContinue) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.editMessageText = editMessageText;
    this.frameLayout = frameLayout;
    this.messageText = messageText;
    this.previewButtonContinue = previewButtonContinue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragPhotoboxMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragPhotoboxMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root to parent afterward, so the returned root is
    // the layout's own root. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.frag_photobox_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragPhotoboxMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another type fails here with
      // ClassCastException instead of the missing-view error.
      RelativeLayout contentView = (RelativeLayout) rootView;

      id = R.id.edit_message_text;
      EditText editMessageText = ViewBindings.findChildViewById(rootView, id);
      if (editMessageText == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.preview_button_continue;
      TextView previewButtonContinue = ViewBindings.findChildViewById(rootView, id);
      if (previewButtonContinue == null) {
        break missingId;
      }

      return new FragPhotoboxMessageBinding((RelativeLayout) rootView, contentView, editMessageText,
          frameLayout, messageText, previewButtonContinue);
    }
    // id holds the ID of the first failed lookup. If edit_message_text is found but frameLayout is
    // not, the message names frameLayout and the later two views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
