package de.landavik.app.designstore.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import de.landavik.app.designstore.data.UIState;

/**
 * A view model whose screen shows a loading state while it loads. The setters may be called from
 * any thread.
 */
public class BaseViewModel extends ViewModel {

    private final MutableLiveData<UIState> uiState = new MutableLiveData<>(UIState.getIdleState());

    public LiveData<UIState> getUIState() {
        return uiState;
    }

    protected void setLoadingStateAsync() {
        uiState.postValue(UIState.getLoadingState());
    }

    protected void setNormalStateAsync() {
        uiState.postValue(UIState.getIdleState());
    }

    /** Main thread only. */
    public void setLoadingState() {
        uiState.setValue(UIState.getLoadingState());
    }

    /** Main thread only. */
    public void setNormalState() {
        uiState.setValue(UIState.getIdleState());
    }
}
