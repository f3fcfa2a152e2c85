/*
 * Gives typed access to the diag_braze_like_progressbar layout on a RelativeLayout root. The
 * layout holds a title, a main text, two text buttons, a close image, a progress bar and a
 * progress text. Either inflate overload builds the tree and calls bind. bind looks up all seven
 * children in a fixed order and creates the binding only once every one of them is found. The
 * first child it cannot find is named in a NullPointerException, and the root itself is exposed
 * only through getRoot.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.landavik.app.R;

import me.grantland.widget.AutofitTextView;

/**
 * Binding for the Braze-like progress bar layout
 */
public final class DiagBrazeLikeProgressbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as TextView, so the layout can use any TextView subclass for it, but the view under
   * button_left must be a TextView.
   */
  @NonNull
  public final TextView buttonLeft;

  @NonNull
  public final TextView buttonRight;

  @NonNull
  public final ImageView imgClose;

  /**
   * A plain ProgressBar; this binding only holds it, and its progress values are set by whoever
   * uses the binding.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textMain;

  /**
   * Has to be an AutofitTextView, since the lookup result is assigned to that type; a plain
   * TextView under text_title would throw ClassCastException in bind.
   */
  @NonNull
  public final AutofitTextView textTitle;

  @NonNull
  public final TextView txtProgress;

  private DiagBrazeLikeProgressbarBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView buttonLeft, @NonNull TextView buttonRight, @NonNull ImageView imgClose,
      @NonNull ProgressBar progressBar, @NonNull TextView textMain,
      @NonNull AutofitTextView textTitle, @NonNull TextView txtProgress) {
    this.rootView = rootView;
    this.buttonLeft = buttonLeft;
    this.buttonRight = buttonRight;
    this.imgClose = imgClose;
    this.progressBar = progressBar;
    this.textMain = textMain;
    this.textTitle = textTitle;
    this.txtProgress = txtProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiagBrazeLikeProgressbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagBrazeLikeProgressbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create layout params, because attachToRoot is false; the addView
    // below attaches the view and needs a non-null parent.
    View root = inflater.inflate(R.layout.diag_braze_like_progressbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagBrazeLikeProgressbarBinding bind(@NonNull View rootView) {
    int id;
    // Each step saves its id before the search, so a break leaves id holding the missing view's
    // id; if text_main and txt_progress are both absent, text_main is reported because it comes
    // first.
    missingId: {
      id = R.id.button_left;
      TextView buttonLeft = ViewBindings.findChildViewById(rootView, id);
      if (buttonLeft == null) {
        break missingId;
      }

      id = R.id.button_right;
      TextView buttonRight = ViewBindings.findChildViewById(rootView, id);
      if (buttonRight == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      // This id is written in camel case while the others use underscores, so it has to match the
      // layout under exactly this name.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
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

      id = R.id.txt_progress;
      TextView txtProgress = ViewBindings.findChildViewById(rootView, id);
      if (txtProgress == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed, which is why every public field of a
      // returned binding is non-null.
      return new DiagBrazeLikeProgressbarBinding((RelativeLayout) rootView, buttonLeft, buttonRight,
          imgClose, progressBar, textMain, textTitle, txtProgress);
    }
    // getResourceName turns the numeric id into a package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
