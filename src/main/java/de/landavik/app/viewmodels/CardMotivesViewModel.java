package de.landavik.app.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.Map;

import de.landavik.app.model.URLModel;
import de.landavik.app.utils.BackendImageManager;

/**
 * The server's preview images of the card layouts, by layout key. Null when the images could not
 * be loaded; the screens then show their bundled drawables.
 */
public class CardMotivesViewModel extends ViewModel {

    private final MutableLiveData<Map<String, URLModel>> remoteImageMap = new MutableLiveData<>();

    public CardMotivesViewModel() {
        BackendImageManager.getInstance().refreshIfNeeded(new BackendImageManager.OnRefreshListener() {
            @Override
            public void onSuccess(BackendImageManager backendImageManager) {
                remoteImageMap.setValue(backendImageManager.getMotiveImages());
            }

            @Override
            public void onError(BackendImageManager backendImageManager) {
                remoteImageMap.setValue(null);
            }
        });
    }

    public LiveData<Map<String, URLModel>> getRemoteImageMap() {
        return remoteImageMap;
    }
}
