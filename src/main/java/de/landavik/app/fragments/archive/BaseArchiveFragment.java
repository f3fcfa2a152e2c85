/*
 * Provides a list screen of order items that subclasses fill. onCreateView inflates a RecyclerView
 * layout and binds it; onViewCreated sets up a vertical list with a drawable divider, obtains the
 * OrderViewModel shared through Koin with the host activity, and hands the adapter the archiveList
 * instance. Subclasses call super.onViewCreated first, then observe a LiveData from
 * sharedOrderViewModel, refill archiveList in place and call refreshDataset.
 */
package de.landavik.app.fragments.archive;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import de.landavik.app.CardApplication;
import de.landavik.app.R;
import de.landavik.app.adapter.ArchiveAdapter;
import de.landavik.app.viewmodels.OrderViewModel;

import java.util.ArrayList;
import java.util.List;

import org.koin.androidx.viewmodel.compat.SharedViewModelCompat;

public abstract class BaseArchiveFragment extends Fragment {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    private Unbinder unbinder;
    /**
     * The adapter holds this same list object, so subclasses must change its contents rather than
     * assign a new list, or the adapter would keep showing the old one.
     */
    protected List<OrderViewModel.OrderListItem> archiveList;
    private ArchiveAdapter archiveAdapter;
    /**
     * Shared at the host activity's scope, so every subclass on the same activity reads one
     * OrderViewModel instance.
     */
    protected OrderViewModel sharedOrderViewModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.recyclerview, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // LinearLayoutManager defaults to vertical, and the divider below reads that orientation
        // so it draws lines between rows.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(CardApplication.getInstance().getApplicationContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        sharedOrderViewModel = SharedViewModelCompat.getSharedViewModel(this, OrderViewModel.class);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), linearLayoutManager.getOrientation());
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.divideritemdrawable));
        recyclerView.addItemDecoration(dividerItemDecoration);
        archiveList = new ArrayList<>();
        archiveAdapter = new ArchiveAdapter(requireContext(), archiveList);
        recyclerView.setAdapter(archiveAdapter);
    }

    /**
     * Does nothing until onViewCreated has created the adapter. Every row is redrawn, since no
     * finer change events are sent.
     */
    protected void refreshDataset() {
        if (null != archiveAdapter) {
            archiveAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
