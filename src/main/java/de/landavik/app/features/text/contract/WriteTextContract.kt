package de.landavik.app.features.text.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import de.landavik.app.features.text.TextActivity
import de.landavik.app.model.PostCardFactory
import de.landavik.app.model.TextModel

/** Which recipient's text to edit; null edits the card's common text. */
data class TextContractOptions(val recipientId: Long?)

/**
 * Opens the text editor for one recipient's text. The result is the written text model; when the
 * editor is left without accepting, it is the text the card already has for that recipient.
 */
class WriteTextContract : ActivityResultContract<TextContractOptions, TextModel>() {

    private var recipientId: Long? = null

    override fun createIntent(context: Context, input: TextContractOptions): Intent {
        recipientId = input.recipientId
        return Intent(context, TextActivity::class.java).apply {
            input.recipientId?.let { putExtra(EXTRA_RECIPIENT_ID, it) }
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): TextModel {
        val written = if (resultCode == Activity.RESULT_OK) intent?.getParcelableExtra<TextModel>(EXTRA_TEXT_MODEL) else null
        return written ?: PostCardFactory.getCardModel().getTextModel(recipientId)
    }

    companion object {
        /** Read by TextViewModel through its SavedStateHandle. */
        const val EXTRA_RECIPIENT_ID = "textSelectedRecId"
        const val EXTRA_TEXT_MODEL = "textModelOutput"
    }
}
