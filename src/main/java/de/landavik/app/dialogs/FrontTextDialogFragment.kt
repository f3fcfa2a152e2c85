package de.landavik.app.dialogs

import android.widget.EditText

import androidx.core.widget.doAfterTextChanged

import com.vanniktech.emoji.EmojiPopup

import de.landavik.app.R
import de.landavik.app.databinding.DiagBrazeLikeFrontTextBinding

/**
 * The text on the card's front, with an emoji keyboard: the field starts with the card's front
 * text, each change goes to the listener given with [withFrontText] (the card shows it at once),
 * and the buttons read the text with [frontText].
 */
class FrontTextDialogFragment : BaseDialogFragment<FrontTextDialogFragment>() {

    private var preText = ""
    private var textListener: ((String) -> Unit)? = null
    private var edit: EditText? = null

    fun withFrontText(text: String, onChanged: (String) -> Unit): FrontTextDialogFragment {
        preText = text
        textListener = onChanged
        return this
    }

    /** The entered text; "" before the dialog is shown. */
    val frontText: String get() = edit?.text?.toString() ?: ""

    override fun getDialogLayout(): Int = R.layout.diag_braze_like_front_text

    override fun onCreateContentView() {
        val binding = DiagBrazeLikeFrontTextBinding.bind(requireView())
        edit = binding.edittxt1
        binding.edittxt1.setText(preText)
        binding.edittxt1.doAfterTextChanged { textListener?.invoke(it.toString()) }
        val emojiPopup = EmojiPopup.Builder.fromRootView(binding.dialogRootView).build(binding.edittxt1)
        binding.btnEmoji.setOnClickListener { emojiPopup.toggle() }
    }
}
