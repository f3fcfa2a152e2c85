/*
 * Binds 58 named views inside the frag_card_layouts layout to public final fields, so callers read
 * them directly instead of searching by id each time. Control runs from either inflate overload,
 * which builds the view tree, into bind. Bind looks up each view by resource id beneath the root
 * and then either passes them all to the private constructor or throws on the first one it cannot
 * find. Each field is set once in the constructor and never reassigned. Bind creates an instance
 * only after every lookup has found a view, so none of the 58 looked-up fields is null on a
 * returned binding. The root of the layout must be a ConstraintLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.landavik.app.R;
import de.landavik.app.widgets.ui.GradientTextView;

/**
 * Instances come only from the static inflate and bind methods, because the constructor is
 * private; getRoot is the one ViewBinding method implemented here.
 */
public final class FragCardLayoutsBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and handed out through getRoot; it is the view passed to
   * bind, cast to ConstraintLayout, and is not one of the looked-up children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The thirteen btn fields are all TextViews; they cover the same suffixes as the card fields
   * except that there is a btnSquare and no btnClassic, so code that walks the suffixes cannot
   * assume every card has a button.
   */
  @NonNull
  public final TextView btnCollageTwo;

  @NonNull
  public final TextView btnInstaQuattro;

  @NonNull
  public final TextView btnInstant;

  @NonNull
  public final TextView btnLandscape;

  @NonNull
  public final TextView btnModern;

  @NonNull
  public final TextView btnMosaic;

  @NonNull
  public final TextView btnMulti;

  @NonNull
  public final TextView btnPanorama;

  @NonNull
  public final TextView btnQuattro;

  @NonNull
  public final TextView btnSkyscraper;

  @NonNull
  public final TextView btnSquare;

  @NonNull
  public final TextView btnTrio;

  @NonNull
  public final TextView btnTwister;

  /**
   * Thirteen card containers, each a ConstraintLayout; cardClassic has matching image and text
   * fields but no button field.
   */
  @NonNull
  public final ConstraintLayout cardClassic;

  @NonNull
  public final ConstraintLayout cardCollageTwo;

  @NonNull
  public final ConstraintLayout cardInstaQuattro;

  @NonNull
  public final ConstraintLayout cardInstant;

  @NonNull
  public final ConstraintLayout cardLandscape;

  @NonNull
  public final ConstraintLayout cardModern;

  @NonNull
  public final ConstraintLayout cardMosaic;

  @NonNull
  public final ConstraintLayout cardMulti;

  @NonNull
  public final ConstraintLayout cardPanorama;

  @NonNull
  public final ConstraintLayout cardQuattro;

  @NonNull
  public final ConstraintLayout cardSkyscraper;

  @NonNull
  public final ConstraintLayout cardTrio;

  @NonNull
  public final ConstraintLayout cardTwister;

  /**
   * imgArrow is the one image field with no matching card; the other thirteen image fields share
   * suffixes with the card fields.
   */
  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ImageView imgClassic;

  @NonNull
  public final ImageView imgCollageTwo;

  @NonNull
  public final ImageView imgInstaQuattro;

  @NonNull
  public final ImageView imgInstant;

  @NonNull
  public final ImageView imgLandscape;

  @NonNull
  public final ImageView imgModern;

  @NonNull
  public final ImageView imgMosaic;

  @NonNull
  public final ImageView imgMulti;

  @NonNull
  public final ImageView imgPanorama;

  @NonNull
  public final ImageView imgQuattro;

  @NonNull
  public final ImageView imgSkyscraper;

  @NonNull
  public final ImageView imgTrio;

  @NonNull
  public final ImageView imgTwister;

  /**
   * Typed as LinearLayout, so the element with this id in the layout has to stay a LinearLayout
   * for bind to succeed.
   */
  @NonNull
  public final LinearLayout layoutAllDesigns;

  /**
   * Together with recyclerviewCarrousel and txtCarrouselTitle, this container is required in the
   * same way as the card views; a layout without it cannot be bound.
   */
  @NonNull
  public final ConstraintLayout layoutStoreCarrousel;

  /**
   * This class only holds the RecyclerView and attaches no adapter to it, so its content is left
   * entirely to the caller.
   */
  @NonNull
  public final RecyclerView recyclerviewCarrousel;

  @NonNull
  public final TextView txtCarrouselTitle;

  @NonNull
  public final TextView txtClassic;

  @NonNull
  public final TextView txtCollageTwo;

  /**
   * The only field of the GradientTextView type from the widgets.ui package; in bind it is
   * resolved through R.id.txtDesigns, unlike the underscore-style ids of the other views.
   */
  @NonNull
  public final GradientTextView txtDesigns;

  @NonNull
  public final TextView txtInstaQuattro;

  @NonNull
  public final TextView txtInstant;

  @NonNull
  public final TextView txtLandscape;

  @NonNull
  public final TextView txtModern;

  @NonNull
  public final TextView txtMosaic;

  @NonNull
  public final TextView txtMulti;

  @NonNull
  public final TextView txtPanorama;

  @NonNull
  public final TextView txtQuattro;

  @NonNull
  public final TextView txtSkyscraper;

  @NonNull
  public final TextView txtTrio;

  @NonNull
  public final TextView txtTwister;

  /**
   * Takes the root and then the views in the same order as the field declarations and the lookups
   * in bind. Many parameters share a type, so a swapped argument still compiles; keep the three
   * orders in step when views are added or removed.
   */
  private FragCardLayoutsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCollageTwo,
      @NonNull TextView btnInstaQuattro, @NonNull TextView btnInstant, @NonNull TextView btnLandscape,
      @NonNull TextView btnModern, @NonNull TextView btnMosaic, @NonNull TextView btnMulti,
      @NonNull TextView btnPanorama, @NonNull TextView btnQuattro, @NonNull TextView btnSkyscraper,
      @NonNull TextView btnSquare, @NonNull TextView btnTrio, @NonNull TextView btnTwister,
      @NonNull ConstraintLayout cardClassic, @NonNull ConstraintLayout cardCollageTwo,
      @NonNull ConstraintLayout cardInstaQuattro, @NonNull ConstraintLayout cardInstant,
      @NonNull ConstraintLayout cardLandscape, @NonNull ConstraintLayout cardModern,
      @NonNull ConstraintLayout cardMosaic, @NonNull ConstraintLayout cardMulti,
      @NonNull ConstraintLayout cardPanorama, @NonNull ConstraintLayout cardQuattro,
      @NonNull ConstraintLayout cardSkyscraper, @NonNull ConstraintLayout cardTrio,
      @NonNull ConstraintLayout cardTwister, @NonNull ImageView imgArrow, @NonNull ImageView imgClassic,
      @NonNull ImageView imgCollageTwo, @NonNull ImageView imgInstaQuattro, @NonNull ImageView imgInstant,
      @NonNull ImageView imgLandscape, @NonNull ImageView imgModern, @NonNull ImageView imgMosaic,
      @NonNull ImageView imgMulti, @NonNull ImageView imgPanorama, @NonNull ImageView imgQuattro,
      @NonNull ImageView imgSkyscraper, @NonNull ImageView imgTrio, @NonNull ImageView imgTwister,
      @NonNull LinearLayout layoutAllDesigns,
      @NonNull ConstraintLayout layoutStoreCarrousel, @NonNull RecyclerView recyclerviewCarrousel,
      @NonNull TextView txtCarrouselTitle, @NonNull TextView txtClassic, @NonNull TextView txtCollageTwo,
      @NonNull GradientTextView txtDesigns, @NonNull TextView txtInstaQuattro,
      @NonNull TextView txtInstant, @NonNull TextView txtLandscape, @NonNull TextView txtModern,
      @NonNull TextView txtMosaic, @NonNull TextView txtMulti, @NonNull TextView txtPanorama,
      @NonNull TextView txtQuattro, @NonNull TextView txtSkyscraper, @NonNull TextView txtTrio,
      @NonNull TextView txtTwister) {
    // Plain assignments only; no null checks are needed here because bind has already rejected
    // every missing view before calling this.
    this.rootView = rootView;
    this.btnCollageTwo = btnCollageTwo;
    this.btnInstaQuattro = btnInstaQuattro;
    this.btnInstant = btnInstant;
    this.btnLandscape = btnLandscape;
    this.btnModern = btnModern;
    this.btnMosaic = btnMosaic;
    this.btnMulti = btnMulti;
    this.btnPanorama = btnPanorama;
    this.btnQuattro = btnQuattro;
    this.btnSkyscraper = btnSkyscraper;
    this.btnSquare = btnSquare;
    this.btnTrio = btnTrio;
    this.btnTwister = btnTwister;
    this.cardClassic = cardClassic;
    this.cardCollageTwo = cardCollageTwo;
    this.cardInstaQuattro = cardInstaQuattro;
    this.cardInstant = cardInstant;
    this.cardLandscape = cardLandscape;
    this.cardModern = cardModern;
    this.cardMosaic = cardMosaic;
    this.cardMulti = cardMulti;
    this.cardPanorama = cardPanorama;
    this.cardQuattro = cardQuattro;
    this.cardSkyscraper = cardSkyscraper;
    this.cardTrio = cardTrio;
    this.cardTwister = cardTwister;
    this.imgArrow = imgArrow;
    this.imgClassic = imgClassic;
    this.imgCollageTwo = imgCollageTwo;
    this.imgInstaQuattro = imgInstaQuattro;
    this.imgInstant = imgInstant;
    this.imgLandscape = imgLandscape;
    this.imgModern = imgModern;
    this.imgMosaic = imgMosaic;
    this.imgMulti = imgMulti;
    this.imgPanorama = imgPanorama;
    this.imgQuattro = imgQuattro;
    this.imgSkyscraper = imgSkyscraper;
    this.imgTrio = imgTrio;
    this.imgTwister = imgTwister;
    this.layoutAllDesigns = layoutAllDesigns;
    this.layoutStoreCarrousel = layoutStoreCarrousel;
    this.recyclerviewCarrousel = recyclerviewCarrousel;
    this.txtCarrouselTitle = txtCarrouselTitle;
    this.txtClassic = txtClassic;
    this.txtCollageTwo = txtCollageTwo;
    this.txtDesigns = txtDesigns;
    this.txtInstaQuattro = txtInstaQuattro;
    this.txtInstant = txtInstant;
    this.txtLandscape = txtLandscape;
    this.txtModern = txtModern;
    this.txtMosaic = txtMosaic;
    this.txtMulti = txtMulti;
    this.txtPanorama = txtPanorama;
    this.txtQuattro = txtQuattro;
    this.txtSkyscraper = txtSkyscraper;
    this.txtTrio = txtTrio;
    this.txtTwister = txtTwister;
  }

  /**
   * Returns the same root instance on each call; this is the view a caller puts into its container
   * or window.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no parent to turn them into
   * layout parameters, and the root is left unattached.
   */
  @NonNull
  public static FragCardLayoutsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with attachToParent false, the only combination that works without a parent.
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, because it is used directly for
   * addView.
   */
  @NonNull
  public static FragCardLayoutsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachRoot even when attaching is asked for. The parent still supplies
    // layout parameters for the root, and the inflater returns the layout's own root instead of
    // the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.frag_card_layouts, parent, false);
    // Attaching is done by hand after inflation, so the new root is appended as the last child of
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here, a root that was already added to parent stays attached to it.
    return bind(root);
  }

  /**
   * Accepts any view already inflated from this layout, so a caller can bind a tree it inflated
   * elsewhere; the view must be a ConstraintLayout or the cast at the return throws
   * ClassCastException.
   */
  @NonNull
  public static FragCardLayoutsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the lookup
    // and its id is reported below.
    int id;
    // A break missingId leaves this block and skips the return, with id still holding the lookup
    // that failed. Java keeps labels apart from variables, so the String named missingId after the
    // block does not clash with the label.
    missingId: {
      // findChildViewById searches the views under rootView and returns null when none has the id.
      // Its generic result is cast to the declared local type, so a view of another class under
      // this id throws ClassCastException instead of reaching the null check.
      id = R.id.btn_collage_two;
      TextView btnCollageTwo = ViewBindings.findChildViewById(rootView, id);
      if (btnCollageTwo == null) {
        break missingId;
      }

      id = R.id.btn_insta_quattro;
      TextView btnInstaQuattro = ViewBindings.findChildViewById(rootView, id);
      if (btnInstaQuattro == null) {
        break missingId;
      }

      id = R.id.btn_instant;
      TextView btnInstant = ViewBindings.findChildViewById(rootView, id);
      if (btnInstant == null) {
        break missingId;
      }

      id = R.id.btn_landscape;
      TextView btnLandscape = ViewBindings.findChildViewById(rootView, id);
      if (btnLandscape == null) {
        break missingId;
      }

      id = R.id.btn_modern;
      TextView btnModern = ViewBindings.findChildViewById(rootView, id);
      if (btnModern == null) {
        break missingId;
      }

      id = R.id.btn_mosaic;
      TextView btnMosaic = ViewBindings.findChildViewById(rootView, id);
      if (btnMosaic == null) {
        break missingId;
      }

      id = R.id.btn_multi;
      TextView btnMulti = ViewBindings.findChildViewById(rootView, id);
      if (btnMulti == null) {
        break missingId;
      }

      id = R.id.btn_panorama;
      TextView btnPanorama = ViewBindings.findChildViewById(rootView, id);
      if (btnPanorama == null) {
        break missingId;
      }

      id = R.id.btn_quattro;
      TextView btnQuattro = ViewBindings.findChildViewById(rootView, id);
      if (btnQuattro == null) {
        break missingId;
      }

      id = R.id.btn_skyscraper;
      TextView btnSkyscraper = ViewBindings.findChildViewById(rootView, id);
      if (btnSkyscraper == null) {
        break missingId;
      }

      // Worked case: if btn_square is absent, the ten button lookups before it succeed, id becomes
      // R.id.btn_square and the break fires. The exception message then names that id, and none of
      // the later views is checked.
      id = R.id.btn_square;
      TextView btnSquare = ViewBindings.findChildViewById(rootView, id);
      if (btnSquare == null) {
        break missingId;
      }

      id = R.id.btn_trio;
      TextView btnTrio = ViewBindings.findChildViewById(rootView, id);
      if (btnTrio == null) {
        break missingId;
      }

      id = R.id.btn_twister;
      TextView btnTwister = ViewBindings.findChildViewById(rootView, id);
      if (btnTwister == null) {
        break missingId;
      }

      // The lookups now move to the card containers; across groups, the order only decides which
      // id is reported when several views are missing.
      id = R.id.card_classic;
      ConstraintLayout cardClassic = ViewBindings.findChildViewById(rootView, id);
      if (cardClassic == null) {
        break missingId;
      }

      id = R.id.card_collage_two;
      ConstraintLayout cardCollageTwo = ViewBindings.findChildViewById(rootView, id);
      if (cardCollageTwo == null) {
        break missingId;
      }

      id = R.id.card_insta_quattro;
      ConstraintLayout cardInstaQuattro = ViewBindings.findChildViewById(rootView, id);
      if (cardInstaQuattro == null) {
        break missingId;
      }

      id = R.id.card_instant;
      ConstraintLayout cardInstant = ViewBindings.findChildViewById(rootView, id);
      if (cardInstant == null) {
        break missingId;
      }

      id = R.id.card_landscape;
      ConstraintLayout cardLandscape = ViewBindings.findChildViewById(rootView, id);
      if (cardLandscape == null) {
        break missingId;
      }

      id = R.id.card_modern;
      ConstraintLayout cardModern = ViewBindings.findChildViewById(rootView, id);
      if (cardModern == null) {
        break missingId;
      }

      id = R.id.card_mosaic;
      ConstraintLayout cardMosaic = ViewBindings.findChildViewById(rootView, id);
      if (cardMosaic == null) {
        break missingId;
      }

      id = R.id.card_multi;
      ConstraintLayout cardMulti = ViewBindings.findChildViewById(rootView, id);
      if (cardMulti == null) {
        break missingId;
      }

      id = R.id.card_panorama;
      ConstraintLayout cardPanorama = ViewBindings.findChildViewById(rootView, id);
      if (cardPanorama == null) {
        break missingId;
      }

      id = R.id.card_quattro;
      ConstraintLayout cardQuattro = ViewBindings.findChildViewById(rootView, id);
      if (cardQuattro == null) {
        break missingId;
      }

      id = R.id.card_skyscraper;
      ConstraintLayout cardSkyscraper = ViewBindings.findChildViewById(rootView, id);
      if (cardSkyscraper == null) {
        break missingId;
      }

      id = R.id.card_trio;
      ConstraintLayout cardTrio = ViewBindings.findChildViewById(rootView, id);
      if (cardTrio == null) {
        break missingId;
      }

      id = R.id.card_twister;
      ConstraintLayout cardTwister = ViewBindings.findChildViewById(rootView, id);
      if (cardTwister == null) {
        break missingId;
      }

      id = R.id.img_arrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.img_classic;
      ImageView imgClassic = ViewBindings.findChildViewById(rootView, id);
      if (imgClassic == null) {
        break missingId;
      }

      id = R.id.img_collage_two;
      ImageView imgCollageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imgCollageTwo == null) {
        break missingId;
      }

      id = R.id.img_insta_quattro;
      ImageView imgInstaQuattro = ViewBindings.findChildViewById(rootView, id);
      if (imgInstaQuattro == null) {
        break missingId;
      }

      id = R.id.img_instant;
      ImageView imgInstant = ViewBindings.findChildViewById(rootView, id);
      if (imgInstant == null) {
        break missingId;
      }

      id = R.id.img_landscape;
      ImageView imgLandscape = ViewBindings.findChildViewById(rootView, id);
      if (imgLandscape == null) {
        break missingId;
      }

      id = R.id.img_modern;
      ImageView imgModern = ViewBindings.findChildViewById(rootView, id);
      if (imgModern == null) {
        break missingId;
      }

      id = R.id.img_mosaic;
      ImageView imgMosaic = ViewBindings.findChildViewById(rootView, id);
      if (imgMosaic == null) {
        break missingId;
      }

      id = R.id.img_multi;
      ImageView imgMulti = ViewBindings.findChildViewById(rootView, id);
      if (imgMulti == null) {
        break missingId;
      }

      id = R.id.img_panorama;
      ImageView imgPanorama = ViewBindings.findChildViewById(rootView, id);
      if (imgPanorama == null) {
        break missingId;
      }

      id = R.id.img_quattro;
      ImageView imgQuattro = ViewBindings.findChildViewById(rootView, id);
      if (imgQuattro == null) {
        break missingId;
      }

      id = R.id.img_skyscraper;
      ImageView imgSkyscraper = ViewBindings.findChildViewById(rootView, id);
      if (imgSkyscraper == null) {
        break missingId;
      }

      id = R.id.img_trio;
      ImageView imgTrio = ViewBindings.findChildViewById(rootView, id);
      if (imgTrio == null) {
        break missingId;
      }

      id = R.id.img_twister;
      ImageView imgTwister = ViewBindings.findChildViewById(rootView, id);
      if (imgTwister == null) {
        break missingId;
      }

      // Container views are checked exactly like leaf views: layout_all_designs must be a
      // LinearLayout and layout_store_carrousel a ConstraintLayout.
      id = R.id.layout_all_designs;
      LinearLayout layoutAllDesigns = ViewBindings.findChildViewById(rootView, id);
      if (layoutAllDesigns == null) {
        break missingId;
      }

      id = R.id.layout_store_carrousel;
      ConstraintLayout layoutStoreCarrousel = ViewBindings.findChildViewById(rootView, id);
      if (layoutStoreCarrousel == null) {
        break missingId;
      }

      // Only the RecyclerView itself is looked up; the item views it will hold are not part of
      // this tree at bind time.
      id = R.id.recyclerview_carrousel;
      RecyclerView recyclerviewCarrousel = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewCarrousel == null) {
        break missingId;
      }

      id = R.id.txt_carrousel_title;
      TextView txtCarrouselTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtCarrouselTitle == null) {
        break missingId;
      }

      id = R.id.txt_classic;
      TextView txtClassic = ViewBindings.findChildViewById(rootView, id);
      if (txtClassic == null) {
        break missingId;
      }

      id = R.id.txt_collage_two;
      TextView txtCollageTwo = ViewBindings.findChildViewById(rootView, id);
      if (txtCollageTwo == null) {
        break missingId;
      }

      id = R.id.txtDesigns;
      GradientTextView txtDesigns = ViewBindings.findChildViewById(rootView, id);
      if (txtDesigns == null) {
        break missingId;
      }

      id = R.id.txt_insta_quattro;
      TextView txtInstaQuattro = ViewBindings.findChildViewById(rootView, id);
      if (txtInstaQuattro == null) {
        break missingId;
      }

      id = R.id.txt_instant;
      TextView txtInstant = ViewBindings.findChildViewById(rootView, id);
      if (txtInstant == null) {
        break missingId;
      }

      id = R.id.txt_landscape;
      TextView txtLandscape = ViewBindings.findChildViewById(rootView, id);
      if (txtLandscape == null) {
        break missingId;
      }

      id = R.id.txt_modern;
      TextView txtModern = ViewBindings.findChildViewById(rootView, id);
      if (txtModern == null) {
        break missingId;
      }

      id = R.id.txt_mosaic;
      TextView txtMosaic = ViewBindings.findChildViewById(rootView, id);
      if (txtMosaic == null) {
        break missingId;
      }

      id = R.id.txt_multi;
      TextView txtMulti = ViewBindings.findChildViewById(rootView, id);
      if (txtMulti == null) {
        break missingId;
      }

      id = R.id.txt_panorama;
      TextView txtPanorama = ViewBindings.findChildViewById(rootView, id);
      if (txtPanorama == null) {
        break missingId;
      }

      id = R.id.txt_quattro;
      TextView txtQuattro = ViewBindings.findChildViewById(rootView, id);
      if (txtQuattro == null) {
        break missingId;
      }

      id = R.id.txt_skyscraper;
      TextView txtSkyscraper = ViewBindings.findChildViewById(rootView, id);
      if (txtSkyscraper == null) {
        break missingId;
      }

      id = R.id.txt_trio;
      TextView txtTrio = ViewBindings.findChildViewById(rootView, id);
      if (txtTrio == null) {
        break missingId;
      }

      // Last of the 58 lookups; reaching the return below means each of them found a view.
      id = R.id.txt_twister;
      TextView txtTwister = ViewBindings.findChildViewById(rootView, id);
      if (txtTwister == null) {
        break missingId;
      }

      // The root is cast only here, after every child has been found, so a root of the wrong type
      // throws ClassCastException only when all 58 lookups have succeeded.
      return new FragCardLayoutsBinding((ConstraintLayout) rootView, btnCollageTwo,
          btnInstaQuattro, btnInstant, btnLandscape, btnModern, btnMosaic, btnMulti, btnPanorama,
          btnQuattro, btnSkyscraper, btnSquare, btnTrio, btnTwister, cardClassic, cardCollageTwo,
          cardInstaQuattro, cardInstant, cardLandscape, cardModern, cardMosaic, cardMulti,
          cardPanorama, cardQuattro, cardSkyscraper, cardTrio, cardTwister, imgArrow, imgClassic,
          imgCollageTwo, imgInstaQuattro, imgInstant, imgLandscape, imgModern, imgMosaic, imgMulti,
          imgPanorama, imgQuattro, imgSkyscraper, imgTrio, imgTwister, layoutAllDesigns,
          layoutStoreCarrousel, recyclerviewCarrousel, txtCarrouselTitle, txtClassic, txtCollageTwo,
          txtDesigns, txtInstaQuattro, txtInstant, txtLandscape, txtModern, txtMosaic, txtMulti,
          txtPanorama, txtQuattro, txtSkyscraper, txtTrio, txtTwister);
    }
    // Reached only through a break. getResourceName gives the full name in package:type/entry
    // form, for example de.landavik.app:id/btn_square for the case traced above.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException carrying that name when a layout lacks a required view;
    // nothing is returned, so no partly filled binding ever exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
