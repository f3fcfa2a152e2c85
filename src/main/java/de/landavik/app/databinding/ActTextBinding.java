/*
 * Binds the text entry screen layout, rooted in a CoordinatorLayout, to typed references for its
 * app bar, toolbar, emoji editor, emoji, font and quote buttons, Compose chip selectors, counters
 * and a nested quotes bottom sheet. Both inflate overloads build the tree and call bind. bind
 * looks up seventeen children below the root in a fixed order, and the first absent one ends the
 * lookups with a NullPointerException naming it. The bottom sheet is the one entry bound in two
 * steps: it is found as a plain View and handed to BottomsheetQuotesBinding.bind, so this binding
 * exposes a child binding rather than a view for it.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.vanniktech.emoji.EmojiEditText;

import de.landavik.app.R;
import de.landavik.app.ui.common.compose.abstractcomposeviews.PlusChipAbstract;
import de.landavik.app.widgets.ui.ImageButtonView;

public final class ActTextBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind fills it by casting the view it was given, and no public field
   * repeats it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarText;

  @NonNull
  public final ImageButtonView btnEmoji;

  @NonNull
  public final ImageButtonView btnFonts;

  @NonNull
  public final ImageButtonView btnQuotes;

  /**
   * The lookup result is assigned straight to this type. A view of another type under
   * btn_quotes_plus fails with ClassCastException at that assignment, not with the missing-view
   * message.
   */
  @NonNull
  public final PlusChipAbstract btnQuotesPlus;

  /**
   * Holds Compose content inside this view-based layout. bind only checks that this host view
   * exists.
   */
  @NonNull
  public final ComposeView chipSelectorMultiOrIndividual;

  @NonNull
  public final ComposeView chipSelectorRecipients;

  @NonNull
  public final ImageView imgAccept;

  @NonNull
  public final ImageView imgWarningTriangle;

  @NonNull
  public final ConstraintLayout layoutCountDown;

  @NonNull
  public final LinearLayout linearLayoutMultiText;

  @NonNull
  public final ProgressBar progressQuotes;

  /**
   * Holds a nested binding, not a view; the sheet's views are reached through that binding's own
   * fields.
   */
  @NonNull
  public final BottomsheetQuotesBinding quotesBottomSheet;

  @NonNull
  public final MaterialToolbar tbText;

  @NonNull
  public final EmojiEditText text;

  @NonNull
  public final ConstraintLayout textConstraintLayout;

  @NonNull
  public final TextView txtCounter;

  private ActTextBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBarText,
      @NonNull ImageButtonView btnEmoji, @NonNull ImageButtonView btnFonts,
      @NonNull ImageButtonView btnQuotes, @NonNull PlusChipAbstract btnQuotesPlus,
      @NonNull ComposeView chipSelectorMultiOrIndividual,
      @NonNull ComposeView chipSelectorRecipients, @NonNull ImageView imgAccept,
      @NonNull ImageView imgWarningTriangle, @NonNull ConstraintLayout layoutCountDown,
      @NonNull LinearLayout linearLayoutMultiText, @NonNull ProgressBar progressQuotes,
      @NonNull BottomsheetQuotesBinding quotesBottomSheet, @NonNull MaterialToolbar tbText,
      @NonNull EmojiEditText text, @NonNull ConstraintLayout textConstraintLayout,
      @NonNull TextView txtCounter) {
    this.rootView = rootView;
    this.appBarText = appBarText;
    this.btnEmoji = btnEmoji;
    this.btnFonts = btnFonts;
    this.btnQuotes = btnQuotes;
    this.btnQuotesPlus = btnQuotesPlus;
    this.chipSelectorMultiOrIndividual = chipSelectorMultiOrIndividual;
    this.chipSelectorRecipients = chipSelectorRecipients;
    this.imgAccept = imgAccept;
    this.imgWarningTriangle = imgWarningTriangle;
    this.layoutCountDown = layoutCountDown;
    this.linearLayoutMultiText = linearLayoutMultiText;
    this.progressQuotes = progressQuotes;
    this.quotesBottomSheet = quotesBottomSheet;
    this.tbText = tbText;
    this.text = text;
    this.textConstraintLayout = textConstraintLayout;
    this.txtCounter = txtCounter;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout params come from one and the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent supplies layout params only. With attachToParent true the view is added by hand
    // below, so parent must then be non-null.
    View root = inflater.inflate(R.layout.act_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActTextBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.appBarText;
      AppBarLayout appBarText = ViewBindings.findChildViewById(rootView, id);
      if (appBarText == null) {
        break missingId;
      }

      id = R.id.btn_emoji;
      ImageButtonView btnEmoji = ViewBindings.findChildViewById(rootView, id);
      if (btnEmoji == null) {
        break missingId;
      }

      id = R.id.btn_fonts;
      ImageButtonView btnFonts = ViewBindings.findChildViewById(rootView, id);
      if (btnFonts == null) {
        break missingId;
      }

      id = R.id.btn_quotes;
      ImageButtonView btnQuotes = ViewBindings.findChildViewById(rootView, id);
      if (btnQuotes == null) {
        break missingId;
      }

      id = R.id.btn_quotes_plus;
      PlusChipAbstract btnQuotesPlus = ViewBindings.findChildViewById(rootView, id);
      if (btnQuotesPlus == null) {
        break missingId;
      }

      id = R.id.chipSelectorMultiOrIndividual;
      ComposeView chipSelectorMultiOrIndividual = ViewBindings.findChildViewById(rootView, id);
      if (chipSelectorMultiOrIndividual == null) {
        break missingId;
      }

      id = R.id.chipSelectorRecipients;
      ComposeView chipSelectorRecipients = ViewBindings.findChildViewById(rootView, id);
      if (chipSelectorRecipients == null) {
        break missingId;
      }

      id = R.id.img_accept;
      ImageView imgAccept = ViewBindings.findChildViewById(rootView, id);
      if (imgAccept == null) {
        break missingId;
      }

      id = R.id.img_warning_triangle;
      ImageView imgWarningTriangle = ViewBindings.findChildViewById(rootView, id);
      if (imgWarningTriangle == null) {
        break missingId;
      }

      id = R.id.layoutCountDown;
      ConstraintLayout layoutCountDown = ViewBindings.findChildViewById(rootView, id);
      if (layoutCountDown == null) {
        break missingId;
      }

      id = R.id.linearLayoutMultiText;
      LinearLayout linearLayoutMultiText = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutMultiText == null) {
        break missingId;
      }

      id = R.id.progress_quotes;
      ProgressBar progressQuotes = ViewBindings.findChildViewById(rootView, id);
      if (progressQuotes == null) {
        break missingId;
      }

      id = R.id.quotes_bottom_sheet;
      // Kept as a plain View because it is passed on to BottomsheetQuotesBinding.bind below
      // instead of being stored.
      View quotesBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (quotesBottomSheet == null) {
        break missingId;
      }
      // No null check follows this call. If the nested bind fails, its exception leaves this
      // method directly and the missingId message below is not used.
      BottomsheetQuotesBinding binding_quotesBottomSheet = BottomsheetQuotesBinding.bind(quotesBottomSheet);

      id = R.id.tbText;
      MaterialToolbar tbText = ViewBindings.findChildViewById(rootView, id);
      if (tbText == null) {
        break missingId;
      }

      id = R.id.text;
      EmojiEditText text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.textConstraintLayout;
      ConstraintLayout textConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (textConstraintLayout == null) {
        break missingId;
      }

      id = R.id.txt_counter;
      TextView txtCounter = ViewBindings.findChildViewById(rootView, id);
      if (txtCounter == null) {
        break missingId;
      }

      // The root is cast only here. A root that is not a CoordinatorLayout therefore passes every
      // lookup above and only then throws ClassCastException.
      return new ActTextBinding((CoordinatorLayout) rootView, appBarText, btnEmoji, btnFonts,
          btnQuotes, btnQuotesPlus, chipSelectorMultiOrIndividual, chipSelectorRecipients, imgAccept,
          imgWarningTriangle, layoutCountDown, linearLayoutMultiText, progressQuotes,
          binding_quotesBottomSheet, tbText, text, textConstraintLayout, txtCounter);
    }
    // The message carries the resource name of the first absent view, e.g.
    // de.landavik.app:id/tbText.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so at least one of the seventeen lookups returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
