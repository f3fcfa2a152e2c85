/*
 * Holds typed references to the views of the act_profile_detail layout: header and author images,
 * author text and counters, a row of link entries, and a tab strip with a pager. inflate creates
 * the view tree and passes its root to bind, which resolves each of the thirty-five child ids in
 * turn and throws a NullPointerException naming the first id it cannot find. Only a fully resolved
 * set of views reaches the private constructor, so every public field is non-null once an instance
 * exists. The binding stores the views and does not set text, images or listeners on them.
 */
package de.landavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import de.landavik.app.R;

/**
 * Every field is final and assigned once in the constructor, so a binding always refers to the one
 * view tree it was built from; inflating again yields a new binding with new views.
 */
public final class ActProfileDetailBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot as a CoordinatorLayout, the type bind casts the root
   * to.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Separate from layoutAuthorInfos: this one is a ConstraintLayout under author_infos, that one a
   * LinearLayout under layout_author_infos, and bind requires both.
   */
  @NonNull
  public final ConstraintLayout authorInfos;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView icBadgeVerified;

  @NonNull
  public final ImageView imgAuthor;

  /**
   * fb, ig, pi, tw and website each have an ImageView, a LinearLayout and a TextView field, and
   * all fifteen are required by bind, so none of these entries may be dropped from the layout
   * without also changing this class.
   */
  @NonNull
  public final ImageView imgFb;

  @NonNull
  public final ImageView imgHeader;

  @NonNull
  public final ImageView imgIg;

  @NonNull
  public final ImageView imgPi;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final ImageView imgTw;

  @NonNull
  public final ImageView imgWebsite;

  @NonNull
  public final LinearLayout layoutAuthorDesigns;

  @NonNull
  public final LinearLayout layoutAuthorInfos;

  @NonNull
  public final LinearLayout layoutAuthorLikes;

  /**
   * A ConstraintLayout, unlike most of the other layout fields here, which are LinearLayouts; code
   * that adjusts its children must use ConstraintLayout params.
   */
  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final LinearLayout layoutDescriptionText;

  @NonNull
  public final LinearLayout layoutFb;

  @NonNull
  public final LinearLayout layoutIg;

  @NonNull
  public final LinearLayout layoutPi;

  @NonNull
  public final LinearLayout layoutSocialLinks;

  @NonNull
  public final LinearLayout layoutTw;

  @NonNull
  public final LinearLayout layoutWebsite;

  /**
   * pager and tabs are stored as independent fields; the binding does not link the tab strip to
   * the pager.
   */
  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TabLayout tabs;

  /**
   * Typed as the AppCompat Toolbar; the product info binding's MaterialToolbar is a subclass of
   * it, so code written against Toolbar accepts the toolbar from either binding.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Found under toolbar_layout, whereas the product info layout uses collapsing_toolbar for its
   * CollapsingToolbarLayout, so code shared between the two screens cannot look it up by the same
   * id.
   */
  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final TextView txtAuthorDesigns;

  @NonNull
  public final TextView txtAuthorLikes;

  @NonNull
  public final TextView txtAuthorname;

  @NonNull
  public final TextView txtFb;

  @NonNull
  public final TextView txtIg;

  @NonNull
  public final TextView txtPi;

  @NonNull
  public final TextView txtTw;

  @NonNull
  public final TextView txtWebsite;

  /**
   * Takes thirty-five views by position in the same order as the fields and as bind's call; many
   * are of the same type, so swapping two arguments would still compile and put views in the wrong
   * fields.
   */
  private ActProfileDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout authorInfos,
      @NonNull TextView description, @NonNull ImageView icBadgeVerified,
      @NonNull ImageView imgAuthor, @NonNull ImageView imgFb, @NonNull ImageView imgHeader,
      @NonNull ImageView imgIg, @NonNull ImageView imgPi, @NonNull ImageView imgShare,
      @NonNull ImageView imgTw, @NonNull ImageView imgWebsite,
      @NonNull LinearLayout layoutAuthorDesigns, @NonNull LinearLayout layoutAuthorInfos,
      @NonNull LinearLayout layoutAuthorLikes, @NonNull ConstraintLayout layoutContent,
      @NonNull LinearLayout layoutDescriptionText, @NonNull LinearLayout layoutFb,
      @NonNull LinearLayout layoutIg, @NonNull LinearLayout layoutPi,
      @NonNull LinearLayout layoutSocialLinks, @NonNull LinearLayout layoutTw,
      @NonNull LinearLayout layoutWebsite, @NonNull ViewPager pager, @NonNull TabLayout tabs,
      @NonNull Toolbar toolbar, @NonNull CollapsingToolbarLayout toolbarLayout,
      @NonNull TextView txtAuthorDesigns, @NonNull TextView txtAuthorLikes,
      @NonNull TextView txtAuthorname, @NonNull TextView txtFb, @NonNull TextView txtIg,
      @NonNull TextView txtPi, @NonNull TextView txtTw, @NonNull TextView txtWebsite) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.authorInfos = authorInfos;
    this.description = description;
    this.icBadgeVerified = icBadgeVerified;
    this.imgAuthor = imgAuthor;
    this.imgFb = imgFb;
    this.imgHeader = imgHeader;
    this.imgIg = imgIg;
    this.imgPi = imgPi;
    this.imgShare = imgShare;
    this.imgTw = imgTw;
    this.imgWebsite = imgWebsite;
    this.layoutAuthorDesigns = layoutAuthorDesigns;
    this.layoutAuthorInfos = layoutAuthorInfos;
    this.layoutAuthorLikes = layoutAuthorLikes;
    this.layoutContent = layoutContent;
    this.layoutDescriptionText = layoutDescriptionText;
    this.layoutFb = layoutFb;
    this.layoutIg = layoutIg;
    this.layoutPi = layoutPi;
    this.layoutSocialLinks = layoutSocialLinks;
    this.layoutTw = layoutTw;
    this.layoutWebsite = layoutWebsite;
    this.pager = pager;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.txtAuthorDesigns = txtAuthorDesigns;
    this.txtAuthorLikes = txtAuthorLikes;
    this.txtAuthorname = txtAuthorname;
    this.txtFb = txtFb;
    this.txtIg = txtIg;
    this.txtPi = txtPi;
    this.txtTw = txtTw;
    this.txtWebsite = txtWebsite;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, leaving the root detached and without parent-derived layout params.
   */
  @NonNull
  public static ActProfileDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater even when attaching, so the value handed to bind is always the
   * layout's root and not the parent. When attachToParent is true, parent must be non-null because
   * addView is called on it.
   */
  @NonNull
  public static ActProfileDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_profile_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the views one by one, storing each id in id before its lookup; on the first null
   * result the labelled block is left, and id then holds that view's id for the message. For
   * example, if img_share is absent, the exit happens at its check with id equal to
   * R.id.img_share, and none of the later lookups run.
   */
  @NonNull
  public static ActProfileDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The lookups follow the alphabetical order of the ids, so when several views are absent,
      // the exception names the one that comes first in that order.
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.author_infos;
      ConstraintLayout authorInfos = ViewBindings.findChildViewById(rootView, id);
      if (authorInfos == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.ic_badge_verified;
      ImageView icBadgeVerified = ViewBindings.findChildViewById(rootView, id);
      if (icBadgeVerified == null) {
        break missingId;
      }

      id = R.id.img_author;
      ImageView imgAuthor = ViewBindings.findChildViewById(rootView, id);
      if (imgAuthor == null) {
        break missingId;
      }

      id = R.id.img_fb;
      ImageView imgFb = ViewBindings.findChildViewById(rootView, id);
      if (imgFb == null) {
        break missingId;
      }

      id = R.id.img_header;
      ImageView imgHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgHeader == null) {
        break missingId;
      }

      id = R.id.img_ig;
      ImageView imgIg = ViewBindings.findChildViewById(rootView, id);
      if (imgIg == null) {
        break missingId;
      }

      id = R.id.img_pi;
      ImageView imgPi = ViewBindings.findChildViewById(rootView, id);
      if (imgPi == null) {
        break missingId;
      }

      id = R.id.img_share;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.img_tw;
      ImageView imgTw = ViewBindings.findChildViewById(rootView, id);
      if (imgTw == null) {
        break missingId;
      }

      id = R.id.img_website;
      ImageView imgWebsite = ViewBindings.findChildViewById(rootView, id);
      if (imgWebsite == null) {
        break missingId;
      }

      id = R.id.layout_author_designs;
      LinearLayout layoutAuthorDesigns = ViewBindings.findChildViewById(rootView, id);
      if (layoutAuthorDesigns == null) {
        break missingId;
      }

      id = R.id.layout_author_infos;
      LinearLayout layoutAuthorInfos = ViewBindings.findChildViewById(rootView, id);
      if (layoutAuthorInfos == null) {
        break missingId;
      }

      id = R.id.layout_author_likes;
      LinearLayout layoutAuthorLikes = ViewBindings.findChildViewById(rootView, id);
      if (layoutAuthorLikes == null) {
        break missingId;
      }

      id = R.id.layout_content;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_description_text;
      LinearLayout layoutDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (layoutDescriptionText == null) {
        break missingId;
      }

      id = R.id.layout_fb;
      LinearLayout layoutFb = ViewBindings.findChildViewById(rootView, id);
      if (layoutFb == null) {
        break missingId;
      }

      id = R.id.layout_ig;
      LinearLayout layoutIg = ViewBindings.findChildViewById(rootView, id);
      if (layoutIg == null) {
        break missingId;
      }

      id = R.id.layout_pi;
      LinearLayout layoutPi = ViewBindings.findChildViewById(rootView, id);
      if (layoutPi == null) {
        break missingId;
      }

      id = R.id.layout_social_links;
      LinearLayout layoutSocialLinks = ViewBindings.findChildViewById(rootView, id);
      if (layoutSocialLinks == null) {
        break missingId;
      }

      id = R.id.layout_tw;
      LinearLayout layoutTw = ViewBindings.findChildViewById(rootView, id);
      if (layoutTw == null) {
        break missingId;
      }

      id = R.id.layout_website;
      LinearLayout layoutWebsite = ViewBindings.findChildViewById(rootView, id);
      if (layoutWebsite == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // R.id.toolbar is one shared constant for every layout that uses that id name, so this
      // lookup and the one in the product info binding use the same integer.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.txt_author_designs;
      TextView txtAuthorDesigns = ViewBindings.findChildViewById(rootView, id);
      if (txtAuthorDesigns == null) {
        break missingId;
      }

      id = R.id.txt_author_likes;
      TextView txtAuthorLikes = ViewBindings.findChildViewById(rootView, id);
      if (txtAuthorLikes == null) {
        break missingId;
      }

      id = R.id.txt_authorname;
      TextView txtAuthorname = ViewBindings.findChildViewById(rootView, id);
      if (txtAuthorname == null) {
        break missingId;
      }

      id = R.id.txt_fb;
      TextView txtFb = ViewBindings.findChildViewById(rootView, id);
      if (txtFb == null) {
        break missingId;
      }

      id = R.id.txt_ig;
      TextView txtIg = ViewBindings.findChildViewById(rootView, id);
      if (txtIg == null) {
        break missingId;
      }

      id = R.id.txt_pi;
      TextView txtPi = ViewBindings.findChildViewById(rootView, id);
      if (txtPi == null) {
        break missingId;
      }

      id = R.id.txt_tw;
      TextView txtTw = ViewBindings.findChildViewById(rootView, id);
      if (txtTw == null) {
        break missingId;
      }

      id = R.id.txt_website;
      TextView txtWebsite = ViewBindings.findChildViewById(rootView, id);
      if (txtWebsite == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a layout whose root is not a CoordinatorLayout fails
      // here with a ClassCastException after all thirty-five children were found.
      return new ActProfileDetailBinding((CoordinatorLayout) rootView, appBarLayout, authorInfos,
          description, icBadgeVerified, imgAuthor, imgFb, imgHeader, imgIg, imgPi, imgShare, imgTw,
          imgWebsite, layoutAuthorDesigns, layoutAuthorInfos, layoutAuthorLikes, layoutContent,
          layoutDescriptionText, layoutFb, layoutIg, layoutPi, layoutSocialLinks, layoutTw,
          layoutWebsite, pager, tabs, toolbar, toolbarLayout, txtAuthorDesigns, txtAuthorLikes,
          txtAuthorname, txtFb, txtIg, txtPi, txtTw, txtWebsite);
    }
    // Resolves the id to its full resource name, e.g. "de.landavik.app:id/txt_website" when
    // txt_website is absent, so the exception names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
