/*
 * Gives typed access to the views of the frag_login_process layout: the email and password fields
 * with their wrapping input layouts, the toolbar and its title, two text views and an inner
 * content container. The inflate overloads build R.layout.frag_login_process and pass the root to
 * bind. bind looks up each id in turn under the root and wraps the view with id keyframe in its
 * own KeyframeLoginDefaultBinding. A missing id stops construction with an exception naming that
 * id.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.landavik.app.R;

public final class FragLoginProcessBinding implements ViewBinding {
  /**
   * This is the outer ConstraintLayout returned by getRoot. It is a separate view from the content
   * field, which is a ConstraintLayout nested inside it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextInputEditText editEmail;

  @NonNull
  public final TextInputEditText editPassword;

  @NonNull
  public final TextInputLayout inputEmail;

  @NonNull
  public final TextInputLayout inputPassword;

  /**
   * Unlike the other fields, this holds a nested binding object rather than a view. Its views are
   * reached as keyframe's own fields.
   */
  @NonNull
  public final KeyframeLoginDefaultBinding keyframe;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView txtForgotPwd;

  @NonNull
  public final TextView txtLogin;

  private FragLoginProcessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull TextInputEditText editEmail,
      @NonNull TextInputEditText editPassword, @NonNull TextInputLayout inputEmail,
      @NonNull TextInputLayout inputPassword, @NonNull KeyframeLoginDefaultBinding keyframe,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle, @NonNull TextView txtForgotPwd,
      @NonNull TextView txtLogin) {
    // Only bind calls this constructor, once all ten lookups and the nested bind have succeeded.
    this.rootView = rootView;
    this.content = content;
    this.editEmail = editEmail;
    this.editPassword = editPassword;
    this.inputEmail = inputEmail;
    this.inputPassword = inputPassword;
    this.keyframe = keyframe;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.txtForgotPwd = txtForgotPwd;
    this.txtLogin = txtLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragLoginProcessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragLoginProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes inflate return the layout root itself, which bind must
    // receive; a true value would return parent instead. parent, if given, still decides the
    // layout params.
    View root = inflater.inflate(R.layout.frag_login_process, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here, so callers must pass a parent whenever
      // they ask for attaching.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragLoginProcessBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.edit_email;
      TextInputEditText editEmail = ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.edit_password;
      TextInputEditText editPassword = ViewBindings.findChildViewById(rootView, id);
      if (editPassword == null) {
        break missingId;
      }

      id = R.id.input_email;
      TextInputLayout inputEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputEmail == null) {
        break missingId;
      }

      id = R.id.input_password;
      TextInputLayout inputPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputPassword == null) {
        break missingId;
      }

      id = R.id.keyframe;
      // The view is found as a plain View, because at this step only its presence matters. Its
      // concrete type is left to the nested binding.
      View keyframe = ViewBindings.findChildViewById(rootView, id);
      if (keyframe == null) {
        break missingId;
      }
      // The nested bind searches only below the keyframe view. Any exception it throws leaves this
      // method before toolbar and the later ids are checked.
      KeyframeLoginDefaultBinding binding_keyframe = KeyframeLoginDefaultBinding.bind(keyframe);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.txt_forgot_pwd;
      TextView txtForgotPwd = ViewBindings.findChildViewById(rootView, id);
      if (txtForgotPwd == null) {
        break missingId;
      }

      id = R.id.txt_login;
      TextView txtLogin = ViewBindings.findChildViewById(rootView, id);
      if (txtLogin == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only at this point. A root of another type throws
      // ClassCastException even when every child view was found.
      return new FragLoginProcessBinding((ConstraintLayout) rootView, content, editEmail,
          editPassword, inputEmail, inputPassword, binding_keyframe, toolbar, toolbarTitle,
          txtForgotPwd, txtLogin);
    }
    // id is the one assigned just before the failing check. For example, if everything through
    // toolbar is found but toolbar_title is missing, the message names R.id.toolbar_title in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
