/*
 * Fills a spinner with language names, putting a flag icon into each row's img_flag view. When
 * built from Language objects, it also tags each row with that language's iso code. The second
 * constructor maps the list into names and icon ids and forwards to the first, so both arrays
 * share indices.
 */
package de.landavik.app.designstore.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import de.landavik.app.R
import de.landavik.app.model.Language

class SpinnerLanguageAdapter : ArrayAdapter<String> {
    /**
     * Indexed by spinner position, so it must be at least as long as the string list or binding a
     * row throws.
     */
    private val _languageIcons: IntArray
    /**
     * Stays null when the first constructor is used, in which case rows get no iso tag.
     */
    private var _languages: List<Language>? = null

    @Suppress("SameParameterValue")
    constructor(
        context: Context, resource: Int, dropDownResource: Int,
        textViewResourceId: Int, languageStrings: List<String>, languageIcons: IntArray
    ) : super(context, resource, textViewResourceId, languageStrings) {
        this._languageIcons = languageIcons
        this.setDropDownViewResource(dropDownResource);
    }

    constructor(
        context: Context, resource: Int, dropDownResource: Int,
        textViewResourceId: Int, languages: List<Language>
    ) : this(
        context,
        resource,
        dropDownResource,
        textViewResourceId,
        languages.map { it.localizedName },
        languages.map { it.iconResId }.toIntArray()
    ) {
        this._languages = languages
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getView(position, convertView, parent)
        // A row layout without img_flag yields null here and simply gets no icon.
        val icon = view.findViewById<ImageView>(R.id.img_flag)
        icon?.setImageResource(this._languageIcons[position])

        val languages = this._languages
        languages?.let {
            view.tag = languages[position].iso
        }

        return view
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getDropDownView(position, convertView, parent)
        val icon = view.findViewById<ImageView>(R.id.img_flag)
        icon?.setImageResource(this._languageIcons[position])

        val languages = this._languages
        languages?.let {
            view.tag = languages[position].iso
        }

        return view
    }
}
