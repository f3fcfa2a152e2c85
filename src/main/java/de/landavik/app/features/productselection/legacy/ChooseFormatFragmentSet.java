/*
 * The set variant of the format chooser offers a postcard set and a greeting card set, priced for
 * option "8". On continue it configures the shared card model and moves to the set amount screen.
 */
package de.landavik.app.features.productselection.legacy;

import android.os.Bundle;

import de.landavik.app.R;
import de.landavik.app.activities.checkout.PaymentHelper;
import de.landavik.app.arch.domain.product.model.ProductOptionType;
import de.landavik.app.arch.domain.product.model.ProductType;
import de.landavik.app.data.BackstackService;
import de.landavik.app.fragments.keys.extension.SetAmountKey;
import de.landavik.app.model.CardModel;
import de.landavik.app.model.PostCardFactory;
import de.landavik.app.resources.Constants;

public class ChooseFormatFragmentSet extends BaseChooseFormatFragment {

    public static ChooseFormatFragmentSet newInstance() {
        ChooseFormatFragmentSet fragment = new ChooseFormatFragmentSet();
        Bundle args = new Bundle();
        // The fragment gets an empty argument bundle; this class reads no arguments.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onContinueClick(boolean mPostcardSelected) {

        // An archived card model is replaced by a fresh one
        if (PostCardFactory.getCardModel().getArchiveName() != null) {
            PostCardFactory.setCardModel(new CardModel());
        }

        // The type follows the tapped card. Style and option are then overwritten every time,
        // replacing any earlier values on the shared model.
        PostCardFactory.getCardModel().setType(mPostcardSelected ? ProductType.PostcardSet.INSTANCE : ProductType.GreetingCardSet.INSTANCE);
        PostCardFactory.getCardModel().setStyle(Constants.Style.CLASSIC);

        PostCardFactory.getCardModel().setOption(new ProductOptionType.Set8());

        // Navigates through the activity's backstack; getActivity must not be null here.
        BackstackService.getBackstack(getActivity()).goTo(SetAmountKey.Companion.create());
    }

    @Override
    public PaymentHelper.Product getPostcardProduct() {
        // Returning Postcard_Set makes the base class format both prices through its from-price
        // label.
        return PaymentHelper.Product.Postcard_Set;
    }

    @Override
    public PaymentHelper.Product getFoldingProduct() {
        return PaymentHelper.Product.Folding_Set;
    }

    @Override
    public String getPostcardImageAsset() {
        return "file:///android_asset/mpc_pics/set_amount_header.jpg";
    }

    @Override
    public String getFoldingImageAsset() {
        return "file:///android_asset/mpc_pics/greeting_set_amount_header.jpg";
    }

    @Override
    public String getOptionName() {
        // Not null, so the base class reads the option "8" price for both products instead of the
        // base price.
        return "8";
    }

    @Override
    public int getFragmentTitleResId() {
        return R.string.frag_choose_format_title;
    }

    @Override
    public int getPostcardPlaceholderRes() {
        return R.string.product_postcard_bulk;
    }

    @Override
    public int getFoldingPlaceholderRes() {
        return R.string.product_greetingcard_bulk;
    }
}
