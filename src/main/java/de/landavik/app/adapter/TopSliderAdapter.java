/*
 * Supplies the pages of a ViewPager slider from a list of ActionModel entries. Each page is either
 * a plain image or a daily deal view, depending on whether the entry carries a DealModel. Clicks
 * go to a TopSliderClickListener: image pages report the action, and deal pages report deal
 * clicks, info clicks and unlock requests. instantiateItem adds the page to the container and
 * returns the view itself as the page key. isViewFromObject matches that key by identity, and
 * destroyItem removes the view again.
 */
package de.landavik.app.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.facebook.drawee.view.SimpleDraweeView;

import de.landavik.app.CardApplication;
import de.landavik.app.R;
import de.landavik.app.model.ActionModel;
import de.landavik.app.model.DealModel;
import de.landavik.app.widgets.ui.DailyDealView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public class TopSliderAdapter extends PagerAdapter {

    private TopSliderClickListener mTopSliderClickListener;
    private List<ActionModel> mUrlDataset = new ArrayList<>();

    public TopSliderAdapter(List<ActionModel> urlDataset, TopSliderClickListener topSliderClickListener) {
        super();
        mTopSliderClickListener = topSliderClickListener;
        mUrlDataset = urlDataset;
    }

    /**
     * Callbacks from the slider pages; onDealUnlocked returns a boolean, which is handed back to
     * the deal view's unlock listener.
     */
    public interface TopSliderClickListener {
        void onSliderClick(ActionModel actionModel);
        void onDealClicked(DealModel dealModel);
        void onDealInfoClick();
        boolean onDealUnlocked(DealModel dealModel);
    }

    @Override
    public View instantiateItem(ViewGroup container, final int position) {
        // Pages are inflated with the application's inflater, not with the container's context.
        LayoutInflater inflater = (LayoutInflater) CardApplication.getInstance().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View myImageLayout = null;

        final ActionModel actionModel = mUrlDataset.get(position);
        if (actionModel != null) {
            if (actionModel.getDealModel() == null) {
                myImageLayout = inflater.inflate(R.layout.slider_image, container, false);
                SimpleDraweeView draweeView = myImageLayout.findViewById(R.id.image_display);
                draweeView.setImageURI(Uri.parse(actionModel.getImageUrl()));

                // The entry is looked up again by position when the click happens, so the listener
                // gets the list's current element at that position.
                myImageLayout.setOnClickListener(v -> {
                    if (mTopSliderClickListener != null) {
                        mTopSliderClickListener.onSliderClick(mUrlDataset.get(position));
                    }
                });
            } else {
                myImageLayout = inflater.inflate(R.layout.slider_daily_deal, container, false);
                DailyDealView dealView = myImageLayout.findViewById(R.id.dailyDealView);

                // A successful deal gets its full model; otherwise the view only receives the
                // locked background URL.
                if (actionModel.getDealModel().isSuccess())
                    dealView.setDealModel(actionModel.getDealModel());
                else
                    dealView.setLockedBackgroundUrl(actionModel.getDealModel().getBackgroundLockedUrl());

                // The deal view's listeners are Kotlin functions that return Unit, which is why
                // these lambdas return Unit.INSTANCE explicitly.
                dealView.setInfoListener(() -> {
                    mTopSliderClickListener.onDealInfoClick();
                    return Unit.INSTANCE;
                });

                dealView.setClickListener(() -> {
                    mTopSliderClickListener.onDealClicked(actionModel.getDealModel());
                    return Unit.INSTANCE;
                });

                dealView.setUnlockListener(() -> {
                    return mTopSliderClickListener.onDealUnlocked(actionModel.getDealModel());
                });
            }
        }

        container.addView(myImageLayout);
        return myImageLayout;
    }

    @Override
    public int getCount() {
        return mUrlDataset.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        // The click listener is removed before the page view leaves the container; only image
        // pages set one on the root view.
        view.setOnClickListener(null);
        container.removeView(view);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
