package de.landavik.app.activities.buycredits

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import de.landavik.app.designstore.data.UIState

open class BaseBuyCreditViewModel : ViewModel() {

    private val uiStateMutableLiveData: MutableLiveData<UIState> =
        MutableLiveData<UIState>()
    /**
     * Read-only view, so only this class can change the state.
     */
    val uiState: LiveData<UIState> = uiStateMutableLiveData

    /**
     * These setters assign LiveData.value, so they must run on the main thread; each call replaces
     * the previous state.
     */
    fun setLoadingState() {
        val nextState: UIState = UIState.getLoadingState()
        uiStateMutableLiveData.value = nextState
    }

    fun setErrorState() {
        val nextState: UIState = UIState.getErrorState()
        uiStateMutableLiveData.value = nextState
    }

    fun setEmptyState() {
        val nextState: UIState = UIState.getEmptyState()
        uiStateMutableLiveData.value = nextState
    }

    fun setNormalState() {
        val nextState: UIState = UIState.getIdleState()
        uiStateMutableLiveData.value = nextState
    }
}
