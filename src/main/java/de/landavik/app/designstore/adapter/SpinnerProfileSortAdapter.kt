/*
 * Fills a spinner with plain strings, using one layout for the closed view and another, set as the
 * drop-down layout, for the open list.
 */
package de.landavik.app.designstore.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

class SpinnerProfileSortAdapter(
    context: Context,
    resource: Int,
    dropDownResource: Int,
    textViewResourceId: Int,
    languageStrings: List<String>
) : ArrayAdapter<String>(context, resource, textViewResourceId, languageStrings) {
    init {
        this.setDropDownViewResource(dropDownResource);
    }

    /**
     * Both overrides return the base adapter's view unchanged, so rows look exactly as
     * ArrayAdapter builds them.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getView(position, convertView, parent)
        return view
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getDropDownView(position, convertView, parent)
        return view
    }
}
