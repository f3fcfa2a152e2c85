/*
 * Keeps font screen state in one StateFlow, and every setter replaces it through update with a
 * copied TextModel. initialize starts collecting the billing subscription flag into the state. It
 * also reads the text model and greet-type flag from the saved bundle, if one is present. The
 * subscription feature flag and card backside are read from global objects once, when the view
 * model is built.
 */
package de.landavik.app.features.text.viewmodel

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.landavik.app.analytics.VariableManager
import de.landavik.app.arch.domain.billing.InAppPurchaseManager
import de.landavik.app.model.PostCardFactory
import de.landavik.app.model.TextModel
import de.landavik.app.resources.CustomColors
import de.landavik.app.resources.CustomFontSize
import de.landavik.app.resources.CustomFonts
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

class FontViewModel(
    private val billingManager: InAppPurchaseManager,
    private val savedStateHandle: SavedStateHandle
): ViewModel() {

    private val _uiState = MutableStateFlow(FontUiState(
        isSubscriptionFeatureEnabled = VariableManager.isSubscriptionEnabled(),
        cardBacksideBackground = PostCardFactory.getCardModel().cardBacksideBackground
    ))
    val uiState: StateFlow<FontUiState> = _uiState.asStateFlow()

    private fun initSubscription() {
        // Each emission replaces only isSubscriptionActive, and collection runs for as long as
        // viewModelScope lives.
        billingManager.subscriptionActiveStateFlow.onEach {
            _uiState.update { state ->
                state.copy(isSubscriptionActive = it)
            }
        }.launchIn(viewModelScope)
    }

    fun initialize() {
        initSubscription()

        // Without this bundle the state keeps its default TextModel and isPostcard stays true.
        val bundle = savedStateHandle.get<Bundle>("textExtraBundle")
        if (bundle != null) {
            val textModelInput = bundle.getParcelable<TextModel>("textModelInput")
            // A missing parcelable falls back to an empty TextModel instead of null.
            val textModel = textModelInput ?: TextModel()
            // A greet-type text is not a postcard, so isPostcard is set to the inverse of this
            // flag.
            val isTextGreetType = bundle.getBoolean("textIsGreetType", false)

            _uiState.update { state ->
                state.copy(
                    textModel = textModel,
                    isPostcard = !isTextGreetType
                )
            }
        }
    }

    /**
     * The disabled sizes are every enum value not in usableFontSizes. If the current size is
     * disabled, it falls back to the last usable size. For example, with usable [XS] and a current
     * size other than XS, the size becomes XS. An empty list disables every size and also yields
     * XS.
     */
    fun onUsableFontSizesCallback(usableFontSizes: List<CustomFontSize>) {
        var fontSize = _uiState.value.textModel.fontSize
        val disabledFontSizes = CustomFontSize.values().asList().minus(usableFontSizes.toSet())
        if (disabledFontSizes.contains(fontSize)) {
            fontSize = usableFontSizes.lastOrNull() ?: CustomFontSize.XS
        }
        _uiState.update { state ->
            state.copy(
                textModel = state.textModel.copy(fontSize = fontSize),
                disabledFontSizes = disabledFontSizes
            )
        }
    }

    /**
     * The setters do not check disabledFontSizes, so callers must avoid passing a disabled size.
     */
    fun setFontSize(fontSize: CustomFontSize) {
        _uiState.update { state ->
            state.copy(textModel = state.textModel.copy(fontSize = fontSize))
        }
    }

    fun setFont(font: CustomFonts) {
        _uiState.update { state ->
            state.copy(textModel = state.textModel.copy(font = font))
        }
    }

    fun setFontColor(fontColor: CustomColors) {
        _uiState.update { state ->
            state.copy(textModel = state.textModel.copy(fontColor = fontColor))
        }
    }
}
