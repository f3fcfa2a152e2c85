package de.landavik.app.widgets.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatSpinner
import de.landavik.app.R
import de.landavik.app.features.addressbook.States

/**
 * The state drop-down of the legacy contact form; shown only for countries whose addresses need
 * a state (USA, Canada, Australia).
 */
class StateSpinner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatSpinner(context, attrs) {

    private var states: List<String> = emptyList()

    fun setContent(countryIso: String?) {
        states = States.getStatesByIso(context, countryIso.orEmpty())
        adapter = ArrayAdapter(context, R.layout.state_spinner_item, R.id.text1, states)
        visibility = if (states.isEmpty()) View.GONE else View.VISIBLE
    }

    /** Selects the entry of a state code or name ("CA", "California"); unknown text keeps the selection. */
    fun setSelection(state: String?) {
        val text = state?.trim().orEmpty()
        if (text.isEmpty()) return
        val index = states.indexOfFirst { it.substringBefore(" - ").equals(text, true) || it.substringAfter(" - ").equals(text, true) }
        if (index >= 0) setSelection(index)
    }
}
