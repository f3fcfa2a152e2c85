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
     * These setters post to the LiveData, so they may run on any thread (the price query answers on
     * the network's); each call replaces the previous state.
     */
    fun setLoadingState() {
        val nextState: UIState = UIState.getLoadingState()
        uiStateMutableLiveData.postValue(nextState)
    }

    fun setErrorState() {
        val nextState: UIState = UIState.getErrorState()
        uiStateMutableLiveData.postValue(nextState)
    }

    fun setEmptyState() {
        val nextState: UIState = UIState.getEmptyState()
        uiStateMutableLiveData.postValue(nextState)
    }

    fun setNormalState() {
        val nextState: UIState = UIState.getIdleState()
        uiStateMutableLiveData.postValue(nextState)
    }
}
