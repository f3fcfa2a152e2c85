package de.landavik.app.designstore.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import de.landavik.app.designstore.data.CardItem;
import de.landavik.app.designstore.internet.paging.PageKeyedDesignPagingSource;
import de.landavik.app.designstore.internet.paging.PagedDesignDataSourceFactory;

/**
 * The designs of the old full-screen swiper, page by page. Loading shows until the first page is
 * there.
 */
public class DesignActivityViewModel extends BaseViewModel {

    private final MutableLiveData<PageKeyedDesignPagingSource.PageKeyedDesignAttributes> attributes = new MutableLiveData<>();

    private final LiveData<PagedList<CardItem>> pagedDesigns = Transformations.map(
            Transformations.switchMap(attributes, a -> new LivePagedListBuilder<>(
                    new PagedDesignDataSourceFactory(a),
                    new PagedList.Config.Builder().setPageSize(20).setEnablePlaceholders(false).build()
            ).build()),
            list -> {
                setNormalState();
                return list;
            });

    /** Loads the designs of tab [tabId], or of a category/creator (-1 for none), from the first page. */
    public void refreshDesignsPaged(int tabId, int categoryId, int authorId) {
        setLoadingState();
        attributes.setValue(new PageKeyedDesignPagingSource.PageKeyedDesignAttributes(1, tabId, categoryId, authorId));
    }

    public LiveData<PagedList<CardItem>> getPagedDesigns() {
        return pagedDesigns;
    }
}
