package de.landavik.app.features.addressbook.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.hadilq.liveevent.LiveEvent
import de.landavik.app.arch.domain.product.model.ProductType
import de.landavik.app.arch.domain.repository.ContactRepository
import de.landavik.app.model.PostCardFactory
import de.landavik.app.model.RecipientData
import kotlinx.coroutines.launch

/**
 * Starts a new card of the chosen product for the given contacts, optionally planned for a
 * shipping date (epoch seconds).
 */
class SendAsProductViewModel(private val contactRepository: ContactRepository) : ViewModel() {

    private val _cardPrepared = LiveEvent<Unit>()
    /** The new card is in PostCardFactory; the design selection can open. */
    val cardPrepared: LiveData<Unit> = _cardPrepared

    fun startCard(type: ProductType, contactIds: List<Long>, shippingDate: Long?) {
        viewModelScope.launch {
            val recipients = contactRepository.getContactById(contactIds).map { RecipientData(it) }
            PostCardFactory.invalidateCardModel()
            PostCardFactory.getCardModel().apply {
                this.type = type
                recipientList = ArrayList(recipients)
                scheduledTimestamp = shippingDate ?: 0L
            }
            _cardPrepared.value = Unit
        }
    }
}
