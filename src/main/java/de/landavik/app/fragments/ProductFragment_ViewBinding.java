/*
 * Connects a ProductFragment to the views of its layout: the constructor looks each view up by
 * resource id, stores it in the fragment's fields and sends clicks on ten product images, ten
 * product text buttons and one greeting layout to the fragment's handler methods. Required lookups
 * fail at once when an id is absent or the view has the wrong class, while the ten title views are
 * optional and may stay null. Each clickable view is also kept in a private field here so unbind()
 * can detach its listener, and unbind() may run only once.
 */
package de.landavik.app.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.flexbox.FlexboxLayout;
import com.rd.PageIndicatorView;

import de.landavik.app.R;

/**
 * Binds the views and click handlers of {@link ProductFragment}
 */
public class ProductFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; set in the constructor and nulled by unbind(), where null
   * means the bindings are already cleared and a second unbind() throws.
   */
  private ProductFragment target;

  /**
   * Each clickable view is kept here only so unbind() can remove its listener; the fragment's own
   * fields are nulled there before these, so these references are the ones still usable for that
   * step.
   */
  private View postcardSliderView;
  private View photoboxSliderView;
  private View foldingcardSliderView;
  private View photoframeSliderView;
  private View xxlSliderView;
  private View setSliderView;
  private View audiocardSliderView;
  private View photobookSliderView;
  private View umbraSliderView;
  private View videocardSliderView;
  /**
   * The text buttons pair with the sliders above: a slider and its button call the same handler,
   * for example both postcard views call onProductPostcardClick.
   */
  private View postcardButtonView;
  private View foldingcardButtonView;
  private View audiocardButtonView;
  private View xxlcardButtonView;
  private View photoFrameButtonView;
  private View setButtonView;
  private View photoBoxButtonView;
  private View photobookButtonView;
  private View umbraButtonView;
  private View videocardButtonView;
  /**
   * The greeting layout has no field on the fragment, so this is the only reference this binding
   * keeps to it.
   */
  private View greetView;

  /**
   * Must be given the inflated root of the fragment's layout as source, since every view is
   * searched below it. The final target parameter is captured by each anonymous listener, which is
   * why unbind() later detaches those listeners and not only the fields.
   */
  public ProductFragment_ViewBinding(final ProductFragment target, View source) {
    this.target = target;

    // The store slider list is bound as a plain field with no click handler.
    target.storeSliderRecycler = Utils.findRequiredViewAsType(source, R.id.store_slider, "field 'storeSliderRecycler'", RecyclerView.class);
    // One scratch variable is reused for every clickable lookup; after each lookup its value is
    // copied into the matching private field before the variable is overwritten.
    View view;
    // The description text names both the fragment field and the handler method and is what the
    // exception reports if R.id.postcard_slider is missing from the layout.
    view = Utils.findRequiredView(source, R.id.postcard_slider, "field 'postcardSlider' and method 'onProductPostcardClick'");
    // castView checks that the found view is a SimpleDraweeView and fails with the same kind of
    // message otherwise, so changing the view's class in the layout requires changing the field
    // type too.
    target.postcardSlider = Utils.castView(view, R.id.postcard_slider, "field 'postcardSlider'", SimpleDraweeView.class);
    postcardSliderView = view;
    // A debouncing listener drops further clicks that arrive right after one it has accepted, so a
    // quick double tap does not run the handler twice and open the next screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on; the handler takes no arguments.
        target.onProductPostcardClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.photobox_slider, "field 'photoboxSlider' and method 'onProductPhotoboxClick'");
    target.photoboxSlider = Utils.castView(view, R.id.photobox_slider, "field 'photoboxSlider'", SimpleDraweeView.class);
    photoboxSliderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProductPhotoboxClick();
      }
    });
    // The layout id says flipcard while the field and handler say folding; they are the same view,
    // and a search by one name will not find the other.
    view = Utils.findRequiredView(source, R.id.flipcard_slider, "field 'foldingcardSlider' and method 'onProductFoldingClick'");
    target.foldingcardSlider = Utils.castView(view, R.id.flipcard_slider, "field 'foldingcardSlider'", SimpleDraweeView.class);
    foldingcardSliderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProductFoldingClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.photoframe_slider, "field 'photoframeSlider' and method 'onProductPhotoFrameClick'");
    target.photoframeSlider = Utils.castView(view, R.id.photoframe_slider, "field 'photoframeSlider'", SimpleDraweeView.class);
    photoframeSliderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProductPhotoFrameClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.xxl_slider, "field 'xxlSlider' and method 'onProductXXLClick'");
    target.xxlSlider = Utils.castView(view, R.id.xxl_slider, "field 'xxlSlider'", SimpleDraweeView.class);
    xxlSliderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProductXXLClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.set_slider, "field 'setSlider' and method 'onProductSetClick'");
    target.setSlider = Utils.castView(view, R.id.set_slider, "field 'setSlider'", SimpleDraweeView.class);
    setSliderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProductSetClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.audiocard_slider, "field 'audiocardSlider' and method 'onProductAudioCardClick'");
    target.audiocardSlider = Utils.castView(view, R.id.audiocard_slider, "field 'audiocardSlider'", SimpleDraweeView.class);
    audiocardSliderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProductAudioCardClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.photobook_slider, "field 'photobookSlider' and method 'onProductPhotoBookClick'");
    target.photobookSlider = Utils.castView(view, R.id.photobook_slider, "field 'photobookSlider'", SimpleDraweeView.class);
    photobookSliderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProductPhotoBookClick();
      }
    });
    // The field name umbraSilder appears in this cast, in the description text and again in
    // unbind(); renaming the fragment field means changing all three, while the matching private
    // field here is spelled umbraSliderView.
    view = Utils.findRequiredView(source, R.id.umbraframe_slider, "field 'umbraSilder' and method 'onProductUmbraFrameClick'");
    target.umbraSilder = Utils.castView(view, R.id.umbraframe_slider, "field 'umbraSilder'", SimpleDraweeView.class);
    umbraSliderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProductUmbraFrameClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.videocard_slider, "field 'videocardSlider' and method 'onProductVideoCardClick'");
    target.videocardSlider = Utils.castView(view, R.id.videocard_slider, "field 'videocardSlider'", SimpleDraweeView.class);
    videocardSliderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProductVideoCardClick();
      }
    });
    // From here the text buttons repeat the handlers of the sliders, bound as TextView instead of
    // SimpleDraweeView, with ids that carry a txt prefix.
    view = Utils.findRequiredView(source, R.id.txtPostCard, "field 'postcardButton' and method 'onProductPostcardClick'");
    target.postcardButton = Utils.castView(view, R.id.txtPostCard, "field 'postcardButton'", TextView.class);
    postcardButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProductPostcardClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtFlipCard, "field 'foldingcardButton' and method 'onProductFoldingClick'");
    target.foldingcardButton = Utils.castView(view, R.id.txtFlipCard, "field 'foldingcardButton'", TextView.class);
    foldingcardButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProductFoldingClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtAudioCard, "field 'audiocardButton' and method 'onProductAudioCardClick'");
    target.audiocardButton = Utils.castView(view, R.id.txtAudioCard, "field 'audiocardButton'", TextView.class);
    audiocardButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProductAudioCardClick();
      }
    });
    // The id is txtXxlCard while the field is xxlcardButton; the handler is the same
    // onProductXXLClick used by the XXL slider.
    view = Utils.findRequiredView(source, R.id.txtXxlCard, "field 'xxlcardButton' and method 'onProductXXLClick'");
    target.xxlcardButton = Utils.castView(view, R.id.txtXxlCard, "field 'xxlcardButton'", TextView.class);
    xxlcardButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProductXXLClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtPhotoFrame, "field 'photoFrameButton' and method 'onProductPhotoFrameClick'");
    target.photoFrameButton = Utils.castView(view, R.id.txtPhotoFrame, "field 'photoFrameButton'", TextView.class);
    photoFrameButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProductPhotoFrameClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtSet, "field 'setButton' and method 'onProductSetClick'");
    target.setButton = Utils.castView(view, R.id.txtSet, "field 'setButton'", TextView.class);
    setButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProductSetClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtPhotoBox, "field 'photoBoxButton' and method 'onProductPhotoboxClick'");
    target.photoBoxButton = Utils.castView(view, R.id.txtPhotoBox, "field 'photoBoxButton'", TextView.class);
    photoBoxButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProductPhotoboxClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtPhotoBook, "field 'photobookButton' and method 'onProductPhotoBookClick'");
    target.photobookButton = Utils.castView(view, R.id.txtPhotoBook, "field 'photobookButton'", TextView.class);
    photobookButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProductPhotoBookClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtUmbraFrame, "field 'umbraButton' and method 'onProductUmbraFrameClick'");
    target.umbraButton = Utils.castView(view, R.id.txtUmbraFrame, "field 'umbraButton'", TextView.class);
    umbraButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProductUmbraFrameClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtVideoCard, "field 'videocardButton' and method 'onProductVideoCardClick'");
    target.videocardButton = Utils.castView(view, R.id.txtVideoCard, "field 'videocardButton'", TextView.class);
    videocardButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProductVideoCardClick();
      }
    });
    // Titles are looked up as optional: findOptionalViewAsType leaves the field null when the
    // layout has no view with that id, so fragment code that touches any of these ten titles must
    // handle null. None of them gets a click listener.
    target.postcardSliderTitle = Utils.findOptionalViewAsType(source, R.id.title_postcard, "field 'postcardSliderTitle'", TextView.class);
    target.foldingcardSliderTitle = Utils.findOptionalViewAsType(source, R.id.title_flipcard, "field 'foldingcardSliderTitle'", TextView.class);
    target.audiocardSliderTitle = Utils.findOptionalViewAsType(source, R.id.title_audiocard, "field 'audiocardSliderTitle'", TextView.class);
    target.xxlSliderTitle = Utils.findOptionalViewAsType(source, R.id.title_xxl, "field 'xxlSliderTitle'", TextView.class);
    target.photoframeSliderTitle = Utils.findOptionalViewAsType(source, R.id.title_photoframe, "field 'photoframeSliderTitle'", TextView.class);
    target.setSliderTitle = Utils.findOptionalViewAsType(source, R.id.title_set, "field 'setSliderTitle'", TextView.class);
    target.photoboxSliderTitle = Utils.findOptionalViewAsType(source, R.id.title_photobox, "field 'photoboxSliderTitle'", TextView.class);
    target.photobookSliderTitle = Utils.findOptionalViewAsType(source, R.id.title_photobook, "field 'photobookSliderTitle'", TextView.class);
    target.umbraSliderTitle = Utils.findOptionalViewAsType(source, R.id.title_umbraframe, "field 'umbraSliderTitle'", TextView.class);
    target.videocardTitle = Utils.findOptionalViewAsType(source, R.id.title_videocard, "field 'videocardTitle'", TextView.class);
    // The three app inbox sections are required, each made of a ConstraintLayout, a RecyclerView
    // and a title TextView; a layout lacking any of the nine ids throws here.
    target.appInboxOneLayout = Utils.findRequiredViewAsType(source, R.id.layout_app_inbox_one, "field 'appInboxOneLayout'", ConstraintLayout.class);
    target.appInboxTwoLayout = Utils.findRequiredViewAsType(source, R.id.layout_app_inbox_two, "field 'appInboxTwoLayout'", ConstraintLayout.class);
    target.appInboxThreeLayout = Utils.findRequiredViewAsType(source, R.id.layout_app_inbox_three, "field 'appInboxThreeLayout'", ConstraintLayout.class);
    target.appInboxOneRecycler = Utils.findRequiredViewAsType(source, R.id.recyclerview_app_inbox_one, "field 'appInboxOneRecycler'", RecyclerView.class);
    target.appInboxTwoRecycler = Utils.findRequiredViewAsType(source, R.id.recyclerview_app_inbox_two, "field 'appInboxTwoRecycler'", RecyclerView.class);
    target.appInboxThreeRecycler = Utils.findRequiredViewAsType(source, R.id.recyclerview_app_inbox_three, "field 'appInboxThreeRecycler'", RecyclerView.class);
    target.appInboxOneTitle = Utils.findRequiredViewAsType(source, R.id.txt_title_app_inbox_one, "field 'appInboxOneTitle'", TextView.class);
    target.appInboxTwoTitle = Utils.findRequiredViewAsType(source, R.id.txt_title_app_inbox_two, "field 'appInboxTwoTitle'", TextView.class);
    target.appInboxThreeTitle = Utils.findRequiredViewAsType(source, R.id.txt_title_app_inbox_three, "field 'appInboxThreeTitle'", TextView.class);
    // The social buttons are bound as LinearLayout fields only; this binding attaches no listener
    // to them.
    target.btnFacebook = Utils.findRequiredViewAsType(source, R.id.btn_facebook, "field 'btnFacebook'", LinearLayout.class);
    target.btnInstagram = Utils.findRequiredViewAsType(source, R.id.btn_instagram, "field 'btnInstagram'", LinearLayout.class);
    target.btnLove = Utils.findRequiredViewAsType(source, R.id.btn_love, "field 'btnLove'", LinearLayout.class);
    // The pager and its page indicator are bound as separate fields; this binding does not link
    // them to each other.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.pageIndicatorView, "field 'indicator'", PageIndicatorView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.flexBoxLayout = Utils.findRequiredViewAsType(source, R.id.flexboxlayout, "field 'flexBoxLayout'", FlexboxLayout.class);
    target.quickLinks = Utils.findRequiredViewAsType(source, R.id.recyclerview_quick_links, "field 'quickLinks'", RecyclerView.class);
    // The description has no field part because the greeting layout is bound only for its click,
    // and no castView follows as no typed field receives it.
    view = Utils.findRequiredView(source, R.id.layout_greet, "method 'onProductGreetClick'");
    greetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProductGreetClick();
      }
    });
  }

  /**
   * Must be called at most once per binding; the second call finds target null and throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    ProductFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target field is cleared before anything else, so even if a later step throws, a repeated
    // call still reports the bindings as cleared instead of running again.
    this.target = null;

    // Every fragment field set in the constructor, required or optional, is nulled so the fragment
    // holds no view references once unbound; the greeting layout has no fragment field and is
    // absent from this list.
    target.storeSliderRecycler = null;
    target.postcardSlider = null;
    target.photoboxSlider = null;
    target.foldingcardSlider = null;
    target.photoframeSlider = null;
    target.xxlSlider = null;
    target.setSlider = null;
    target.audiocardSlider = null;
    target.photobookSlider = null;
    target.umbraSilder = null;
    target.videocardSlider = null;
    target.postcardButton = null;
    target.foldingcardButton = null;
    target.audiocardButton = null;
    target.xxlcardButton = null;
    target.photoFrameButton = null;
    target.setButton = null;
    target.photoBoxButton = null;
    target.photobookButton = null;
    target.umbraButton = null;
    target.videocardButton = null;
    target.postcardSliderTitle = null;
    target.foldingcardSliderTitle = null;
    target.audiocardSliderTitle = null;
    target.xxlSliderTitle = null;
    target.photoframeSliderTitle = null;
    target.setSliderTitle = null;
    target.photoboxSliderTitle = null;
    target.photobookSliderTitle = null;
    target.umbraSliderTitle = null;
    target.videocardTitle = null;
    target.appInboxOneLayout = null;
    target.appInboxTwoLayout = null;
    target.appInboxThreeLayout = null;
    target.appInboxOneRecycler = null;
    target.appInboxTwoRecycler = null;
    target.appInboxThreeRecycler = null;
    target.appInboxOneTitle = null;
    target.appInboxTwoTitle = null;
    target.appInboxThreeTitle = null;
    target.btnFacebook = null;
    target.btnInstagram = null;
    target.btnLove = null;
    target.viewPager = null;
    target.indicator = null;
    target.nestedScrollView = null;
    target.flexBoxLayout = null;
    target.quickLinks = null;

    // Each listener is removed before its reference is dropped: the anonymous listeners hold the
    // fragment, so a view that outlives the binding would otherwise keep the fragment reachable
    // and could still call its handlers.
    postcardSliderView.setOnClickListener(null);
    postcardSliderView = null;
    photoboxSliderView.setOnClickListener(null);
    photoboxSliderView = null;
    foldingcardSliderView.setOnClickListener(null);
    foldingcardSliderView = null;
    photoframeSliderView.setOnClickListener(null);
    photoframeSliderView = null;
    xxlSliderView.setOnClickListener(null);
    xxlSliderView = null;
    setSliderView.setOnClickListener(null);
    setSliderView = null;
    audiocardSliderView.setOnClickListener(null);
    audiocardSliderView = null;
    photobookSliderView.setOnClickListener(null);
    photobookSliderView = null;
    umbraSliderView.setOnClickListener(null);
    umbraSliderView = null;
    videocardSliderView.setOnClickListener(null);
    videocardSliderView = null;
    // The text buttons are released the same way after the sliders; no step in this sequence
    // depends on another.
    postcardButtonView.setOnClickListener(null);
    postcardButtonView = null;
    foldingcardButtonView.setOnClickListener(null);
    foldingcardButtonView = null;
    audiocardButtonView.setOnClickListener(null);
    audiocardButtonView = null;
    xxlcardButtonView.setOnClickListener(null);
    xxlcardButtonView = null;
    photoFrameButtonView.setOnClickListener(null);
    photoFrameButtonView = null;
    setButtonView.setOnClickListener(null);
    setButtonView = null;
    photoBoxButtonView.setOnClickListener(null);
    photoBoxButtonView = null;
    photobookButtonView.setOnClickListener(null);
    photobookButtonView = null;
    umbraButtonView.setOnClickListener(null);
    umbraButtonView = null;
    videocardButtonView.setOnClickListener(null);
    videocardButtonView = null;
    // The greeting layout is released last, matching its place as the final lookup in the
    // constructor.
    greetView.setOnClickListener(null);
    greetView = null;
  }
}
