/*
 * Lists draft orders: after the base class builds the list, it observes the shared view model's
 * draft orders and copies each emission into archiveList.
 */
package de.landavik.app.fragments.archive;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DraftFragment extends BaseArchiveFragment {

    public DraftFragment() {

    }

    /**
     * The arguments bundle is left empty; nothing here reads it.
     */
    public static DraftFragment newInstance() {
        DraftFragment fragment = new DraftFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Must run first, since the superclass creates sharedOrderViewModel and archiveList.
        // Observing with the view lifecycle owner removes the observer when the view is destroyed,
        // so a recreated view holds only one.
        super.onViewCreated(view, savedInstanceState);
        //callback is triggered on register, so you'll get your first values even though they didn't change
        sharedOrderViewModel.getDraftOrders().observe(getViewLifecycleOwner(), orderListItems -> {
            // Clearing then adding keeps the list instance the adapter holds; an empty emission
            // empties the screen.
            archiveList.clear();
            archiveList.addAll(orderListItems);
            refreshDataset();
        });
    }
}
