package de.landavik.app.features.text.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.os.bundleOf
import de.landavik.app.features.text.FontActivity
import de.landavik.app.model.TextModel

/** The text to style; greeting cards skip the category choice of the font screen. */
data class FontContractOptions(val inputModel: TextModel, val skipCategorySelection: Boolean)

/**
 * Opens the font screen for a text. The result is the restyled text, or null when the screen
 * is left without accepting.
 */
class SelectFontContract : ActivityResultContract<FontContractOptions, TextModel?>() {

    override fun createIntent(context: Context, input: FontContractOptions): Intent =
        Intent(context, FontActivity::class.java).putExtra(
            "textExtraBundle",
            bundleOf("textModelInput" to input.inputModel, "textIsGreetType" to input.skipCategorySelection)
        )

    override fun parseResult(resultCode: Int, intent: Intent?): TextModel? =
        if (resultCode == Activity.RESULT_OK) intent?.getParcelableExtra("textModelOutput") else null
}
