package de.landavik.app.ext

import android.content.Context
import android.content.res.Resources
import de.landavik.app.R

/** The id of the layout named [name] in this app, 0 if there is none. */
fun Resources.resolveLayoutId(context: Context, name: String): Int = getIdentifier(name, "layout", context.packageName)

/** The id of the raw resource named [name] (an extension such as ".json" is ignored), 0 if there is none. */
fun Resources.resolveRawId(context: Context, name: String): Int =
    getIdentifier(name.substringBeforeLast('.'), "raw", context.packageName)

/** The flag shown on the design store's filter button for the store language [language]. */
fun Resources.getStoreLanguageIconRes(language: String?): Int = when (language?.lowercase()) {
    "de" -> R.drawable.ic_store_lang_de
    "fr" -> R.drawable.ic_store_lang_fr
    else -> R.drawable.ic_store_lang_en
}
