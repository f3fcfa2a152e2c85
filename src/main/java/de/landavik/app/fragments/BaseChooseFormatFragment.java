/*
 * Base screen for choosing between a postcard and a folding card, showing an image and a fetched
 * price for each. Subclasses supply the products, image asset URIs, label strings, an optional
 * price option and the continue action. The base binds the views, loads the images, sets a back
 * arrow and starts one price query in onViewCreated. Every price callback step checks isAdded,
 * because the query can finish after the fragment has left its activity. Clicking the postcard
 * layout calls onContinueClick(true) and the flip card layout calls onContinueClick(false).
 */
package de.landavik.app.fragments;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;

import de.landavik.app.CardApplication;
import de.landavik.app.R;
import de.landavik.app.activities.checkout.PaymentHelper;
import de.landavik.app.data.BackstackService;
import de.landavik.app.utils.VibrateUtils;
import de.landavik.app.widgets.BaseActivity;

import java.math.BigDecimal;

public abstract class BaseChooseFormatFragment extends BaseFragment {
	@BindView(R.id.img_postcard) SimpleDraweeView mImagePostcard;
	@BindView(R.id.img_foldingcard) SimpleDraweeView mImageFoldingcard;
	@BindView(R.id.progress_postcard) ProgressBar mProgressPostcard;
	@BindView(R.id.progress_foldingcard) ProgressBar mProgressFoldingcard;
	@BindView(R.id.text_foldingcard) TextView mTextFoldingcard;
	@BindView(R.id.text_postcard) TextView mTextPostcard;
	@BindView(R.id.txt_price_greetingcard) TextView mTextPriceFoldingcard;
	@BindView(R.id.txt_price_postcard) TextView mTextPricePostcard;
	@BindView(R.id.postcard_layout) ConstraintLayout mLayoutPostcard;
	@BindView(R.id.flipcard_layout) ConstraintLayout mLayoutFlipcard;

	private PaymentHelper paymentHelper;
	private Unbinder unbinder;

	public BaseChooseFormatFragment()
	{
		super();
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without this, onCreateOptionsMenu is not called and the bottom bar would not be
		// disabled.
		setHasOptionsMenu(true);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// The host must be a BaseActivity, otherwise this cast throws ClassCastException.
		if(getActivity()!=null){
			((BaseActivity)getActivity()).disableBottomBar(menu);
		}
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

		final View rootView = inflater.inflate(R.layout.frag_choose_format_xxl, container, false);
		unbinder = ButterKnife.bind(this,rootView);
		return rootView;
	}

	@Override
	public void onViewCreated(final View view, final Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// A new PaymentHelper is made on each view creation and is used only by queryPrices.
		paymentHelper = new PaymentHelper();

		mImagePostcard.setImageURI(Uri.parse(getPostcardImageAsset()));
		mImageFoldingcard.setImageURI(Uri.parse(getFoldingImageAsset()));

		((BaseActivity)getActivity()).showLeftArrow(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				BackstackService.getBackstack(getActivity()).goBack();
			}
		});

		queryPrices();
	}
	@OnClick(R.id.flipcard_layout)
	public void onContinueFlipcardClick() {
		onContinueClick(false);
	}
	@OnClick(R.id.postcard_layout)
	public void onContinuePostcardClick() {
		onContinueClick(true);
	}

	public abstract PaymentHelper.Product getFoldingProduct();
	public abstract PaymentHelper.Product getPostcardProduct();
	public abstract String getPostcardImageAsset();
	public abstract String getFoldingImageAsset();
	public abstract int getPostcardPlaceholderRes();
	public abstract int getFoldingPlaceholderRes();
	public abstract void onContinueClick(boolean postcard);
	public abstract String getOptionName();



	/**
	 * The callback shows spinners in onStart and replaces them with formatted prices in onSuccess.
	 * Both callback paths write only to views bound in this fragment.
	 */
	private void queryPrices() {

		paymentHelper.queryPrice(new PaymentHelper.onPriceQueryCallback() {
			@Override
			public void onSuccess() {

				// Returning when the fragment is not added avoids getString and view access after
				// it has left its activity.
				if (!isAdded()) {
					return;
				}

				// The placeholder resources hold the product label texts shown under each image.
				mTextPostcard.setText(getString(getPostcardPlaceholderRes()));
				mTextFoldingcard.setText(getString(getFoldingPlaceholderRes()));

				BigDecimal postcardPrice;
				// A non-null option name selects the option-specific price. For example, the set
				// subclass returns "8", so both prices come from getPriceWithOption("8").
				if(getOptionName()!=null){
					postcardPrice = paymentHelper.getProductQuery(getPostcardProduct()).getPriceWithOption(getOptionName());
				}else{
					postcardPrice = paymentHelper.getProductQuery(getPostcardProduct()).getPrice();
				}

				BigDecimal foldingPrice;
				if(getOptionName()!=null){
					foldingPrice = paymentHelper.getProductQuery(getFoldingProduct()).getPriceWithOption(getOptionName());
				}else{
					foldingPrice = paymentHelper.getProductQuery(getFoldingProduct()).getPrice();
				}


				// Only the Postcard_Set product wraps both formatted prices in the
				// label_photobox_from_price string. Every other product shows the bare formatted
				// price.
				if(getPostcardProduct() == PaymentHelper.Product.Postcard_Set){
					mTextPricePostcard.setText(getString(R.string.label_photobox_from_price, CardApplication.getInstance().formatPrice(postcardPrice.toString())));
					mTextPriceFoldingcard.setText(getString(R.string.label_photobox_from_price, CardApplication.getInstance().formatPrice(foldingPrice.toString())));
				}else{
					mTextPricePostcard.setText(CardApplication.getInstance().formatPrice(postcardPrice.toString()));
					mTextPriceFoldingcard.setText(CardApplication.getInstance().formatPrice(foldingPrice.toString()));
				}

				// INVISIBLE rather than GONE keeps the spinners' space, so the layout does not
				// shift when the prices appear.
				mProgressPostcard.setVisibility(View.INVISIBLE);
				mProgressFoldingcard.setVisibility(View.INVISIBLE);
				mTextPricePostcard.setVisibility(View.VISIBLE);
				mTextPriceFoldingcard.setVisibility(View.VISIBLE);
			}

			@Override
			public void onError() {
				if (!isAdded()) {
					return;
				}
				// On error the spinners and hidden prices stay as onStart left them, while a toast
				// and a vibration report the failure.
				Toast.makeText(getActivity(),getResources().getString(R.string.message_check_inet), Toast.LENGTH_LONG).show();
				VibrateUtils.vibrateError();
			}

			@Override
			public void onDisabled() {

			}

			@Override
			public void onStart() {
				if (!isAdded()) {
					return;
				}
				mTextPricePostcard.setVisibility(View.INVISIBLE);
				mTextPriceFoldingcard.setVisibility(View.INVISIBLE);
				mProgressPostcard.setVisibility(View.VISIBLE);
				mProgressFoldingcard.setVisibility(View.VISIBLE);
			}
		}, null);




	}


	@Override
	public void onResume() {
		super.onResume();

	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The null check covers a view teardown where onCreateView never bound anything.
		if (unbinder != null) {
			unbinder.unbind();
		}
	}
}
