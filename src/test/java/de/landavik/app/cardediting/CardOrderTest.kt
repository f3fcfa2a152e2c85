/*
 * Checks how a card model keeps one back text per recipient, reports the first recipient still
 * without text, and turns the texts into a draft order. Both tests build a CardModel, set texts
 * through updateTextModel and then call toOrder.
 */
package de.landavik.app.cardediting

import de.landavik.app.arch.domain.model.orders.OrderStatus
import de.landavik.app.model.CardModel
import de.landavik.app.model.RecipientData
import de.landavik.app.model.TextModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** One text per recipient and how a written card becomes an order draft. */
@RunWith(RobolectricTestRunner::class)
class CardOrderTest {

    /**
     * Builds a RecipientData from a null constructor argument, then sets only its id and name,
     * which are the only fields these tests read back.
     */
    private fun recipient(id: Long, name: String) = RecipientData(null).apply { this.id = id; recipientName = name }

    @Test
    fun individualTextsGoToTheirRecipientsAndMissingTextIsFound() {
        // With individual texts on, each updateTextModel call stores its text under the given
        // recipient id.
        val card = CardModel(isIndividualRecipientTextEnabled = true)
        card.addRecipient(recipient(1, "Anna"))
        card.addRecipient(recipient(2, "Ben"))
        card.updateTextModel(1, TextModel(backText = "Hallo Anna"))

        // Only recipient 1 has text at this point, so the card counts as incomplete and names id 2
        // as the missing one.
        assertTrue(card.isTextMissing())
        assertEquals(2L, card.getTextMissingRecipientId())

        card.updateTextModel(2, TextModel(backText = "Hallo Ben"))
        assertFalse(card.isTextMissing())

        // Order entries follow the order in which recipients were added, which is why texts and
        // names line up as Anna, Ben.
        val order = card.toOrder("job1", 1000L, "secret")
        assertEquals(OrderStatus.Draft, order.status.status)
        assertEquals(listOf("Hallo Anna", "Hallo Ben"), order.data.map { it.properties.text })
        assertEquals(listOf("Anna", "Ben"), order.data.map { it.recipient.address.name })
    }

    @Test
    fun cardWithoutRecipientsStillGivesOneOrderEntry() {
        val card = CardModel()
        // A null recipient id stores the text for the card as a whole.
        card.updateTextModel(null, TextModel(backText = "Grüße"))
        val order = card.toOrder(null, 5L, "s")
        assertEquals(1, order.data.size)
        assertEquals("Grüße", order.data[0].properties.text)
        // The null job id passed to toOrder comes out as an empty string.
        assertEquals("", order.jobId)
    }
}
