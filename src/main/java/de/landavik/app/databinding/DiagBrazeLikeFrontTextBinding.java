/*
 * Binds the diag_braze_like_front_text layout, whose root is a RelativeLayout, to typed references
 * for six looked-up child views, including an EmojiEditText. It also stores the root a second time
 * under the name dialogRootView. inflate builds the view tree and passes it to bind. bind resolves
 * the ids in a fixed order and throws on the first one that is missing.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vanniktech.emoji.EmojiEditText;

import de.landavik.app.R;
import de.landavik.app.widgets.ui.GradientTextView;

import me.grantland.widget.AutofitTextView;

public final class DiagBrazeLikeFrontTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnEmoji;

  @NonNull
  public final GradientTextView buttonLeft;

  @NonNull
  public final TextView buttonRight;

  /**
   * Refers to the same object as rootView; it is taken from the root itself, not found by id.
   */
  @NonNull
  public final RelativeLayout dialogRootView;

  @NonNull
  public final EmojiEditText edittxt1;

  @NonNull
  public final TextView textMain;

  @NonNull
  public final AutofitTextView textTitle;

  private DiagBrazeLikeFrontTextBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnEmoji, @NonNull GradientTextView buttonLeft,
      @NonNull TextView buttonRight, @NonNull RelativeLayout dialogRootView,
      @NonNull EmojiEditText edittxt1, @NonNull TextView textMain,
      @NonNull AutofitTextView textTitle) {
    this.rootView = rootView;
    this.btnEmoji = btnEmoji;
    this.buttonLeft = buttonLeft;
    this.buttonRight = buttonRight;
    this.dialogRootView = dialogRootView;
    this.edittxt1 = edittxt1;
    this.textMain = textMain;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiagBrazeLikeFrontTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagBrazeLikeFrontTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params; addView attaches the
    // root when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.diag_braze_like_front_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagBrazeLikeFrontTextBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_emoji;
      ImageView btnEmoji = ViewBindings.findChildViewById(rootView, id);
      if (btnEmoji == null) {
        break missingId;
      }

      id = R.id.button_left;
      GradientTextView buttonLeft = ViewBindings.findChildViewById(rootView, id);
      if (buttonLeft == null) {
        break missingId;
      }

      id = R.id.button_right;
      TextView buttonRight = ViewBindings.findChildViewById(rootView, id);
      if (buttonRight == null) {
        break missingId;
      }

      // No lookup is needed because this view is the root, so this step can never break out of the
      // block. The cast throws ClassCastException if the root is not a RelativeLayout, and that
      // happens before edittxt1 is looked up.
      RelativeLayout dialogRootView = (RelativeLayout) rootView;

      id = R.id.edittxt1;
      EmojiEditText edittxt1 = ViewBindings.findChildViewById(rootView, id);
      if (edittxt1 == null) {
        break missingId;
      }

      id = R.id.text_main;
      TextView textMain = ViewBindings.findChildViewById(rootView, id);
      if (textMain == null) {
        break missingId;
      }

      id = R.id.text_title;
      AutofitTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // rootView and dialogRootView receive the same RelativeLayout instance.
      return new DiagBrazeLikeFrontTextBinding((RelativeLayout) rootView, btnEmoji, buttonLeft,
          buttonRight, dialogRootView, edittxt1, textMain, textTitle);
    }
    // If btn_emoji resolves but button_left is missing, id is R.id.button_left here, and its full
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
