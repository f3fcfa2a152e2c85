/*
 * Shows the details of a selected order in a bottom sheet and lets the user load, share, delete or
 * dismiss it. ButterKnife binds the views when the view is created and unbinds them when it is
 * destroyed. An OrderViewModel shared with the host supplies the selected order, its image,
 * whether it can be loaded and its share link, through LiveData observed for the view's lifetime.
 * Button clicks read the current selected order and hand it back to that view model, and the share
 * result comes back through an observer that opens a chooser.
 */
package de.landavik.app.dialogs.orders;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import de.landavik.app.R;
import de.landavik.app.analytics.Braze;
import de.landavik.app.utils.Utils;
import de.landavik.app.viewmodels.OrderViewModel;

import org.koin.androidx.viewmodel.compat.SharedViewModelCompat;

public class LegacyOrderDetailBottomSheet extends BaseOrderDetailBottomSheet {
    @BindView(R.id.layout_load_order_button)
    LinearLayout loadOrderLayout;
    @BindView(R.id.iv_orderitem)
    ImageView productImage;
    @BindView(R.id.layout_share_button)
    LinearLayout shareOrderLayout;

    private OrderViewModel sharedOrderViewModel;
    private Unbinder mUnbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottomsheet_order_old_archive, container, false);
        // The Unbinder is kept so onDestroyView can release the bound views and their click
        // listeners.
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Koin's shared view model is scoped to the host activity, so this instance holds the
        // order selected elsewhere. It is fetched after the views are bound, so the observers
        // registered next can touch productImage and the button layouts.
        sharedOrderViewModel = SharedViewModelCompat.getSharedViewModel(this, OrderViewModel.class);

        registerObservers();
    }


    private void registerObservers() {
        // Each emitted URL is loaded with a cross-fade and scaled to fit inside the order image.
        sharedOrderViewModel.getSelectedOrderFullImageUrl()
                .observe(getViewLifecycleOwner(), s -> Glide.with(LegacyOrderDetailBottomSheet.this).load(s).transition(DrawableTransitionOptions.withCrossFade()).fitCenter().into(productImage));


        // Only false hides the load and share buttons. True leaves their visibility alone, so once
        // hidden they stay hidden for the rest of this view's life.
        sharedOrderViewModel.getSelectedOrderLoadable().observe(getViewLifecycleOwner(), b -> {
            if (!b) {
                loadOrderLayout.setVisibility(View.GONE);
                shareOrderLayout.setVisibility(View.GONE);
            }
        });
        // Each emitted URI opens the system share chooser and logs a share event. onShareClick
        // only asks the view model to share, and this observer completes the flow.
        sharedOrderViewModel.getSelectedOrderShareUri().observe(getViewLifecycleOwner(), s -> {
            startActivity(Intent.createChooser(Utils.getImageShareIntent(s), getResources().getText(R.string.share)));
            Braze.sharedOrder();
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
    }

    @OnClick(R.id.layout_load_order_button)
    public void onLoadOrderClick() {
        // The sheet closes before the load request. dismissAllowingStateLoss does not throw if the
        // fragment state has already been saved.
        dismissAllowingStateLoss();
        // With no selected order, the click only closes the sheet.
        if (sharedOrderViewModel.getSelectedOrderLiveData().getValue() != null) {
            sharedOrderViewModel.loadOrder(sharedOrderViewModel.getSelectedOrderLiveData().getValue());
        }
    }

    @OnClick(R.id.layout_share_button)
    public void onShareClick() {
        if (sharedOrderViewModel.getSelectedOrderLiveData().getValue() != null) {
            sharedOrderViewModel.shareOrder(sharedOrderViewModel.getSelectedOrderLiveData().getValue());
        }
    }

    @OnClick(R.id.delete_btn)
    public void onDeleteOrderClick() {
        launchDeleteConfirmDialog(false);
    }

    @Override
    protected void deleteSelectedOrder() {
        if (sharedOrderViewModel.getSelectedOrderLiveData().getValue() != null) {
            sharedOrderViewModel.deleteOrder(sharedOrderViewModel.getSelectedOrderLiveData().getValue());
        }
    }

    @OnClick(R.id.btn_cancel)
    public void onCancelClick() {
        dismiss();
    }
}
