/*
 * Gives typed access to the seventeen child views of a layout whose root is a LinearLayout. The
 * children are an exit ImageView, an ItemImageView title, a ProgressBar, a TextView named
 * mypostcardcom, a LinearLayout named shareItems, and six pairs of an ImageView named *Icon with a
 * RelativeLayout named *Item. inflate builds the tree and passes it on to bind. bind looks up
 * every child in a fixed order and returns a binding only when all are present; otherwise it
 * throws, naming the first missing id. Each field is assigned once in the private constructor, so
 * the public fields are never null on a returned binding.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.landavik.app.R;
import de.landavik.app.designstore.widgets.ItemImageView;

public final class DiagShareBinding implements ViewBinding {
  /**
   * Returned by getRoot; only the root itself carries the LinearLayout type, checked by the cast
   * in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView diagExit;

  /**
   * Declared with the ItemImageView type, so the view found under diag_title must be that class or
   * a subclass.
   */
  @NonNull
  public final ItemImageView diagTitle;

  @NonNull
  public final ImageView emailIcon;

  @NonNull
  public final RelativeLayout emailItem;

  @NonNull
  public final ImageView facebookIcon;

  @NonNull
  public final RelativeLayout facebookItem;

  @NonNull
  public final ImageView googleIcon;

  @NonNull
  public final RelativeLayout googleItem;

  @NonNull
  public final ImageView instagramIcon;

  @NonNull
  public final RelativeLayout instagramItem;

  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final TextView mypostcardcom;

  /**
   * A LinearLayout child of the root, separate from the six RelativeLayout *Item fields, which are
   * looked up directly from the root.
   */
  @NonNull
  public final LinearLayout shareItems;

  @NonNull
  public final ImageView twitterIcon;

  @NonNull
  public final RelativeLayout twitterItem;

  @NonNull
  public final ImageView whatsappIcon;

  @NonNull
  public final RelativeLayout whatsappItem;

  /**
   * Only called by bind with seventeen views already confirmed non-null, in the same order as the
   * fields.
   */
  private DiagShareBinding(@NonNull LinearLayout rootView, @NonNull ImageView diagExit,
      @NonNull ItemImageView diagTitle, @NonNull ImageView emailIcon,
      @NonNull RelativeLayout emailItem, @NonNull ImageView facebookIcon,
      @NonNull RelativeLayout facebookItem, @NonNull ImageView googleIcon,
      @NonNull RelativeLayout googleItem, @NonNull ImageView instagramIcon,
      @NonNull RelativeLayout instagramItem, @NonNull ProgressBar loadingSpinner,
      @NonNull TextView mypostcardcom, @NonNull LinearLayout shareItems,
      @NonNull ImageView twitterIcon, @NonNull RelativeLayout twitterItem,
      @NonNull ImageView whatsappIcon, @NonNull RelativeLayout whatsappItem) {
    this.rootView = rootView;
    this.diagExit = diagExit;
    this.diagTitle = diagTitle;
    this.emailIcon = emailIcon;
    this.emailItem = emailItem;
    this.facebookIcon = facebookIcon;
    this.facebookItem = facebookItem;
    this.googleIcon = googleIcon;
    this.googleItem = googleItem;
    this.instagramIcon = instagramIcon;
    this.instagramItem = instagramItem;
    this.loadingSpinner = loadingSpinner;
    this.mypostcardcom = mypostcardcom;
    this.shareItems = shareItems;
    this.twitterIcon = twitterIcon;
    this.twitterItem = twitterItem;
    this.whatsappIcon = whatsappIcon;
    this.whatsappItem = whatsappItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiagShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root: no parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when parent is given; parent only shapes the root's layout params
    // here.
    View root = inflater.inflate(R.layout.diag_share, parent, false);
    // If this flag is true, parent must not be null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagShareBinding bind(@NonNull View rootView) {
    // Overwritten before each lookup, so it always holds the id of the child most recently
    // searched for.
    int id;
    missingId: {
      // The checks run in this order and stop at the first absent child. For example, if
      // email_item and whatsapp_icon are both missing, the exception names email_item, and
      // whatsapp_icon is never looked up.
      id = R.id.diag_exit;
      ImageView diagExit = ViewBindings.findChildViewById(rootView, id);
      if (diagExit == null) {
        break missingId;
      }

      id = R.id.diag_title;
      // Lookup results are typed by the variable they are assigned to, so a view of another class
      // under this id causes a ClassCastException rather than a null.
      ItemImageView diagTitle = ViewBindings.findChildViewById(rootView, id);
      if (diagTitle == null) {
        break missingId;
      }

      id = R.id.email_icon;
      ImageView emailIcon = ViewBindings.findChildViewById(rootView, id);
      if (emailIcon == null) {
        break missingId;
      }

      id = R.id.email_item;
      RelativeLayout emailItem = ViewBindings.findChildViewById(rootView, id);
      if (emailItem == null) {
        break missingId;
      }

      id = R.id.facebook_icon;
      ImageView facebookIcon = ViewBindings.findChildViewById(rootView, id);
      if (facebookIcon == null) {
        break missingId;
      }

      id = R.id.facebook_item;
      RelativeLayout facebookItem = ViewBindings.findChildViewById(rootView, id);
      if (facebookItem == null) {
        break missingId;
      }

      id = R.id.google_icon;
      ImageView googleIcon = ViewBindings.findChildViewById(rootView, id);
      if (googleIcon == null) {
        break missingId;
      }

      id = R.id.google_item;
      RelativeLayout googleItem = ViewBindings.findChildViewById(rootView, id);
      if (googleItem == null) {
        break missingId;
      }

      id = R.id.instagram_icon;
      ImageView instagramIcon = ViewBindings.findChildViewById(rootView, id);
      if (instagramIcon == null) {
        break missingId;
      }

      id = R.id.instagram_item;
      RelativeLayout instagramItem = ViewBindings.findChildViewById(rootView, id);
      if (instagramItem == null) {
        break missingId;
      }

      id = R.id.loadingSpinner;
      ProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.mypostcardcom;
      TextView mypostcardcom = ViewBindings.findChildViewById(rootView, id);
      if (mypostcardcom == null) {
        break missingId;
      }

      id = R.id.share_items;
      LinearLayout shareItems = ViewBindings.findChildViewById(rootView, id);
      if (shareItems == null) {
        break missingId;
      }

      id = R.id.twitter_icon;
      ImageView twitterIcon = ViewBindings.findChildViewById(rootView, id);
      if (twitterIcon == null) {
        break missingId;
      }

      id = R.id.twitter_item;
      RelativeLayout twitterItem = ViewBindings.findChildViewById(rootView, id);
      if (twitterItem == null) {
        break missingId;
      }

      id = R.id.whatsapp_icon;
      ImageView whatsappIcon = ViewBindings.findChildViewById(rootView, id);
      if (whatsappIcon == null) {
        break missingId;
      }

      id = R.id.whatsapp_item;
      RelativeLayout whatsappItem = ViewBindings.findChildViewById(rootView, id);
      if (whatsappItem == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, after every child
      // lookup has already succeeded.
      return new DiagShareBinding((LinearLayout) rootView, diagExit, diagTitle, emailIcon,
          emailItem, facebookIcon, facebookItem, googleIcon, googleItem, instagramIcon,
          instagramItem, loadingSpinner, mypostcardcom, shareItems, twitterIcon, twitterItem,
          whatsappIcon, whatsappItem);
    }
    // Entered only by a break; getResourceName maps the int id to its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
