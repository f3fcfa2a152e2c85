/*
 * Inflates or wraps the view tree of R.layout.frag_product, whose root must be a MotionLayout, and
 * hands every required child view to callers as a final field, so no code needs repeated
 * findViewById calls. The path is inflate, then an optional addView, then bind: bind looks up each
 * child by its resource id in a fixed order, stops at the first id it cannot find and throws a
 * NullPointerException naming that resource. If every lookup succeeds, the private constructor
 * stores the references. An instance holds only those references, never changes them, and neither
 * creates nor releases views after construction.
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
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.flexbox.FlexboxLayout;
import com.rd.PageIndicatorView;

import de.landavik.app.R;
import de.landavik.app.widgets.ui.GradientTextView;

import me.grantland.widget.AutofitTextView;

/**
 * Implements ViewBinding so that generic code can reach the root through getRoot; instances can be
 * obtained only through inflate or bind, because the constructor is private.
 */
public final class FragProductBinding implements ViewBinding {
  /**
   * Kept private and typed as MotionLayout because bind casts the view it is given to that type;
   * getRoot returns it, and it is the same object that was passed to bind.
   */
  @NonNull
  private final MotionLayout rootView;

  /**
   * Found in bind under R.id.audiocard_slider; like every public field here it is assigned once in
   * the constructor and bind has already checked that it is not null.
   */
  @NonNull
  public final ImageView audiocardSlider;

  /**
   * Like the other fields, the name is the id in camel case: bottom_layout becomes bottomLayout.
   */
  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout btnBlog;

  @NonNull
  public final LinearLayout btnFacebook;

  @NonNull
  public final LinearLayout btnInstagram;

  @NonNull
  public final LinearLayout btnLove;

  @NonNull
  public final ImageView designstoreSlider;

  /**
   * Typed as the third-party FlexboxLayout, so the layout file must declare that exact class (or a
   * subclass) under R.id.flexboxlayout, or the assignment in bind fails.
   */
  @NonNull
  public final FlexboxLayout flexboxlayout;

  @NonNull
  public final ImageView greetingcardSlider;

  @NonNull
  public final ImageView imgArrow;

  /**
   * Found under R.id.img_slideshow_layout; typed as a ConstraintLayout, unlike the RelativeLayout
   * containers that follow.
   */
  @NonNull
  public final ConstraintLayout imgSlideshowLayout;

  @NonNull
  public final LinearLayout layoutAllDesigns;

  @NonNull
  public final ConstraintLayout layoutAppInboxOne;

  @NonNull
  public final ConstraintLayout layoutAppInboxThree;

  @NonNull
  public final ConstraintLayout layoutAppInboxTwo;

  @NonNull
  public final RelativeLayout layoutAudiocard;

  @NonNull
  public final RelativeLayout layoutDesignstore;

  @NonNull
  public final RelativeLayout layoutGreetingcard;

  @NonNull
  public final RelativeLayout layoutPhotobook;

  @NonNull
  public final RelativeLayout layoutPhotobox;

  @NonNull
  public final RelativeLayout layoutPhotoframe;

  @NonNull
  public final RelativeLayout layoutPostcard;

  @NonNull
  public final RelativeLayout layoutPoster;

  @NonNull
  public final RelativeLayout layoutSet;

  /**
   * The id layout_store_carrousel keeps its spelling in the field name, so a renamed id in the XML
   * changes this field name and breaks callers at compile time.
   */
  @NonNull
  public final ConstraintLayout layoutStoreCarrousel;

  @NonNull
  public final RelativeLayout layoutSupersize;

  @NonNull
  public final RelativeLayout layoutUmbraframe;

  @NonNull
  public final RelativeLayout layoutWalldecor;

  @NonNull
  public final RelativeLayout layoutXxl;

  /**
   * The id here is already camel case (R.id.nestedScrollView), so the field name equals the id
   * unchanged.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Typed as the PageIndicatorView from the com.rd package; it is stored next to viewPager, but
   * this class does not connect the two.
   */
  @NonNull
  public final PageIndicatorView pageIndicatorView;

  @NonNull
  public final ImageView photobookSlider;

  @NonNull
  public final ImageView photoboxSlider;

  @NonNull
  public final ImageView photoframeSlider;

  @NonNull
  public final ImageView postcardSlider;

  @NonNull
  public final ImageView posterSlider;

  /**
   * Found under R.id.progressViewPager; this class never changes its visibility or progress.
   */
  @NonNull
  public final ProgressBar progressViewPager;

  /**
   * One of five RecyclerView fields; this class gives none of them an adapter or layout manager,
   * so callers must set both before any items can appear.
   */
  @NonNull
  public final RecyclerView recyclerviewAppInboxOne;

  @NonNull
  public final RecyclerView recyclerviewAppInboxThree;

  @NonNull
  public final RecyclerView recyclerviewAppInboxTwo;

  @NonNull
  public final RecyclerView recyclerviewCarrousel;

  @NonNull
  public final RecyclerView recyclerviewQuickLinks;

  @NonNull
  public final ImageView setSlider;

  @NonNull
  public final ImageView supersizeSlider;

  /**
   * The first of thirteen AutofitTextView fields (titleAudiocard through titleXxl), each found
   * under the matching title_ id.
   */
  @NonNull
  public final AutofitTextView titleAudiocard;

  @NonNull
  public final AutofitTextView titleDesignstore;

  @NonNull
  public final AutofitTextView titleGreetingcard;

  @NonNull
  public final AutofitTextView titlePhotobook;

  @NonNull
  public final AutofitTextView titlePhotobox;

  @NonNull
  public final AutofitTextView titlePhotoframe;

  @NonNull
  public final AutofitTextView titlePostcard;

  @NonNull
  public final AutofitTextView titlePoster;

  @NonNull
  public final AutofitTextView titleSet;

  @NonNull
  public final AutofitTextView titleSupersize;

  @NonNull
  public final AutofitTextView titleUmbraframe;

  @NonNull
  public final AutofitTextView titleWalldecor;

  @NonNull
  public final AutofitTextView titleXxl;

  /**
   * A plain TextView found under R.id.txtAudioCard, which differs from the AutofitTextView
   * titleAudiocard above in both id and type.
   */
  @NonNull
  public final TextView txtAudioCard;

  @NonNull
  public final TextView txtCarrouselTitle;

  /**
   * The only field typed as the app's own GradientTextView; all other text fields are TextView or
   * AutofitTextView.
   */
  @NonNull
  public final GradientTextView txtDesigns;

  @NonNull
  public final TextView txtGreetingcard;

  @NonNull
  public final TextView txtPhotoBook;

  @NonNull
  public final TextView txtPhotoBox;

  @NonNull
  public final TextView txtPhotoFrame;

  @NonNull
  public final TextView txtPostCard;

  @NonNull
  public final TextView txtPoster;

  @NonNull
  public final TextView txtSet;

  @NonNull
  public final TextView txtSuperSize;

  /**
   * The three txt_title_app_inbox_ fields are declared in One, Three, Two order because they are
   * sorted by name, not by number.
   */
  @NonNull
  public final TextView txtTitleAppInboxOne;

  @NonNull
  public final TextView txtTitleAppInboxThree;

  @NonNull
  public final TextView txtTitleAppInboxTwo;

  @NonNull
  public final TextView txtUmbraFrame;

  @NonNull
  public final TextView txtWalldecor;

  @NonNull
  public final TextView txtXxlCard;

  @NonNull
  public final ImageView umbraframeSlider;

  /**
   * Found under R.id.view_pager; ViewPager2 is the androidx widget, not the older ViewPager class.
   */
  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ImageView walldecorSlider;

  @NonNull
  public final ImageView xxlSlider;

  /**
   * Only bind calls this constructor. Its parameters follow the same order as the fields and as
   * the call in bind, and many neighbouring parameters share a type, so swapping two of them at
   * the call site would still compile but bind the wrong views.
   */
  private FragProductBinding(@NonNull MotionLayout rootView, @NonNull ImageView audiocardSlider,
      @NonNull LinearLayout bottomLayout, @NonNull LinearLayout btnBlog,
      @NonNull LinearLayout btnFacebook, @NonNull LinearLayout btnInstagram,
      @NonNull LinearLayout btnLove, @NonNull ImageView designstoreSlider,
      @NonNull FlexboxLayout flexboxlayout, @NonNull ImageView greetingcardSlider,
      @NonNull ImageView imgArrow, @NonNull ConstraintLayout imgSlideshowLayout,
      @NonNull LinearLayout layoutAllDesigns, @NonNull ConstraintLayout layoutAppInboxOne,
      @NonNull ConstraintLayout layoutAppInboxThree, @NonNull ConstraintLayout layoutAppInboxTwo,
      @NonNull RelativeLayout layoutAudiocard, @NonNull RelativeLayout layoutDesignstore,
      @NonNull RelativeLayout layoutGreetingcard, @NonNull RelativeLayout layoutPhotobook,
      @NonNull RelativeLayout layoutPhotobox, @NonNull RelativeLayout layoutPhotoframe,
      @NonNull RelativeLayout layoutPostcard, @NonNull RelativeLayout layoutPoster,
      @NonNull RelativeLayout layoutSet, @NonNull ConstraintLayout layoutStoreCarrousel,
      @NonNull RelativeLayout layoutSupersize, @NonNull RelativeLayout layoutUmbraframe,
      @NonNull RelativeLayout layoutWalldecor, @NonNull RelativeLayout layoutXxl,
      @NonNull NestedScrollView nestedScrollView, @NonNull PageIndicatorView pageIndicatorView,
      @NonNull ImageView photobookSlider, @NonNull ImageView photoboxSlider,
      @NonNull ImageView photoframeSlider, @NonNull ImageView postcardSlider,
      @NonNull ImageView posterSlider, @NonNull ProgressBar progressViewPager,
      @NonNull RecyclerView recyclerviewAppInboxOne,
      @NonNull RecyclerView recyclerviewAppInboxThree,
      @NonNull RecyclerView recyclerviewAppInboxTwo, @NonNull RecyclerView recyclerviewCarrousel,
      @NonNull RecyclerView recyclerviewQuickLinks, @NonNull ImageView setSlider,
      @NonNull ImageView supersizeSlider, @NonNull AutofitTextView titleAudiocard,
      @NonNull AutofitTextView titleDesignstore, @NonNull AutofitTextView titleGreetingcard,
      @NonNull AutofitTextView titlePhotobook, @NonNull AutofitTextView titlePhotobox,
      @NonNull AutofitTextView titlePhotoframe, @NonNull AutofitTextView titlePostcard,
      @NonNull AutofitTextView titlePoster, @NonNull AutofitTextView titleSet,
      @NonNull AutofitTextView titleSupersize, @NonNull AutofitTextView titleUmbraframe,
      @NonNull AutofitTextView titleWalldecor, @NonNull AutofitTextView titleXxl,
      @NonNull TextView txtAudioCard, @NonNull TextView txtCarrouselTitle,
      @NonNull GradientTextView txtDesigns, @NonNull TextView txtGreetingcard,
      @NonNull TextView txtPhotoBook, @NonNull TextView txtPhotoBox,
      @NonNull TextView txtPhotoFrame, @NonNull TextView txtPostCard, @NonNull TextView txtPoster,
      @NonNull TextView txtSet, @NonNull TextView txtSuperSize,
      @NonNull TextView txtTitleAppInboxOne, @NonNull TextView txtTitleAppInboxThree,
      @NonNull TextView txtTitleAppInboxTwo, @NonNull TextView txtUmbraFrame,
      @NonNull TextView txtWalldecor, @NonNull TextView txtXxlCard,
      @NonNull ImageView umbraframeSlider, @NonNull ViewPager2 viewPager,
      @NonNull ImageView walldecorSlider, @NonNull ImageView xxlSlider) {
    // The constructor does no null checks of its own; it relies on bind having rejected every
    // missing view before the call.
    this.rootView = rootView;
    this.audiocardSlider = audiocardSlider;
    this.bottomLayout = bottomLayout;
    this.btnBlog = btnBlog;
    this.btnFacebook = btnFacebook;
    this.btnInstagram = btnInstagram;
    this.btnLove = btnLove;
    this.designstoreSlider = designstoreSlider;
    this.flexboxlayout = flexboxlayout;
    this.greetingcardSlider = greetingcardSlider;
    this.imgArrow = imgArrow;
    this.imgSlideshowLayout = imgSlideshowLayout;
    this.layoutAllDesigns = layoutAllDesigns;
    this.layoutAppInboxOne = layoutAppInboxOne;
    this.layoutAppInboxThree = layoutAppInboxThree;
    this.layoutAppInboxTwo = layoutAppInboxTwo;
    this.layoutAudiocard = layoutAudiocard;
    this.layoutDesignstore = layoutDesignstore;
    this.layoutGreetingcard = layoutGreetingcard;
    this.layoutPhotobook = layoutPhotobook;
    this.layoutPhotobox = layoutPhotobox;
    this.layoutPhotoframe = layoutPhotoframe;
    this.layoutPostcard = layoutPostcard;
    this.layoutPoster = layoutPoster;
    this.layoutSet = layoutSet;
    this.layoutStoreCarrousel = layoutStoreCarrousel;
    this.layoutSupersize = layoutSupersize;
    this.layoutUmbraframe = layoutUmbraframe;
    this.layoutWalldecor = layoutWalldecor;
    this.layoutXxl = layoutXxl;
    this.nestedScrollView = nestedScrollView;
    this.pageIndicatorView = pageIndicatorView;
    this.photobookSlider = photobookSlider;
    this.photoboxSlider = photoboxSlider;
    this.photoframeSlider = photoframeSlider;
    this.postcardSlider = postcardSlider;
    this.posterSlider = posterSlider;
    this.progressViewPager = progressViewPager;
    this.recyclerviewAppInboxOne = recyclerviewAppInboxOne;
    this.recyclerviewAppInboxThree = recyclerviewAppInboxThree;
    this.recyclerviewAppInboxTwo = recyclerviewAppInboxTwo;
    this.recyclerviewCarrousel = recyclerviewCarrousel;
    this.recyclerviewQuickLinks = recyclerviewQuickLinks;
    this.setSlider = setSlider;
    this.supersizeSlider = supersizeSlider;
    this.titleAudiocard = titleAudiocard;
    this.titleDesignstore = titleDesignstore;
    this.titleGreetingcard = titleGreetingcard;
    this.titlePhotobook = titlePhotobook;
    this.titlePhotobox = titlePhotobox;
    this.titlePhotoframe = titlePhotoframe;
    this.titlePostcard = titlePostcard;
    this.titlePoster = titlePoster;
    this.titleSet = titleSet;
    this.titleSupersize = titleSupersize;
    this.titleUmbraframe = titleUmbraframe;
    this.titleWalldecor = titleWalldecor;
    this.titleXxl = titleXxl;
    this.txtAudioCard = txtAudioCard;
    this.txtCarrouselTitle = txtCarrouselTitle;
    this.txtDesigns = txtDesigns;
    this.txtGreetingcard = txtGreetingcard;
    this.txtPhotoBook = txtPhotoBook;
    this.txtPhotoBox = txtPhotoBox;
    this.txtPhotoFrame = txtPhotoFrame;
    this.txtPostCard = txtPostCard;
    this.txtPoster = txtPoster;
    this.txtSet = txtSet;
    this.txtSuperSize = txtSuperSize;
    this.txtTitleAppInboxOne = txtTitleAppInboxOne;
    this.txtTitleAppInboxThree = txtTitleAppInboxThree;
    this.txtTitleAppInboxTwo = txtTitleAppInboxTwo;
    this.txtUmbraFrame = txtUmbraFrame;
    this.txtWalldecor = txtWalldecor;
    this.txtXxlCard = txtXxlCard;
    this.umbraframeSlider = umbraframeSlider;
    this.viewPager = viewPager;
    this.walldecorSlider = walldecorSlider;
    this.xxlSlider = xxlSlider;
  }

  /**
   * Satisfies ViewBinding.getRoot with the narrower MotionLayout return type, so callers can use
   * MotionLayout methods without a cast.
   */
  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the inflated root is not attached anywhere, and, as
   * LayoutInflater does for a null root, its layout_ attributes are not turned into LayoutParams
   * until someone adds it to a parent.
   */
  @NonNull
  public static FragProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching is wanted. With true,
    // LayoutInflater would return the parent instead of the new MotionLayout, and bind would then
    // search and cast the wrong view.
    View root = inflater.inflate(R.layout.frag_product, parent, false);
    // Attaching here, after inflation, adds the root with the LayoutParams that were built against
    // parent during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view is reported only after the root has already
    // been added to parent; the exception does not undo that.
    return bind(root);
  }

  @NonNull
  public static FragProductBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step first stores the id in id and only then looks it up, so id always names the view
      // currently being checked.
      id = R.id.audiocard_slider;
      // ViewBindings.findChildViewById searches the views below rootView and returns null when
      // none has the id; the result is assigned to the declared type without a check, so a view
      // with the right id but a different class fails with a ClassCastException, not with the
      // missing-view message.
      ImageView audiocardSlider = ViewBindings.findChildViewById(rootView, id);
      if (audiocardSlider == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btn_blog;
      LinearLayout btnBlog = ViewBindings.findChildViewById(rootView, id);
      if (btnBlog == null) {
        break missingId;
      }

      id = R.id.btn_facebook;
      LinearLayout btnFacebook = ViewBindings.findChildViewById(rootView, id);
      if (btnFacebook == null) {
        break missingId;
      }

      id = R.id.btn_instagram;
      LinearLayout btnInstagram = ViewBindings.findChildViewById(rootView, id);
      if (btnInstagram == null) {
        break missingId;
      }

      id = R.id.btn_love;
      LinearLayout btnLove = ViewBindings.findChildViewById(rootView, id);
      if (btnLove == null) {
        break missingId;
      }

      id = R.id.designstore_slider;
      ImageView designstoreSlider = ViewBindings.findChildViewById(rootView, id);
      if (designstoreSlider == null) {
        break missingId;
      }

      // Because the lookup result is assigned to FlexboxLayout, the flexbox library must be on the
      // classpath even for code that only reads other fields.
      id = R.id.flexboxlayout;
      FlexboxLayout flexboxlayout = ViewBindings.findChildViewById(rootView, id);
      if (flexboxlayout == null) {
        break missingId;
      }

      id = R.id.greetingcard_slider;
      ImageView greetingcardSlider = ViewBindings.findChildViewById(rootView, id);
      if (greetingcardSlider == null) {
        break missingId;
      }

      id = R.id.img_arrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.img_slideshow_layout;
      ConstraintLayout imgSlideshowLayout = ViewBindings.findChildViewById(rootView, id);
      if (imgSlideshowLayout == null) {
        break missingId;
      }

      id = R.id.layout_all_designs;
      LinearLayout layoutAllDesigns = ViewBindings.findChildViewById(rootView, id);
      if (layoutAllDesigns == null) {
        break missingId;
      }

      id = R.id.layout_app_inbox_one;
      ConstraintLayout layoutAppInboxOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppInboxOne == null) {
        break missingId;
      }

      id = R.id.layout_app_inbox_three;
      ConstraintLayout layoutAppInboxThree = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppInboxThree == null) {
        break missingId;
      }

      id = R.id.layout_app_inbox_two;
      ConstraintLayout layoutAppInboxTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppInboxTwo == null) {
        break missingId;
      }

      id = R.id.layout_audiocard;
      RelativeLayout layoutAudiocard = ViewBindings.findChildViewById(rootView, id);
      if (layoutAudiocard == null) {
        break missingId;
      }

      id = R.id.layout_designstore;
      RelativeLayout layoutDesignstore = ViewBindings.findChildViewById(rootView, id);
      if (layoutDesignstore == null) {
        break missingId;
      }

      id = R.id.layout_greetingcard;
      RelativeLayout layoutGreetingcard = ViewBindings.findChildViewById(rootView, id);
      if (layoutGreetingcard == null) {
        break missingId;
      }

      id = R.id.layout_photobook;
      RelativeLayout layoutPhotobook = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhotobook == null) {
        break missingId;
      }

      id = R.id.layout_photobox;
      RelativeLayout layoutPhotobox = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhotobox == null) {
        break missingId;
      }

      id = R.id.layout_photoframe;
      RelativeLayout layoutPhotoframe = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhotoframe == null) {
        break missingId;
      }

      id = R.id.layout_postcard;
      RelativeLayout layoutPostcard = ViewBindings.findChildViewById(rootView, id);
      if (layoutPostcard == null) {
        break missingId;
      }

      id = R.id.layout_poster;
      RelativeLayout layoutPoster = ViewBindings.findChildViewById(rootView, id);
      if (layoutPoster == null) {
        break missingId;
      }

      id = R.id.layout_set;
      RelativeLayout layoutSet = ViewBindings.findChildViewById(rootView, id);
      if (layoutSet == null) {
        break missingId;
      }

      id = R.id.layout_store_carrousel;
      ConstraintLayout layoutStoreCarrousel = ViewBindings.findChildViewById(rootView, id);
      if (layoutStoreCarrousel == null) {
        break missingId;
      }

      id = R.id.layout_supersize;
      RelativeLayout layoutSupersize = ViewBindings.findChildViewById(rootView, id);
      if (layoutSupersize == null) {
        break missingId;
      }

      id = R.id.layout_umbraframe;
      RelativeLayout layoutUmbraframe = ViewBindings.findChildViewById(rootView, id);
      if (layoutUmbraframe == null) {
        break missingId;
      }

      id = R.id.layout_walldecor;
      RelativeLayout layoutWalldecor = ViewBindings.findChildViewById(rootView, id);
      if (layoutWalldecor == null) {
        break missingId;
      }

      id = R.id.layout_xxl;
      RelativeLayout layoutXxl = ViewBindings.findChildViewById(rootView, id);
      if (layoutXxl == null) {
        break missingId;
      }

      // The XML id is used as written, so R.id.nestedScrollView and the field nestedScrollView
      // have the same spelling.
      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.pageIndicatorView;
      PageIndicatorView pageIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicatorView == null) {
        break missingId;
      }

      id = R.id.photobook_slider;
      ImageView photobookSlider = ViewBindings.findChildViewById(rootView, id);
      if (photobookSlider == null) {
        break missingId;
      }

      id = R.id.photobox_slider;
      ImageView photoboxSlider = ViewBindings.findChildViewById(rootView, id);
      if (photoboxSlider == null) {
        break missingId;
      }

      id = R.id.photoframe_slider;
      ImageView photoframeSlider = ViewBindings.findChildViewById(rootView, id);
      if (photoframeSlider == null) {
        break missingId;
      }

      id = R.id.postcard_slider;
      ImageView postcardSlider = ViewBindings.findChildViewById(rootView, id);
      if (postcardSlider == null) {
        break missingId;
      }

      id = R.id.poster_slider;
      ImageView posterSlider = ViewBindings.findChildViewById(rootView, id);
      if (posterSlider == null) {
        break missingId;
      }

      id = R.id.progressViewPager;
      ProgressBar progressViewPager = ViewBindings.findChildViewById(rootView, id);
      if (progressViewPager == null) {
        break missingId;
      }

      // The three app inbox RecyclerViews are checked in One, Three, Two order, matching their
      // sorted names, so with all three missing the error names recyclerview_app_inbox_one.
      id = R.id.recyclerview_app_inbox_one;
      RecyclerView recyclerviewAppInboxOne = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewAppInboxOne == null) {
        break missingId;
      }

      id = R.id.recyclerview_app_inbox_three;
      RecyclerView recyclerviewAppInboxThree = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewAppInboxThree == null) {
        break missingId;
      }

      id = R.id.recyclerview_app_inbox_two;
      RecyclerView recyclerviewAppInboxTwo = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewAppInboxTwo == null) {
        break missingId;
      }

      id = R.id.recyclerview_carrousel;
      RecyclerView recyclerviewCarrousel = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewCarrousel == null) {
        break missingId;
      }

      id = R.id.recyclerview_quick_links;
      RecyclerView recyclerviewQuickLinks = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewQuickLinks == null) {
        break missingId;
      }

      id = R.id.set_slider;
      ImageView setSlider = ViewBindings.findChildViewById(rootView, id);
      if (setSlider == null) {
        break missingId;
      }

      id = R.id.supersize_slider;
      ImageView supersizeSlider = ViewBindings.findChildViewById(rootView, id);
      if (supersizeSlider == null) {
        break missingId;
      }

      id = R.id.title_audiocard;
      AutofitTextView titleAudiocard = ViewBindings.findChildViewById(rootView, id);
      if (titleAudiocard == null) {
        break missingId;
      }

      id = R.id.title_designstore;
      AutofitTextView titleDesignstore = ViewBindings.findChildViewById(rootView, id);
      if (titleDesignstore == null) {
        break missingId;
      }

      id = R.id.title_greetingcard;
      AutofitTextView titleGreetingcard = ViewBindings.findChildViewById(rootView, id);
      if (titleGreetingcard == null) {
        break missingId;
      }

      id = R.id.title_photobook;
      AutofitTextView titlePhotobook = ViewBindings.findChildViewById(rootView, id);
      if (titlePhotobook == null) {
        break missingId;
      }

      id = R.id.title_photobox;
      AutofitTextView titlePhotobox = ViewBindings.findChildViewById(rootView, id);
      if (titlePhotobox == null) {
        break missingId;
      }

      id = R.id.title_photoframe;
      AutofitTextView titlePhotoframe = ViewBindings.findChildViewById(rootView, id);
      if (titlePhotoframe == null) {
        break missingId;
      }

      id = R.id.title_postcard;
      AutofitTextView titlePostcard = ViewBindings.findChildViewById(rootView, id);
      if (titlePostcard == null) {
        break missingId;
      }

      id = R.id.title_poster;
      AutofitTextView titlePoster = ViewBindings.findChildViewById(rootView, id);
      if (titlePoster == null) {
        break missingId;
      }

      id = R.id.title_set;
      AutofitTextView titleSet = ViewBindings.findChildViewById(rootView, id);
      if (titleSet == null) {
        break missingId;
      }

      id = R.id.title_supersize;
      AutofitTextView titleSupersize = ViewBindings.findChildViewById(rootView, id);
      if (titleSupersize == null) {
        break missingId;
      }

      id = R.id.title_umbraframe;
      AutofitTextView titleUmbraframe = ViewBindings.findChildViewById(rootView, id);
      if (titleUmbraframe == null) {
        break missingId;
      }

      id = R.id.title_walldecor;
      AutofitTextView titleWalldecor = ViewBindings.findChildViewById(rootView, id);
      if (titleWalldecor == null) {
        break missingId;
      }

      id = R.id.title_xxl;
      AutofitTextView titleXxl = ViewBindings.findChildViewById(rootView, id);
      if (titleXxl == null) {
        break missingId;
      }

      id = R.id.txtAudioCard;
      TextView txtAudioCard = ViewBindings.findChildViewById(rootView, id);
      if (txtAudioCard == null) {
        break missingId;
      }

      id = R.id.txt_carrousel_title;
      TextView txtCarrouselTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtCarrouselTitle == null) {
        break missingId;
      }

      // Assigned to GradientTextView, so the layout must declare that class or a subclass under
      // R.id.txtDesigns.
      id = R.id.txtDesigns;
      GradientTextView txtDesigns = ViewBindings.findChildViewById(rootView, id);
      if (txtDesigns == null) {
        break missingId;
      }

      id = R.id.txtGreetingcard;
      TextView txtGreetingcard = ViewBindings.findChildViewById(rootView, id);
      if (txtGreetingcard == null) {
        break missingId;
      }

      id = R.id.txtPhotoBook;
      TextView txtPhotoBook = ViewBindings.findChildViewById(rootView, id);
      if (txtPhotoBook == null) {
        break missingId;
      }

      id = R.id.txtPhotoBox;
      TextView txtPhotoBox = ViewBindings.findChildViewById(rootView, id);
      if (txtPhotoBox == null) {
        break missingId;
      }

      id = R.id.txtPhotoFrame;
      TextView txtPhotoFrame = ViewBindings.findChildViewById(rootView, id);
      if (txtPhotoFrame == null) {
        break missingId;
      }

      id = R.id.txtPostCard;
      TextView txtPostCard = ViewBindings.findChildViewById(rootView, id);
      if (txtPostCard == null) {
        break missingId;
      }

      id = R.id.txtPoster;
      TextView txtPoster = ViewBindings.findChildViewById(rootView, id);
      if (txtPoster == null) {
        break missingId;
      }

      id = R.id.txtSet;
      TextView txtSet = ViewBindings.findChildViewById(rootView, id);
      if (txtSet == null) {
        break missingId;
      }

      id = R.id.txtSuperSize;
      TextView txtSuperSize = ViewBindings.findChildViewById(rootView, id);
      if (txtSuperSize == null) {
        break missingId;
      }

      id = R.id.txt_title_app_inbox_one;
      TextView txtTitleAppInboxOne = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleAppInboxOne == null) {
        break missingId;
      }

      id = R.id.txt_title_app_inbox_three;
      TextView txtTitleAppInboxThree = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleAppInboxThree == null) {
        break missingId;
      }

      id = R.id.txt_title_app_inbox_two;
      TextView txtTitleAppInboxTwo = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleAppInboxTwo == null) {
        break missingId;
      }

      id = R.id.txtUmbraFrame;
      TextView txtUmbraFrame = ViewBindings.findChildViewById(rootView, id);
      if (txtUmbraFrame == null) {
        break missingId;
      }

      id = R.id.txtWalldecor;
      TextView txtWalldecor = ViewBindings.findChildViewById(rootView, id);
      if (txtWalldecor == null) {
        break missingId;
      }

      id = R.id.txtXxlCard;
      TextView txtXxlCard = ViewBindings.findChildViewById(rootView, id);
      if (txtXxlCard == null) {
        break missingId;
      }

      id = R.id.umbraframe_slider;
      ImageView umbraframeSlider = ViewBindings.findChildViewById(rootView, id);
      if (umbraframeSlider == null) {
        break missingId;
      }

      // The id view_pager maps to the field viewPager, the same underscore-to-camel-case rule used
      // for ids such as img_arrow.
      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.walldecor_slider;
      ImageView walldecorSlider = ViewBindings.findChildViewById(rootView, id);
      if (walldecorSlider == null) {
        break missingId;
      }

      // The last lookup; only when it too is non-null does control fall through to the constructor
      // call.
      id = R.id.xxl_slider;
      ImageView xxlSlider = ViewBindings.findChildViewById(rootView, id);
      if (xxlSlider == null) {
        break missingId;
      }

      // Every local here has passed its null check, so the constructor receives no nulls; the cast
      // to MotionLayout is the only check on rootView's own type.
      return new FragProductBinding((MotionLayout) rootView, audiocardSlider, bottomLayout, btnBlog,
          btnFacebook, btnInstagram, btnLove, designstoreSlider, flexboxlayout, greetingcardSlider,
          imgArrow, imgSlideshowLayout, layoutAllDesigns, layoutAppInboxOne, layoutAppInboxThree,
          layoutAppInboxTwo, layoutAudiocard, layoutDesignstore, layoutGreetingcard, layoutPhotobook,
          layoutPhotobox, layoutPhotoframe, layoutPostcard, layoutPoster, layoutSet,
          layoutStoreCarrousel, layoutSupersize, layoutUmbraframe, layoutWalldecor, layoutXxl,
          nestedScrollView, pageIndicatorView, photobookSlider, photoboxSlider, photoframeSlider,
          postcardSlider, posterSlider, progressViewPager, recyclerviewAppInboxOne,
          recyclerviewAppInboxThree, recyclerviewAppInboxTwo, recyclerviewCarrousel,
          recyclerviewQuickLinks, setSlider, supersizeSlider, titleAudiocard, titleDesignstore,
          titleGreetingcard, titlePhotobook, titlePhotobox, titlePhotoframe, titlePostcard,
          titlePoster, titleSet, titleSupersize, titleUmbraframe, titleWalldecor, titleXxl,
          txtAudioCard, txtCarrouselTitle, txtDesigns, txtGreetingcard, txtPhotoBook, txtPhotoBox,
          txtPhotoFrame, txtPostCard, txtPoster, txtSet, txtSuperSize, txtTitleAppInboxOne,
          txtTitleAppInboxThree, txtTitleAppInboxTwo, txtUmbraFrame, txtWalldecor, txtXxlCard,
          umbraframeSlider, viewPager, walldecorSlider, xxlSlider);
    }
    // Runs only after a break. getResourceName returns the full package:type/entry form, for
    // example de.landavik.app:id/btn_blog when btn_blog was the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of inflate and bind need no throws clause; a
    // layout that lacks any of the required ids fails here, at bind time, instead of at a later
    // field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
