/*
 * Binds the web view screen layout, rooted in a RelativeLayout, to typed references for its app
 * bar, toolbar, WebView and a data protection checkbox with its container. Both inflate overloads
 * build the tree and hand it to bind. bind checks each required child in order and throws a
 * NullPointerException naming the first absent one; otherwise all references reach the constructor
 * together.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import de.landavik.app.R;

public final class ActWebviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarWebview;

  @NonNull
  public final CheckBox dataprotection;

  @NonNull
  public final LinearLayout dataprotectionLayout;

  /**
   * Same RelativeLayout as rootView; bind sets it by casting the root rather than by lookup.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final MaterialToolbar tbWebview;

  @NonNull
  public final WebView webview;

  private ActWebviewBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBarWebview,
      @NonNull CheckBox dataprotection, @NonNull LinearLayout dataprotectionLayout,
      @NonNull RelativeLayout rootLayout, @NonNull MaterialToolbar tbWebview,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.appBarWebview = appBarWebview;
    this.dataprotection = dataprotection;
    this.dataprotectionLayout = dataprotectionLayout;
    this.rootLayout = rootLayout;
    this.tbWebview = tbWebview;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only. With attachToParent true it must be non-null, because the
    // view is added to it by hand.
    View root = inflater.inflate(R.layout.act_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActWebviewBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.appBarWebview;
      AppBarLayout appBarWebview = ViewBindings.findChildViewById(rootView, id);
      if (appBarWebview == null) {
        break missingId;
      }

      id = R.id.dataprotection;
      CheckBox dataprotection = ViewBindings.findChildViewById(rootView, id);
      if (dataprotection == null) {
        break missingId;
      }

      id = R.id.dataprotection_layout;
      LinearLayout dataprotectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataprotectionLayout == null) {
        break missingId;
      }

      // The cast comes after three lookups, so a missing app bar, checkbox or container is
      // reported before a wrong root type throws ClassCastException. findChildViewById searches
      // only below the root, so it cannot return the root itself.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.tbWebview;
      MaterialToolbar tbWebview = ViewBindings.findChildViewById(rootView, id);
      if (tbWebview == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new ActWebviewBinding((RelativeLayout) rootView, appBarWebview, dataprotection,
          dataprotectionLayout, rootLayout, tbWebview, webview);
    }
    // With no WebView in the layout, id still equals R.id.webview here, and that resource name
    // ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
