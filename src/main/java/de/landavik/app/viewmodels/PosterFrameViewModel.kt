/*
 * Runs a poster frame picker. The picked frame is held in LiveData, and per-frame flags and button
 * state are derived from it. frameApplied() writes the choice into the card model that
 * PostCardFactory returns. refresh() loads poster prices from PriceRepository, and the price that
 * matches the card's type feeds frameUpsellPrice. A VariableManager flag, read once at
 * construction, decides whether a no-frame option is shown; when it is, each pick is applied to
 * the card at once.
 */
package de.landavik.app.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import com.hadilq.liveevent.LiveEvent

import de.landavik.app.analytics.VariableManager
import de.landavik.app.arch.domain.exception.Failure
import de.landavik.app.arch.domain.functional.Either
import de.landavik.app.arch.domain.product.model.ProductOptionType
import de.landavik.app.arch.domain.product.model.ProductType
import de.landavik.app.arch.domain.product.model.legacy.LegacyProductPrice
import de.landavik.app.arch.domain.repository.PriceRepository
import de.landavik.app.model.AuthFactory
import de.landavik.app.model.PostCardFactory
import de.landavik.app.resources.Frames

import java.math.BigDecimal

import kotlinx.coroutines.launch

class PosterFrameViewModel(private val priceRepository: PriceRepository): ViewModel() {

    /**
     * The negated flag is fixed for the ViewModel's lifetime and decides between showing a
     * no-frame option and showing an add-frame button.
     */
    private val _showNoFrameOption = MutableLiveData(!VariableManager.isPosterFrameBlueButtonEnabled())

    val showNoFrameOption: LiveData<Boolean> = _showNoFrameOption
    val showAddFrameButton = _showNoFrameOption.map { !it }

    private val _selectedFrameOption = MutableLiveData(Frames.CLEARFRAME)

    /**
     * True only when a real frame is picked and it equals the card's current frame, for example
     * BLACK_POSTER picked while the card already has BLACK_POSTER.
     */
    val addFrameButtonActive = _selectedFrameOption.map { frame ->
        frame != Frames.CLEARFRAME && frame == getActiveFrame()
    }

    val noFrameSelected = _selectedFrameOption.map {
        // The no-frame flag is read when the selection changes; only selection changes re-run this
        // mapping.
        it == Frames.CLEARFRAME && _showNoFrameOption.value == true
    }

    val blackFrameSelected = _selectedFrameOption.map {
        it == Frames.BLACK_POSTER
    }

    val whiteFrameSelected = _selectedFrameOption.map {
        it == Frames.WHITE_POSTER
    }

    private val _productPrices = MutableLiveData<List<LegacyProductPrice>>()

    val productPrice = _productPrices.map { productPrices ->
        productPrices.firstOrNull { it.type == PostCardFactory.getCardModel().type }
    }

    private val _failure = LiveEvent<Failure>()

    /**
     * Maps each unframed size class to its framed class, and lookups match either side, so the
     * card's option may be framed or unframed.
     */
    private val _framePairs = mapOf(
        ProductOptionType.A3::class to ProductOptionType.FramedA3::class,
        ProductOptionType.A2::class to ProductOptionType.FramedA2::class,
        ProductOptionType.A1::class to ProductOptionType.FramedA1::class
    )

    init {
        // With no frame on the card and the blue-button flag on, black starts preselected;
        // otherwise the card's own frame does.
        _selectedFrameOption.value = if (getActiveFrame() == Frames.CLEARFRAME && VariableManager.isPosterFrameBlueButtonEnabled()) Frames.BLACK_POSTER else getActiveFrame()
    }

    // Extra cost of the framed variant over the unframed one for the current poster size
    val frameUpsellPrice = productPrice.map { price ->
        val cardModel = PostCardFactory.getCardModel()
        // Takes the unframed class of the pair that holds the card's option, so FramedA2 gives A2;
        // if no pair matches, it falls back to A3.
        val key = _framePairs.filter { it.key == cardModel.option::class || it.value == cardModel.option::class }.run {
            if(this.isNotEmpty()) this.keys.first() else ProductOptionType.A3::class
        }
        val unFramedTypeOption = price?.productOptions?.firstOrNull { it.type::class == key }
        val framedTypeOption = price?.productOptions?.firstOrNull { it.type::class == _framePairs[key]  }

        // For example, framed 39.90 minus unframed 29.90 gives 10.00; a missing price or option
        // gives zero.
        if (unFramedTypeOption != null && framedTypeOption != null){
            framedTypeOption.price.subtract(unFramedTypeOption.price)
        } else {
            BigDecimal.ZERO
        }
    }

    fun refresh() {
        viewModelScope.launch {
            // A failure goes to a one-shot event, and a success replaces the price list, which
            // recomputes productPrice and frameUpsellPrice.
            when (val result = priceRepository.getProductPrices(
                userLoggedIn = AuthFactory.getInstance().userLoggedIn(),
                version = VariableManager.upsellScreen_iconVersion,
                productType = ProductType.Poster,
                folder = null,
                productOptionType = null
            )) {
                is Either.Left -> _failure.value = result.a
                is Either.Right -> _productPrices.value = result.b
            }
        }
    }

    /**
     * CLEARFRAME is used when the card has no frame or the model is null.
     */
    private fun getActiveFrame() = PostCardFactory.getCardModel()?.frame ?: Frames.CLEARFRAME

    fun frameSelected(frame: Frames) {
        _selectedFrameOption.value = frame

        // With the no-frame option shown, the pick is applied to the card right away.
        if(_showNoFrameOption.value == true) {
            frameApplied()
            _selectedFrameOption.value = frame
        }
    }

    fun frameApplied() {
        // When the add-frame button is in use and the picked frame is already on the card,
        // applying turns it off to CLEARFRAME.
        val frame = if(_selectedFrameOption.value == getActiveFrame() && _showNoFrameOption.value == false) Frames.CLEARFRAME else _selectedFrameOption.value

        PostCardFactory.getCardModel()?.apply {
            // A null selection returns early, leaving the card unchanged and emitting nothing.
            frame?.let{f -> setFrameId(f)} ?: return
            // The frame picks the poster size's framed option, no frame its unframed one
            _framePairs.entries.firstOrNull { it.key == option::class || it.value == option::class }?.let {
                option = ProductOptionType.from((if (frame == Frames.CLEARFRAME) it.key else it.value).simpleName, "")
            }
        }

        // Setting the same value again makes observers re-evaluate the mappings against the card's
        // new frame, such as addFrameButtonActive.
        _selectedFrameOption.value = _selectedFrameOption.value
    }
}
