package de.landavik.app.widgets.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

/**
 * The button of the in-app message dialogs; its label, colours and background come from the
 * message at run time (see FullImageDialogFragment.bindButton).
 */
class DynamicCorporateButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.buttonStyle
) : AppCompatButton(context, attrs, defStyleAttr)
