package de.landavik.app.features.addressbook.countrypicker

import de.landavik.app.model.RecipientData
import java.util.Locale

/**
 * The countries a contact can live in: every ISO country the platform knows, named in the
 * device language and sorted by that name.
 */
class CountryPickerUtils {
    companion object {
        @JvmStatic
        fun loadCountryData(): List<CountryData> = Locale.getISOCountries()
            .map { CountryData(it, Locale("", it).displayCountry) }
            .sortedBy { it.name.lowercase() }

        @JvmStatic
        fun getCountryByISO(iso: String?): CountryData? =
            iso?.takeIf { it.isNotBlank() }?.let { code -> loadCountryData().firstOrNull { it.iso.equals(code, true) } }

        /**
         * The country of an imported recipient: by its ISO code, else by its country text (spaces
         * ignored) as an ISO code or as a name in the device language, English or German.
         */
        @JvmStatic
        fun getRecipientCountry(recipient: RecipientData): CountryData? {
            getCountryByISO(recipient.countryiso)?.let { return it }
            val wanted = recipient.country.replace(" ", "")
            if (wanted.isEmpty()) return null
            return loadCountryData().firstOrNull { country ->
                country.iso.equals(wanted, true) || listOf(Locale.getDefault(), Locale.ENGLISH, Locale.GERMAN).any {
                    Locale("", country.iso).getDisplayCountry(it).replace(" ", "").equals(wanted, true)
                }
            }
        }
    }
}
