/*
 * Holds the views of the quote screen layout: the list, the toolbar with its title, the language
 * spinner, a progress bar and the selected filter text. inflate reads
 * R.layout.frag_quote_container and hands its root to bind. bind looks up the six children in
 * order and either builds the binding or throws, naming the first one missing.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.landavik.app.R;

/**
 * Binding for frag_quote_container, shared by the quote category and quote list screens.
 */
public final class FragQuoteContainerBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind casts the root to ConstraintLayout, so any other root type fails
   * there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * A separate text view for the title, looked up apart from the toolbar. It is found anywhere
   * below the root, whether or not it sits inside the toolbar.
   */
  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final Spinner spinnerLanguages;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView txtSelectedFilter;

  private FragQuoteContainerBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle, @NonNull Spinner spinnerLanguages, @NonNull ProgressBar progressBar, @NonNull TextView txtSelectedFilter) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.spinnerLanguages = spinnerLanguages;
    this.progressBar = progressBar;
    this.txtSelectedFilter = txtSelectedFilter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragQuoteContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragQuoteContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false. When attachToParent is true, addView does the attaching,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.frag_quote_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragQuoteContainerBinding bind(@NonNull View rootView) {
    int id;
    // A miss breaks out of this block with id still set to the view just searched for. For
    // example, if the spinner is absent, id is R.id.spinner_languages, after the list, toolbar and
    // title were found.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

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

      id = R.id.spinner_languages;
      Spinner spinnerLanguages = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLanguages == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txt_selected_filter;
      TextView txtSelectedFilter = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectedFilter == null) {
        break missingId;
      }

      return new FragQuoteContainerBinding((ConstraintLayout) rootView, recyclerView, toolbar, toolbarTitle, spinnerLanguages, progressBar, txtSelectedFilter);
    }
    // The resource name of that id goes into the message, which is thrown as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
