/*
 * Format choice for card sets, either a postcard set or a greeting card set. It supplies the set
 * products, header assets and label strings, and its option name "8" makes the base class query
 * prices with that option. Continue prepares the shared card model for a set and moves on to the
 * amount screen.
 */
package de.landavik.app.fragments;

import android.os.Bundle;

import de.landavik.app.R;
import de.landavik.app.activities.checkout.PaymentHelper;
import de.landavik.app.arch.domain.model.orders.OrderType;
import de.landavik.app.data.BackstackService;
import de.landavik.app.fragments.keys.SetAmountKey;
import de.landavik.app.model.CardModel;
import de.landavik.app.model.PostCardFactory;

public class ChooseFormatFragmentSet extends BaseChooseFormatFragment {
	/**
	 * Serves both as the starting set amount written into the card model and as the price option,
	 * so the prices shown match the amount the set starts with.
	 */
	private static final String SET_START_AMOUNT = "8";

	public static ChooseFormatFragmentSet newInstance() {
		final ChooseFormatFragmentSet fragment = new ChooseFormatFragmentSet();
		final Bundle args = new Bundle();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onContinueClick(boolean postcard) {

		// A card model with an archive name is replaced by a new CardModel, so the set settings
		// below are not written into that archived model.
		final boolean isArchived = PostCardFactory.getCardModel().getArchiveName() != null;

		if (isArchived) {
			PostCardFactory.setCardModel(new CardModel());
		}

		// true (the postcard layout) picks PostcardSet and false picks GreetingCardSet.
		PostCardFactory.getCardModel().setType(postcard ? OrderType.PostcardSet.INSTANCE : OrderType.GreetingCardSet.INSTANCE);

		PostCardFactory.getCardModel().setSetAmount(SET_START_AMOUNT);
		// These size, envelope and premium flags are forced off, whatever an earlier screen left
		// in the shared model.
		PostCardFactory.getCardModel().setXXLCard(false);
		PostCardFactory.getCardModel().setXLCard(false);
		PostCardFactory.getCardModel().setHasEnvelope(false);
		PostCardFactory.getCardModel().setIsPremium(false);


		// Navigates to the set amount screen with the freshly configured model.
		BackstackService.getBackstack(getActivity()).goTo(SetAmountKey.create());
	}

	@Override
	public PaymentHelper.Product getPostcardProduct() {
		return PaymentHelper.Product.Postcard_Set;
	}

	@Override
	public PaymentHelper.Product getFoldingProduct() {
		return PaymentHelper.Product.Folding_Set;
	}

	@Override
	public String getFoldingImageAsset() {
		return "asset:///mpc_pics/greeting_set_amount_header.jpg";
	}

	@Override
	public int getFoldingPlaceholderRes() {
		return R.string.product_greetingcard_bulk;
	}


	@Override
	public int getFragmentTitleResId() {
		return R.string.frag_choose_format_title;
	}

	@Override
	public String getOptionName() {
		return SET_START_AMOUNT;
	}

	@Override
	public String getPostcardImageAsset() {
		return "asset:///mpc_pics/set_amount_header.jpg";
	}

	@Override
	public int getPostcardPlaceholderRes() {
		return R.string.product_postcard_bulk;
	}



}
