/*
 * Binds a RelativeLayout-rooted layout with nine children: an ArrowView, a GradientTextView
 * button, a LinearLayout named layoutSpinner, a ProgressBar, an AppCompatSpinner, two EditTexts
 * (textEmail and textText), a subtitle TextView and an AutofitTextView title. inflate creates the
 * tree and relies on bind, which finds the children in a fixed order and returns them in a new
 * binding or throws on the first absent one. The private constructor stores each view once, so
 * every public field of a returned binding is non-null.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.landavik.app.R;
import de.landavik.app.widgets.ui.ArrowView;
import de.landavik.app.widgets.ui.GradientTextView;

import me.grantland.widget.AutofitTextView;

public final class DiagSupportRequestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ArrowView arrowView;

  /**
   * Typed as GradientTextView, so the view under button_left must be of that class for the lookup
   * to succeed.
   */
  @NonNull
  public final GradientTextView buttonLeft;

  @NonNull
  public final LinearLayout layoutSpinner;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Typed as AppCompatSpinner; a plain view of another class under the spinner id fails at
   * assignment.
   */
  @NonNull
  public final AppCompatSpinner spinner;

  @NonNull
  public final EditText textEmail;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final EditText textText;

  @NonNull
  public final AutofitTextView textTitle;

  /**
   * Used only by bind, after all nine children have been checked for null.
   */
  private DiagSupportRequestBinding(@NonNull RelativeLayout rootView,
      @NonNull ArrowView arrowView, @NonNull GradientTextView buttonLeft,
      @NonNull LinearLayout layoutSpinner, @NonNull ProgressBar progressBar,
      @NonNull AppCompatSpinner spinner, @NonNull EditText textEmail,
      @NonNull TextView textSubtitle, @NonNull EditText textText,
      @NonNull AutofitTextView textTitle) {
    this.rootView = rootView;
    this.arrowView = arrowView;
    this.buttonLeft = buttonLeft;
    this.layoutSpinner = layoutSpinner;
    this.progressBar = progressBar;
    this.spinner = spinner;
    this.textEmail = textEmail;
    this.textSubtitle = textSubtitle;
    this.textText = textText;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiagSupportRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), giving a detached root whose layout attributes
    // are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagSupportRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root suitable layout params while leaving
    // the attach decision to the next step.
    View root = inflater.inflate(R.layout.diag_support_request, parent, false);
    // With this flag true and parent null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagSupportRequestBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so a break leaves it pointing at the absent child.
    int id;
    missingId: {
      // Lookups run in this order; if layout_spinner and text_title are both missing, only
      // layout_spinner is reported, because the search stops at the first failure.
      id = R.id.arrowView;
      ArrowView arrowView = ViewBindings.findChildViewById(rootView, id);
      if (arrowView == null) {
        break missingId;
      }

      id = R.id.button_left;
      // The declared variable type fixes the expected class; a mismatched view under this id
      // throws ClassCastException instead of breaking out.
      GradientTextView buttonLeft = ViewBindings.findChildViewById(rootView, id);
      if (buttonLeft == null) {
        break missingId;
      }

      id = R.id.layout_spinner;
      LinearLayout layoutSpinner = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpinner == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.spinner;
      AppCompatSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.text_email;
      EditText textEmail = ViewBindings.findChildViewById(rootView, id);
      if (textEmail == null) {
        break missingId;
      }

      id = R.id.text_subtitle;
      TextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitle == null) {
        break missingId;
      }

      id = R.id.text_text;
      EditText textText = ViewBindings.findChildViewById(rootView, id);
      if (textText == null) {
        break missingId;
      }

      id = R.id.text_title;
      AutofitTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout.
      return new DiagSupportRequestBinding((RelativeLayout) rootView, arrowView, buttonLeft,
          layoutSpinner, progressBar, spinner, textEmail, textSubtitle, textText, textTitle);
    }
    // Only a break reaches this line; the int id is translated to its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
