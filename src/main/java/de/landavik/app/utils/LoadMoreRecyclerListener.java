/*
 * Scroll listener for endless lists. On every scroll it reads counts from the LinearLayoutManager
 * and calls onLoadMore with the next page number once the first visible position comes within
 * visibleThreshold of the last screenful. The loading flag blocks further requests until the item
 * count grows past the count last seen. It starts loading at page 1, so the first request made is
 * for page 2.
 */
package de.landavik.app.utils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LoadMoreRecyclerListener extends RecyclerView.OnScrollListener {
    public static String TAG = "LoadMoreRecyclerListener";

    int visibleItemCount;
    int totalItemCount;
    int firstVisibleItem;

    private int previousTotal = 0;
    private boolean loading = true;
    private int visibleThreshold = 5;
    private int current_page = 1;

    private LinearLayoutManager mLinearLayoutManager;

    public LoadMoreRecyclerListener(LinearLayoutManager linearLayoutManager) {
        this.mLinearLayoutManager = linearLayoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        visibleItemCount = recyclerView.getChildCount();
        totalItemCount = mLinearLayoutManager.getItemCount();
        firstVisibleItem = mLinearLayoutManager.findFirstVisibleItemPosition();

        if (loading) {
            // If a load adds no items the count never grows, loading stays true, and no further
            // pages are requested.
            if (totalItemCount > previousTotal) {
                loading = false;
                previousTotal = totalItemCount;
            }
        }
        // Example: total 20, visible 6, first visible 10 → 14 <= 15, so page 2 is requested.
        if (!loading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)) {
            // End has been reached
            current_page++;
            onLoadMore(current_page);
            loading = true;
        }
    }

    public abstract void onLoadMore(int current_page);
}
