/*
 * Supplies the XXL variant of the format choice screen by overriding the hooks of
 * BaseChooseFormatFragment with fixed products, title, image asset URIs and placeholder strings.
 * On continue it prepares the shared card model in PostCardFactory as an XXL postcard or greeting
 * card, then moves the backstack to style selection.
 */
package de.landavik.app.fragments;

import android.os.Bundle;

import de.landavik.app.R;
import de.landavik.app.activities.checkout.PaymentHelper;
import de.landavik.app.arch.domain.model.orders.OrderType;
import de.landavik.app.data.BackstackService;
import de.landavik.app.fragments.keys.SelectStyleKey;
import de.landavik.app.model.CardModel;
import de.landavik.app.model.PostCardFactory;

/**
 * Lets the user choose between the XXL postcard and the XXL greeting card
 */
public class ChooseFormatFragmentXXL extends BaseChooseFormatFragment {

    //region Builder

    public static ChooseFormatFragmentXXL newInstance() {

        // The argument bundle is empty but is set anyway, so getArguments() on the new fragment
        // returns a bundle instead of null.
        ChooseFormatFragmentXXL fragment = new ChooseFormatFragmentXXL();
        Bundle args = new Bundle();

        fragment.setArguments(args);

        return fragment;
    }

    //endregion

    @Override
    public PaymentHelper.Product getPostcardProduct() {
        return PaymentHelper.Product.Postcard;
    }

    @Override
    public PaymentHelper.Product getFoldingProduct() {
        return PaymentHelper.Product.Postcard_Folding;
    }

    @Override
    public int getFragmentTitleResId() {
        return R.string.frag_choose_format_title;
    }

    @Override
    public String getPostcardImageAsset() {
        return "asset:///mpc_pics/not_blanko_postcard.png";
    }

    @Override
    public String getFoldingImageAsset() {
        return "asset:///mpc_pics/not_blank_flip.png";
    }

    @Override
    public int getPostcardPlaceholderRes() {
        return R.string.product_xxl_postcard;
    }

    @Override
    public int getFoldingPlaceholderRes() {
        return R.string.product_xxl_greetingcard;
    }

    @Override
    public void onContinueClick(boolean isPostcard) {

        // Start a fresh card model if the current one was loaded from the archive
        boolean alreadyStarted = PostCardFactory.getCardModel().getArchiveName() == null ? false : true;
        // When the archive name is null the current model is kept, so content it already holds
        // stays and only the fields set below change.
        if(alreadyStarted) {
            PostCardFactory.setCardModel(new CardModel());
        }

        // Each line fetches the model anew, so any replacement made above is the one configured;
        // the size, premium and envelope flags are set on every call, so a model that was XL or
        // premium leaves here as an XXL card without them.
        PostCardFactory.getCardModel().setType(isPostcard ? OrderType.Postcard.INSTANCE : OrderType.GreetingCard.INSTANCE);
        PostCardFactory.getCardModel().setXXLCard(true);
        PostCardFactory.getCardModel().setXLCard(false);
        PostCardFactory.getCardModel().setIsPremium(false);
        PostCardFactory.getCardModel().setHasEnvelope(false);

        // Navigation comes last so the style screen reads a model that is already configured.
        BackstackService.getBackstack(getActivity()).goTo(SelectStyleKey.create());
    }

    @Override
    public String getOptionName() {
        return "XXL";
    }
}
