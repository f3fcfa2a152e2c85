package de.landavik.app.features.addressbook.countrypicker

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map

/**
 * The country list of the picker, filtered by the search text (name or ISO code).
 */
class CountryPickerViewModel : ViewModel() {

    private val countries = CountryPickerUtils.loadCountryData()
    private val query = MutableLiveData("")

    val filteredCountries: LiveData<List<CountryData>> = query.map { text ->
        if (text.isBlank()) countries
        else countries.filter { it.name.contains(text.trim(), true) || it.iso.equals(text.trim(), true) }
    }

    fun search(text: String) {
        query.value = text
    }
}
