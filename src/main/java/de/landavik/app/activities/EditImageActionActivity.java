/*
 * Lets the user position a postcard photo behind a fixed mask and, for the classic style, switch
 * between a portrait and a landscape mask. onCreate reads the shared temporary image model and the
 * focus point. loadImage then calls setMaskLayout to size four frame views around a mask centred
 * on that point, loads a preview bitmap of the needed size and hands it, with the mask rectangle,
 * to the touch view. Accept writes the mask offsets back as translation and replaces the temporary
 * model, and cancel clears it.
 */
package de.landavik.app.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.assist.ImageSize;

import de.landavik.app.CardApplication;
import de.landavik.app.R;
import de.landavik.app.analytics.Analytics;
import de.landavik.app.data.ImageController;
import de.landavik.app.data.ImageSizeConverter;
import de.landavik.app.data.ImageUtils;
import de.landavik.app.model.ImageModel;
import de.landavik.app.model.PostCardFactory;
import de.landavik.app.model.Size;
import de.landavik.app.photoedit.PESDKHelper;
import de.landavik.app.resources.Constants;
import de.landavik.app.resources.Constants.ActionbarType;
import de.landavik.app.resources.Constants.ImageStyle;
import de.landavik.app.resources.Constants.MaskFormat;
import de.landavik.app.widgets.TouchImageView;

import java.util.concurrent.ExecutionException;

import me.grantland.widget.AutofitTextView;

public class EditImageActionActivity extends BaseActionActivity implements View.OnTouchListener {

	/**
	 * Request code checked in onActivityResult; a result with RESULT_OK under it ends this screen.
	 */
	public static final int PESDK_REQUEST = 18657;
	private TouchImageView imageView;
	/**
	 * Layout params of the top and left frame views from the last setMaskLayout call; their height
	 * and width are the mask's top and left offsets.
	 */
	private ViewGroup.LayoutParams topLayout;
	private ViewGroup.LayoutParams leftLayout ;
	/**
	 * Offsets stored by setMaskLayout and written, negated, as the model's translation on accept;
	 * for a mask that was landscape they are computed with width and height swapped.
	 */
	private int landscapeWidth;
	private int landscapeHeight;
	/**
	 * Intent extra key; when true, the model's saved scale factor is restored instead of the
	 * computed one.
	 */
	public static final String EDITING_MODE= EditImageActionActivity.class.getSimpleName() + "EDITING";
	private boolean editing_mode = false;
	RelativeLayout overlayLayout;
	private AutofitTextView verticalButton;
	private AutofitTextView horizontalButton;
	/**
	 * Centre of the mask in view pixels, read once in onCreate and reused for every reload.
	 */
	private int focusX;
	private int focusY;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		((CardApplication) getApplication()).setScreenRotation(this);
		Analytics.logScreenView(this.getClass().getSimpleName());
		// Shared, mutable model: the button handlers and loadImage change it in place, and accept
		// or cancel replace it.
		final ImageModel imageModel = PostCardFactory.getCardModel().getTemporaryImageModel();
		setContentView(R.layout.act_edit_image_action_classic);
		configureActionBar(getResources().getString(R.string.act_edit_image_action_title), ActionbarType.EDITIMAGEACTION);
		
		if (getIntent() != null) {
			editing_mode = getIntent().getBooleanExtra(EDITING_MODE, false);
		}

		imageView = new TouchImageView(R.id.image_button, this, this);

		this.overlayLayout = (RelativeLayout)this.findViewById(R.id.edit_overlay_layout);

		this.verticalButton = (AutofitTextView)this.findViewById(R.id.vertical_button);
		this.horizontalButton = (AutofitTextView)this.findViewById(R.id.horizontal_button);

		focusX = ImageUtils.getInstance().getFocusX();
		focusY = ImageUtils.getInstance().getFocusY();

		horizontalButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setButtons(Constants.MaskFormat.LANDSCAPE, imageModel.getImageStyle());
				// Landscape takes the rotation that getFullMaskRotation derives from the photo's
				// original rotation, while portrait below restores the original rotation
				// unchanged; button taps pass no scale factor, so the computed one is kept.
				imageModel.setRotationDegrees(Constants.MaskFormat.LANDSCAPE.getFullMaskRotation(imageModel.getOriginalOrientation().getRotationDegree()));
				loadImage(Constants.MaskFormat.LANDSCAPE, imageModel, focusX, focusY, null);
			}
		});

		verticalButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setButtons(Constants.MaskFormat.PORTRAIT, imageModel.getImageStyle());
				imageModel.setRotationDegrees(imageModel.getOriginalOrientation().getRotationDegree());
				loadImage(Constants.MaskFormat.PORTRAIT, imageModel, focusX, focusY, null);
			}
		});

		// A model without a mask format starts in portrait, and its original format is set to
		// portrait only when that was also unset, so an existing original format survives.
		if(imageModel.getMaskFormat() == null) {
			imageModel.setMaskFormat(Constants.MaskFormat.PORTRAIT);
			if(imageModel.getOriginalMaskFormat() == null) {
				imageModel.setOriginalMaskFormat(Constants.MaskFormat.PORTRAIT);
			}
		}

		setButtons(imageModel.getMaskFormat(), imageModel.getImageStyle());

		// Only in editing mode is the stored scale factor passed in, so a re-edit keeps its
		// earlier zoom.
		if (!editing_mode) {
			loadImage(imageModel.getMaskFormat(), imageModel, focusX, focusY, null);
		} else {
			loadImage(imageModel.getMaskFormat(), imageModel, focusX, focusY, imageModel.getScaleFactor());
		}

	}

	/**
	 * Any style other than CLASSIC hides both format buttons; for CLASSIC the button of the
	 * current format gets the blue shape and white text and the other the transparent shape and
	 * dark text, while any other mask format leaves the previous styling.
	 */
	private void setButtons(MaskFormat maskFormat, ImageStyle imageStyle) {
		if (!imageStyle.equals(ImageStyle.CLASSIC)) {
			this.verticalButton.setVisibility(View.GONE);
			this.horizontalButton.setVisibility(View.GONE);
		}
		else {
			this.verticalButton.setVisibility(View.VISIBLE);
			this.horizontalButton.setVisibility(View.VISIBLE);

			if (maskFormat.equals(MaskFormat.LANDSCAPE)) {
				this.verticalButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.left_rounded_shape_transparent));
				this.verticalButton.setTextColor(getResources().getColor(R.color.text_dark));
				this.horizontalButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.right_rounded_shape_blue));
				this.horizontalButton.setTextColor(getResources().getColor(android.R.color.white));
			}
			else if (maskFormat.equals(MaskFormat.PORTRAIT)) {
				this.verticalButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.left_rounded_shape_blue));
				this.verticalButton.setTextColor(getResources().getColor(android.R.color.white));
				this.horizontalButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.right_rounded_shape_transparent));
				this.horizontalButton.setTextColor(getResources().getColor(R.color.text_dark));
			}
		}
	}

	/**
	 * Sets the mask, computes the preview size for the photo and loads a bitmap of that size
	 * synchronously; a null bitmap or an interrupted or failed load only shows a long toast and
	 * leaves the view as it was.
	 */
	private void loadImage(MaskFormat maskFormat, ImageModel imageModel, int focusX, int focusY, Float factor) {
		imageModel.setMaskFormat(maskFormat);

		RectF maskRect = setMaskLayout(maskFormat, focusX, focusY);

		if (imageModel != null && imageView != null) {
			Size photoSize = imageModel.getOriginalSize();
			// A square photo is neither, so isLandscapeImage below is false for it.
			final boolean isLandscape = photoSize.getWidth() > photoSize.getHeight();
			final boolean isPortrait = photoSize.getHeight() > photoSize.getWidth();

			final MaskFormat imageRotation = imageModel.getOriginalMaskFormat().getImageEditMaskFormat(maskFormat);
			// True when the edit format and the photo's orientation disagree, e.g. a photo 800
			// wide and 1200 high with a LANDSCAPE edit format.
			final boolean isLandscapeImage = (imageRotation.equals(MaskFormat.LANDSCAPE) && isPortrait || imageRotation.equals(MaskFormat.PORTRAIT) && isLandscape);
			Size target = ImageSizeConverter.getPreviewSize(isLandscapeImage, photoSize, imageModel.getOriginalMaskFormat().getImageEditMaskFormat(maskFormat), maskFormat.getMaskSize());
			ImageSize size = new ImageSize((int)target.getWidth(), (int)target.getHeight(), 0);

			Toast diagBox = Toast.makeText(this, getResources().getString(R.string.diag_message_image_broken), Toast.LENGTH_LONG);
			try {
				Bitmap bitmap = ImageController.getInstance().loadImageSync(size, imageModel, true);
				if(bitmap != null) {

					// Upscales when the bitmap is smaller than the target in either direction,
					// using the larger ratio: target 1200x800 and bitmap 600x600 give max(2.0,
					// 1.33) = 2.0; otherwise the factor is 1.
					if ( target.getWidth() > bitmap.getWidth() || target.getHeight() > bitmap.getHeight()) {
						imageModel.setScaleFactor(Math.max((float) (target.getWidth() / bitmap.getWidth()), (float) (target.getHeight() / bitmap.getHeight())));
					} else {
						imageModel.setScaleFactor(1.0f);
					}
					Log.e("Edit", " " + target.getWidth() + " " + bitmap.getWidth());
					Log.e("Edit", " " + target.getHeight() + " " + bitmap.getHeight());
					Log.e("Edit", " " + (maskRect.right - maskRect.left) + " " + (maskRect.bottom - maskRect.top));
					Log.e("Edit", "" + imageModel.getScaleFactor());


					imageModel.setPreviewImageSize(new Size(bitmap.getWidth(), bitmap.getHeight()));

					// The initial scale factor only grows, keeping the largest factor computed so
					// far.
					if (imageModel.getScaleFactor() > imageModel.getInitialScaleFactor()) {
						imageModel.setInitialScaleFactor(imageModel.getScaleFactor());
					}

					// In editing mode with a given factor, that factor overwrites the computed one
					// and the stored focus is kept; otherwise the current focus is saved to the
					// model.
					if (factor != null && editing_mode) {
						imageModel.setScaleFactor(factor);
					} else {
						imageModel.setFocusX(focusX);
						imageModel.setFocusY(focusY);
					}

					imageView.setNewImage(bitmap, imageModel, maskRect, editing_mode);
				} else {
					diagBox.show();
				}

			} catch (InterruptedException e) {
				e.printStackTrace();
				diagBox.show();
			} catch (ExecutionException e) {
				e.printStackTrace();
				diagBox.show();
			}
		}

	}

	/**
	 * Sizes four frame views so that a mask of maskFormat's size is centred on the focus point,
	 * returns the mask rectangle in the same coordinates, and places and counts the help overlay;
	 * it runs on each loadImage, so on every format change too.
	 */
	private RectF setMaskLayout(MaskFormat maskFormat, int focusX, int focusY) {
		Size maskSize = maskFormat.getMaskSize();

		ImageView maskTopView = (ImageView) findViewById(R.id.maskTop);
		ImageView maskLeftView = (ImageView) findViewById(R.id.maskLeft);
		ImageView maskRightView = (ImageView) findViewById(R.id.maskRight);
		ImageView maskBottomView = (ImageView) findViewById(R.id.maskBottom);

		topLayout = maskTopView.getLayoutParams();
		leftLayout = maskLeftView.getLayoutParams();
		ViewGroup.LayoutParams rightLayout = maskRightView.getLayoutParams();
		ViewGroup.LayoutParams bottomLayout = maskBottomView.getLayoutParams();


		// The top offset is the focus minus half the mask height: focusY 500 and mask height 600
		// give (1000 - 600) / 2 = 200, and the bottom view gets the same height.
		topLayout.height = (int) Math.ceil((2 * focusY - maskSize.getHeight()) / 2);

		bottomLayout.height = topLayout.height;

		// The left and right views share the offset focusX minus half the mask width and are as
		// tall as the mask, so they fill the band between top and bottom.
		leftLayout.width = (int) Math.ceil((2 * focusX - maskSize.getWidth()) / 2);
		leftLayout.height = (int) Math.ceil(maskSize.getHeight());

		rightLayout.width = leftLayout.width;
		rightLayout.height = (int) Math.ceil(maskSize.getHeight());

		maskTopView.setLayoutParams(topLayout);
		maskLeftView.setLayoutParams(leftLayout);
		maskRightView.setLayoutParams(rightLayout);
		maskBottomView.setLayoutParams(bottomLayout);

		// For a mask that was landscape, the stored offsets pair the mask width with y and the
		// height with x, as if the mask were turned.
		if( maskFormat.wasLandscapeMask() ) {
			this.landscapeHeight = (int) Math.ceil((2 * focusY - maskSize.getWidth()) / 2);
			this.landscapeWidth = (int) Math.ceil((2 * focusX - maskSize.getHeight()) / 2);
		} else {
			this.landscapeHeight = topLayout.height;
			this.landscapeWidth = leftLayout.width;
		}

		// Runs from the left and top offsets to offset plus mask size, e.g. left 100, top 200 and
		// a 400x600 mask give (100, 200, 500, 800).
		RectF maskRect = new RectF(leftLayout.width, topLayout.height, (int)(leftLayout.width + maskSize.getWidth()), (int)(topLayout.height + maskSize.getHeight()));

		if ( this.overlayLayout != null ) {
			final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
			// Counter in the default shared preferences; it rises by one on every call of this
			// method, including format switches, not once per visit.
			int cntAppVisit = prefs.getInt("edit_help_overlay_count", 0);

			// The help overlay is hidden once it has been shown three times
			if (cntAppVisit >= 3) {
					this.overlayLayout.setVisibility(View.GONE);
			}
			// The overlay is placed exactly over the mask rectangle.
			RelativeLayout.LayoutParams overlayParams = (RelativeLayout.LayoutParams)this.overlayLayout.getLayoutParams();
			overlayParams.leftMargin = leftLayout.width;
			overlayParams.topMargin = topLayout.height;
			overlayParams.width = (int)maskRect.width();
			overlayParams.height = (int)maskRect.height();

			this.overlayLayout.setLayoutParams(overlayParams);


			this.overlayLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Ignores a tap that arrives while the activity is finishing.
					if( overlayLayout != null && !isFinishing()) {
						overlayLayout.setVisibility(View.GONE);
					}
				}
			});

			prefs.edit().putInt("edit_help_overlay_count", ++cntAppVisit).apply();

		}


		return maskRect;
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}


	@Override
	protected void onCancelClick() {
		// Recycles the view's image, clears the shared temporary model and reports cancellation.
		imageView.recycle();
		PostCardFactory.getCardModel().setTemporaryImageModel(null);
		setResult(RESULT_CANCELED, new Intent());
		finish();
	}
	@Override
	protected void onZoomIn() {
		if(imageView != null){
			// Each tap zooms by a fixed step of 0.1.
			imageView.scaleInByFactor(0.1f);
		}
	}
	@Override
	protected void onZoomOut() {
		if(imageView != null){
			imageView.scaleOutByFactor(0.1f);
		}
	}
	@Override
	protected void onRotateLeft() {
		if(imageView != null){
			imageView.rotateLeft();
		}
	}
	@Override
	protected void onRotateRight() {
		if(imageView != null){
			imageView.rotateRight();
		}
	}
	@Override
	protected void onCenter() {
		if(imageView != null){
			imageView.resetTransformation();
		}
	}
	@Override
	protected void onAcceptClick() {

		// The model is taken before recycle is called.
		ImageModel model = imageView.getImageModel();
		// Translation is the negated mask offset from the last setMaskLayout, e.g. offsets 100 and
		// 200 give -100 and -200.
		model.setTranslationX(-landscapeWidth);
		model.setTranslationY(-landscapeHeight);
		// The temporary model is replaced by what getImageModelTemp returns for this model with
		// factor 1.
		PostCardFactory.getCardModel().setTemporaryImageModel(ImageController.getImageModelTemp(model, 1f));
		imageView.recycle();
		setResult(RESULT_OK, new Intent());
		finish();
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Only events from the touch view's image view are forwarded; returning true consumes
		// every event, including those from other views.
		if( v.equals(imageView.getImageView()) ) {
			imageView.onTouchEvent(event);
		}
		return true;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Any other request code or a result other than OK leaves the activity open.
		if (requestCode == PESDK_REQUEST){
			if(resultCode == RESULT_OK) {
				// The incoming intent's data is replaced with the raw image path of the temporary
				// model before the intent is passed on as this activity's result.
				data.setData(Uri.parse(PostCardFactory.getCardModel().getTemporaryImageModel().getRawImageUri().toPath()));
				setResult(RESULT_OK, data);
				finish();
			}
		}
	}

	@Override
	protected void onPostProcessImage() {
		Analytics.logPhotoEditorSelected();
		// Starts the photo editor on the temporary model's raw image path, with the file prefix
		// "EIA".
		PESDKHelper pesdkHelper = new PESDKHelper(false);
		pesdkHelper.appendFilePrefix(this, "EIA");
		String src = PostCardFactory.getCardModel().getTemporaryImageModel().getRawImageUri().toPath();
		pesdkHelper.setSourceImage(src);
		pesdkHelper.startPhotoEditor(this);
	}
}
