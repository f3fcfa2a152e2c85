package de.landavik.app.features.addressbook

import android.content.Context
import de.landavik.app.R
import java.util.Locale

/**
 * The states a delivery address must name in the USA, Canada and Australia, as "code - name".
 */
object States {
    fun getStatesByIso(context: Context, iso: String): List<String> = when (iso.uppercase(Locale.US)) {
        "US" -> context.resources.getStringArray(R.array.states_us).toList()
        "CA" -> context.resources.getStringArray(R.array.states_ca).toList()
        "AU" -> context.resources.getStringArray(R.array.states_au).toList()
        else -> emptyList()
    }
}
