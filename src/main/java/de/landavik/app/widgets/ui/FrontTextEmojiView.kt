package de.landavik.app.widgets.ui

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.TextViewCompat
import com.vanniktech.emoji.EmojiTextView

/**
 * The front text on a card layout. It shrinks its text to fit its box until auto-sizing is turned
 * off, e.g. for a copy that takes its pixel size from another view.
 */
class FrontTextEmojiView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    EmojiTextView(context, attrs) {

    init {
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this, 8, 64, 1, android.util.TypedValue.COMPLEX_UNIT_SP)
    }

    fun disableAutoSizeText() {
        TextViewCompat.setAutoSizeTextTypeWithDefaults(this, TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE)
    }
}
